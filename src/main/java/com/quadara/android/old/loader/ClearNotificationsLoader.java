/*
 * Asks the server to remove all of the user's notifications and returns its reply. The response
 * object is built from the reply's "params" rather than from its "data".
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.response.ClearNotificationsResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ClearNotificationsLoader extends BasePostLoader<ClearNotificationsResponse> {

    private static final String METHOD = "notifications_remove_all";

    public ClearNotificationsLoader(Context context) {
        super(context);
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("method", METHOD));
        list.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token is computed from the pairs already in the list, here method and user, so it is
        // added last.
        list.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), list)));
        return list;
    }

    /**
     * Both parsers ignore their argument and read the params that loadInBackground stored. The
     * result is therefore the same whether "data" is an array or an object.
     */
    public ClearNotificationsResponse consumeData(JSONArray array) {
        Gson gon = new Gson();
        return gon.fromJson(getParams().toString(), ClearNotificationsResponse.class);
    }

    @Override
    public ClearNotificationsResponse consumeData(JSONObject object) {
        Gson gon = new Gson();
        return gon.fromJson(getParams().toString(), ClearNotificationsResponse.class);
    }

}
