/*
 * Builds a signed POST with method watchdog_remove for the player id given at construction. Gson
 * maps a JSON object reply onto RemovePlayerResponse, and an array reply yields null.
 */
package com.quadara.android.old.loader.myplayer;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.RemovePlayerResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RemovePlayerLoader extends BasePostLoader<RemovePlayerResponse> {

    private static final String METHOD = "watchdog_remove";
    public static final String PLAYER_ID_KEY = "playerid";

    private int playerId;

    public RemovePlayerLoader(Context ctx, int playerId) {
        super(ctx);
        this.playerId = playerId;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {

        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair(PLAYER_ID_KEY, String.valueOf(playerId)));
        pairs.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token is computed from method, playerid and user as they stand at this point, so it
        // must be added after every other field.
        pairs.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), pairs)));
        return pairs;
    }

    @Override
    public RemovePlayerResponse consumeData(JSONObject jsonObject) {
        Gson gson = new Gson();
        // Unlike the add-player loader, no player id is set on the response. It holds only what
        // Gson maps from the reply's fields.
        RemovePlayerResponse response = gson.fromJson(jsonObject.toString(), RemovePlayerResponse.class);
        return response;
    }

    @Override
    public RemovePlayerResponse consumeData(JSONArray jsonObjects) {
        return null;
    }
}
