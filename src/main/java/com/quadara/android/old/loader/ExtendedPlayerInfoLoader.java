/*
 * Fetches extended information for one player and year and returns it as an ExtendedInfoResponse.
 * The request carries the player id and the year as text, the user name, and a token computed from
 * those pairs. Only an object-shaped "data" produces a result.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.response.ExtendedInfoResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonHelpers;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExtendedPlayerInfoLoader extends BasePostLoader<ExtendedInfoResponse> {
    private static final String METHOD = "extended_player_info";
    private static final String PLAYER_ID_KEY = "player_id";
    protected static final String TAG = ExtendedPlayerInfoLoader.class.getName();
    private static final String YEAR_KEY = "year";
    private int mPlayerId;
    private final int mYear;

    public ExtendedPlayerInfoLoader(Context context, int playerId, int year) {
        super(context);
        this.mPlayerId = playerId;
        this.mYear = year;
    }

    /**
     * An array-shaped "data" parses here without error, so the object fallback is never reached
     * and the load delivers null.
     */
    public ExtendedInfoResponse consumeData(JSONArray array) {
        return null;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("method", METHOD));
        // Both ints are turned into text by CommonHelpers.appendIntAndString with an empty suffix.
        list.add(new BasicNameValuePair("player_id", CommonHelpers.appendIntAndString(new StringBuilder(), this.mPlayerId, "")));
        list.add(new BasicNameValuePair("year", CommonHelpers.appendIntAndString(new StringBuilder(), this.mYear, "")));
        list.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // Because it is added last, the token is computed from method, player_id, year and user.
        list.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), list)));
        return list;
    }

    /**
     * Gson maps the fields of the "data" object onto ExtendedInfoResponse.
     */
    public ExtendedInfoResponse consumeData(JSONObject json) {
        Gson gson = new Gson();
        return (ExtendedInfoResponse) gson.fromJson(json.toString(), ExtendedInfoResponse.class);
    }
}
