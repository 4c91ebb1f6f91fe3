/*
 * Sends a signed change_username POST with the new name next to the name LoginUtils currently
 * holds. The response is built from the constructor value rather than from the reply.
 */
package com.quadara.android.old.loader.registration;

import android.content.Context;

import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.ChangeUsernameResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeUsernameLoader extends BasePostLoader<ChangeUsernameResponse> {

    private static final String METHOD = "change_username";

    public static final String NEW_USERNAME_KEY = "new_username";

    private String newUsername;

    public ChangeUsernameLoader(Context context, String newUsername) {
        super(context);

        this.newUsername = newUsername;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {

        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair(NEW_USERNAME_KEY, newUsername));
        // user is the name LoginUtils holds now, while new_username is the value given at
        // construction.
        pairs.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // Signed after both name fields are in the list, so both are passed to signWithStoredPass.
        pairs.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), pairs)));
        return pairs;
    }

    @Override
    public ChangeUsernameResponse consumeData(JSONObject jsonObject) {
        ChangeUsernameResponse response = new ChangeUsernameResponse();
        response.setNewUsername(newUsername);
        return response;
    }

    @Override
    public ChangeUsernameResponse consumeData(JSONArray jsonObjects) {
        // An array reply gives a response with no new username set, where the other loaders here
        // return null.
        return new ChangeUsernameResponse();
    }
}
