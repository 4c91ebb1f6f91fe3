/*
 * Sends a signed logout POST with the stored username and the device's FCM token. Both reply
 * forms, object or array, yield a new empty LogoutResponse whatever the reply holds.
 */
package com.quadara.android.old.loader.registration;

import android.content.Context;

import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.LogoutResponse;
import com.quadara.android.old.utils.InstanceIdUtils;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LogoutLoader extends BasePostLoader<LogoutResponse> {

    private static final String METHOD = "logout";

    private static final String DEVICE_TOKEN_KEY = "devicetoken";

    public LogoutLoader(Context ctx) {
        super(ctx);
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The device token is read when the params are built and is added before signing, so it is
        // in the list signWithStoredPass receives.
        pairs.add(new BasicNameValuePair(DEVICE_TOKEN_KEY, InstanceIdUtils.getFcmToken(getContext())));
        pairs.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), pairs)));
        return pairs;
    }

    @Override
    public LogoutResponse consumeData(JSONObject jsonObject) {
        LogoutResponse logoutResponse = new LogoutResponse();
        // Neither overload reads the reply, so the response carries no data from the server.
        return logoutResponse;
    }

    @Override
    public LogoutResponse consumeData(JSONArray jsonObjects) {
        LogoutResponse logoutResponse = new LogoutResponse();
        return logoutResponse;
    }

}
