/*
 * Fetches the players the user watches with a signed POST and returns them inside a
 * UserWatchdogPlayersResponse. Each array element is deserialized into a MyPlayer and collected in
 * a HashSet. The response object itself is mapped by Gson from getParams() and is then given that
 * set.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.db.DatabaseHelper;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.model.response.UserWatchdogPlayersResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPlayersLoader extends BasePostLoader<UserWatchdogPlayersResponse>{

    private static final String METHOD = "user_watchdog_players";

    public MyPlayersLoader(Context context) {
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
    public UserWatchdogPlayersResponse consumeData(JSONArray jsonArray) throws JSONException {
        // A HashSet keeps no reply order and drops elements that equals() treats as duplicates.
        // Whether two MyPlayer objects count as equal depends on MyPlayer's own equals and
        // hashCode.
        HashSet<MyPlayer> myPlayers = new HashSet<>();
        final Gson gson = new Gson();
        final DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        for (int i = 0; i < jsonArray.length(); i ++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            myPlayers.add(gson.fromJson(jsonObject.toString(), MyPlayer.class));
        }
        // Gson fills the response from getParams(), and setPlayers then supplies the set built
        // above.
        UserWatchdogPlayersResponse response = gson.fromJson(getParams().toString(), UserWatchdogPlayersResponse.class);
        response.setPlayers(myPlayers);
        return response;
    }
}
