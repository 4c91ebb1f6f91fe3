/*
 * Fetches the user's messages with a signed POST whose body carries the method, the user name and
 * a token computed over those two fields. consumeData hands the whole reply array to Gson as text,
 * which maps it onto MessagesResponse in one step with no per-element handling.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.response.MessagesResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class MessagesLoader extends BasePostLoader<MessagesResponse>{

    protected static final String TAG = "com.quadara.android.old.loader.MessagesLoader";

    private static final String METHOD = "messages_get";

    public MessagesLoader(Context context) {
        super(context);
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public MessagesResponse consumeData(JSONArray jsonArray) {
        final Gson gson = new Gson();
        // The array is not walked with org.json getters here, so no JSONException is declared.
        // Mapping errors surface as Gson's own unchecked exceptions.
        return gson.fromJson(jsonArray.toString(), MessagesResponse.class);
    }
}
