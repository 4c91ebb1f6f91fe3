/*
 * Fetches the user's settings with a signed settings_get request that also carries this device's
 * messaging token, and maps the JSON object reply directly onto UserSettings with Gson.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.UserSettings;
import com.quadara.android.old.utils.InstanceIdUtils;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetSettingsLoader extends BasePostLoader<UserSettings> {

    private static final String METHOD = "settings_get";
    private static final String DEVICE_TOKEN = "device_token";

    public GetSettingsLoader(Context context) {
        super(context);
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("method", METHOD));
        params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // Taken from InstanceIdUtils.getFcmToken and added before signing, so it is in the list
        // the token call receives.
        params.add(new BasicNameValuePair(DEVICE_TOKEN, InstanceIdUtils.getFcmToken(getContext())));
        String token = LoginUtils.signWithStoredPass(getContext(), params);
        params.add(new BasicNameValuePair("token", token));
        return params;
    }

    @Override
    public UserSettings consumeData(JSONArray data) {
        return null;
    }

    @Override
    public UserSettings consumeData(JSONObject data) {
        Gson gson = new Gson();
        // Gson fills fields by name; fields absent from the JSON keep their default values.
        return gson.fromJson(data.toString(), UserSettings.class);
    }
}
