/*
 * Sends a signed change_password POST whose new_password field holds the md5Hex of the new
 * password, with the token made through signWithStoredPass. On a JSON object reply it returns a
 * response carrying the plain new password from the constructor, and the reply's contents are not
 * read.
 */
package com.quadara.android.old.loader.registration;

import android.content.Context;

import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.ChangePasswordResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChangePasswordLoader extends BasePostLoader<ChangePasswordResponse> {

    private static final String METHOD = "change_password";

    public static final String NEW_PASSWORD_KEY = "new_password";

    private String newPassword;

    public ChangePasswordLoader(Context context, String newPassword) {
        super(context);

        this.newPassword = newPassword;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {

        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        // Only the digest is sent. The plain text stays in the field so consumeData can return it.
        pairs.add(new BasicNameValuePair(NEW_PASSWORD_KEY, LoginUtils.md5Hex(newPassword)));
        pairs.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        pairs.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), pairs)));
        return pairs;
    }

    @Override
    public ChangePasswordResponse consumeData(JSONObject jsonObject) {
        ChangePasswordResponse response = new ChangePasswordResponse();
        // Built from the constructor value, so the caller gets the new password back. An array
        // reply returns null instead.
        response.setNewPassword(newPassword);
        return response;
    }

    @Override
    public ChangePasswordResponse consumeData(JSONArray jsonObjects) {
        return null;
    }
}
