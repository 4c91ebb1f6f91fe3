/*
 * Fetches a player's stored averages, attributes and note with a signed POST and parses them into
 * a PlayerParamsResponse. getPostParams sends method, user and player id, then a token computed
 * over them. The object reply carries comma-separated strings, which are split and converted into
 * a double array and an int array.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.PlayerParamsResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerParamsLoader extends BasePostLoader<PlayerParamsResponse>{

    protected static final String TAG = "PlayerParamsLoader";

    private static final String METHOD = "player_attributes_get";

    private static final String PLAYER_ID_KEY = "player_id";

    long mPlayerId;

    public PlayerParamsLoader(Context context, long playerId) {
        super(context);
        this.mPlayerId = playerId;
    }

    @Override
    public PlayerParamsResponse consumeData(JSONArray jsonArray) {
        return null;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        urlParams.add(new BasicNameValuePair(PLAYER_ID_KEY, String.valueOf(mPlayerId)));
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;    }

    @Override
    public PlayerParamsResponse consumeData(JSONObject jsonObject) {
        // optString falls back to an empty string when a key is absent, so a missing field becomes
        // an empty array below instead of an error.
        String averagesString = jsonObject.optString("averages_android", "");
        String attributesString = jsonObject.optString("attributes_android", "");
        String note = jsonObject.optString("note", "");
        PlayerParamsResponse playerParamsResponse = new PlayerParamsResponse();
        playerParamsResponse.setNote(note);
        // The empty check is needed because splitting an empty string returns one empty element,
        // which parseDouble would reject. For example, "1.5,2,3.25" gives {1.5, 2.0, 3.25}.
        String[] arrayAvarages = averagesString.isEmpty() ? new String[0] : averagesString.split(",");
        double[] averagesChartData = new double[arrayAvarages.length];
        int counter = 0;
        for (String s : arrayAvarages) {
            // A part that is not a number throws NumberFormatException, which is unchecked and is
            // not caught here.
            averagesChartData[counter] = Double.parseDouble(s);
            counter++;
        }
        playerParamsResponse.setAverages(averagesChartData);
        String[] attributesArray = attributesString.isEmpty() ? new String[0] : attributesString.split(",");
        int[] attributesChartData = new int[attributesArray.length];
        counter = 0;
        for (String s : attributesArray) {
            // Unlike parseDouble, parseInt does not trim spaces, so "3, 4" fails on " 4" while
            // "3,4" gives {3, 4}. Decimal parts such as "3.5" also fail.
            attributesChartData[counter] = Integer.parseInt(s);
            counter++;
        }
        playerParamsResponse.setAttributes(attributesChartData);
        return playerParamsResponse;
    }
}
