/*
 * Builds a signed POST with method watchdog_set for the player id given at construction. It then
 * maps the JSON object reply onto an AddPlayerResponse that carries that same id. An array reply
 * yields null.
 */
package com.quadara.android.old.loader.myplayer;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.response.AddPlayerResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddPlayerLoader extends BasePostLoader<AddPlayerResponse> {

    private static final String METHOD = "watchdog_set";
    public static final String PLAYER_ID_KEY = "playerid";

    private int playerId;

    public AddPlayerLoader(Context ctx, int playerId) {
        super(ctx);
        this.playerId = playerId;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair(PLAYER_ID_KEY, String.valueOf(playerId)));
        pairs.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // signWithStoredPass is handed the list already holding method, playerid and user, so any
        // field meant to be covered by the token must be added before this line. The token itself
        // goes last.
        pairs.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), pairs)));
        return pairs;
    }

    @Override
    public AddPlayerResponse consumeData(JSONObject jsonObject) {
        Gson gson = new Gson();
        AddPlayerResponse response = gson.fromJson(jsonObject.toString(), AddPlayerResponse.class);
        // The id comes from this loader's field, not from the reply, so the response always names
        // the player this request was built for.
        response.setPlayerId(playerId);
        return response;
    }

    @Override
    public AddPlayerResponse consumeData(JSONArray jsonObjects) {
        return null;
    }
}
