/*
 * Fetches the signed-in user's notifications with a signed POST and sorts them into category
 * lists. getPostParams builds the request body and appends a token that is computed over the
 * fields placed before it. consumeData deserializes each array element with Gson and files it into
 * listAll, plus at most one category list chosen by its numeric type. It then combines those lists
 * with three counters taken from getParams() into a UserNotificationsResponse.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.UserNotification;
import com.quadara.android.old.model.response.UserNotificationsResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserNotificationsLoader extends BasePostLoader<UserNotificationsResponse> {



    private static final String METHOD = "user_notifications";

    public static final String DEVICE_KEY = "a";

    public static final String DEVICE_VALUE = "1";
    
    public GetUserNotificationsLoader(Context context) {
        super(context);
    }


    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair(DEVICE_KEY, DEVICE_VALUE));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token is computed from the list as it stands at this point, so it covers method,
        // device and user. It is appended only afterwards, and any field added after this call
        // would not be part of what was signed.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public UserNotificationsResponse consumeData(JSONArray jsonArray) throws JSONException {
        List<UserNotification> listAll = new ArrayList<>();
        List<UserNotification> listDrawAlerts = new ArrayList<>();
        List<UserNotification> listAlerts = new ArrayList<>();
        List<UserNotification> listMentions = new ArrayList<>();
        List<UserNotification> listInteresting = new ArrayList<>();
        final Gson gson = new Gson();
        for(int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Each array element must be an object, or getJSONObject throws JSONException and the
            // whole load fails. Gson maps the element's text onto a fresh UserNotification.
            final UserNotification userNotification = gson.fromJson(jsonObject.toString(), UserNotification.class);
            listAll.add(userNotification);
            // Every notification goes into listAll. Types 1, 3, 4 and 5 also go into exactly one
            // category list, while any other type, for example 2, stays only in listAll. The same
            // objects are shared between listAll and the category lists.
            switch (userNotification.getType()) {
                case 1:
                    listAlerts.add(userNotification);
                    break;
                case 5:
                    listDrawAlerts.add(userNotification);
                    break;
                case 4:
                    listInteresting.add(userNotification);
                    break;
                case 3:
                    listMentions.add(userNotification);
                    break;
            }
        }
        // The three counters are read from getParams(), not from the array, so that object must
        // hold the keys unread_notifications, ua and um.
        int newAlerts = getParams().getInt("unread_notifications");
        final UserNotificationsResponse notificationsResponse = new UserNotificationsResponse(newAlerts);
        notificationsResponse.setListAll(listAll);
        // Type 1 items reach the response through setListComments.
        notificationsResponse.setListComments(listAlerts);
        notificationsResponse.setListInteresting(listInteresting);
        notificationsResponse.setListMentions(listMentions);
        notificationsResponse.setListDrawAlerts(listDrawAlerts);
        notificationsResponse.setUa(getParams().getInt("ua"));
        notificationsResponse.setUm(getParams().getInt("um"));
        return notificationsResponse;
    }
}
