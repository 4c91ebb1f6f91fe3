/*
 * Sends a login POST signed with the password given at construction rather than a stored one. On a
 * JSON object reply it parses a LoginResponse and saves the user, password and returned user id
 * through LoginUtils before returning the response.
 */
package com.quadara.android.old.loader.registration;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.LoginResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoginLoader extends BasePostLoader<LoginResponse> {

    private static final String METHOD = "login";

    public static final String PASS_KEY = "password";

    private String user;
    private String password;

    public LoginLoader(Context ctx, String user, String password) {
        super(ctx);
        this.user = user;
        this.password = password;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair("user", user));
        // Only method and user are in the list when signParams runs. The password serves as the
        // signing key and is never added as a field.
        pairs.add(new BasicNameValuePair("token", LoginUtils.signParams(pairs, password)));
        return pairs;
    }

    @Override
    public LoginResponse consumeData(JSONObject jsonObject) {
        Gson gson = new Gson();
        LoginResponse response = gson.fromJson(jsonObject.toString(), LoginResponse.class);
        // Credentials are saved only on this path, after a successful parse. An array reply
        // returns null and saves nothing.
        saveData(response);
        return response;
    }

    @Override
    public LoginResponse consumeData(JSONArray jsonObjects) {
        return null;
    }

    private void saveData(LoginResponse response) {
        LoginUtils.saveCredentials(getContext(), user, password, response.getUser_id());
    }
}
