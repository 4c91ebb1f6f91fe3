/*
 * Asks the server to mark all of the user's notifications as read with a signed POST carrying the
 * method, the user name and a token computed over both. An array reply is not inspected:
 * consumeData returns a fresh ReadNotificationResponse, so nothing from the reply's content
 * reaches the result.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.ReadNotificationResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class ReadAllNotificationsLoader extends BasePostLoader<ReadNotificationResponse>{

    private static final String METHOD = "notifications_mark_all_read";


    public ReadAllNotificationsLoader(Context context) {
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
    public ReadNotificationResponse consumeData(JSONArray jsonArray) {
        return new ReadNotificationResponse();
    }

}
