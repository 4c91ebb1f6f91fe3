/*
 * Loads the head-to-head record of two players with an unsigned GET request and turns the returned
 * matches into a list with year header rows. createUrl appends the two player ids and the method
 * name to the API base address. consumeData deserializes each match and inserts a HeadToHeadHeader
 * whenever the year changes. The remaining fields of the result are mapped by Gson from
 * getParams() onto Head2HeadData.
 */
package com.quadara.android.old.loader;

import com.quadara.android.ServerSetting;
import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.BaseHeadToHead;
import com.quadara.android.old.model.Head2HeadData;
import com.quadara.android.old.model.HeadToHead;
import com.quadara.android.old.model.HeadToHeadHeader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeadToHeadLoader extends BaseGetLoader<Head2HeadData> {

    private static final String METHOD = "h2h";

    private final int player1id;

    private final int player2id;

    public static final String PLAYER_1_ID_KEY = "player_id_1";

    public static final String PLAYER_2_ID_KEY = "player_id_2";

    public HeadToHeadLoader(Context context, int player1id, int player2id) {
        super(context);
        this.player1id = player1id;
        this.player2id = player2id;
    }

    @Override
    public String createUrl() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair(PLAYER_1_ID_KEY, String.valueOf(player1id)));
        urlParams.add(new BasicNameValuePair(PLAYER_2_ID_KEY, String.valueOf(player2id)));
        urlParams.add(new BasicNameValuePair("method", METHOD));
        // The base address goes through ServerSetting.url, and then the parameter string built by
        // getUrlWithParams is appended to it.
        return ServerSetting.url("http://api.example/api/api.php") + getUrlWithParams(urlParams);
    }

    @Override
    public Head2HeadData consumeData(JSONArray jsonArray) throws JSONException {
        final Gson gson = new Gson();
        List<BaseHeadToHead> items = new ArrayList<>();
        String currYear = null;
        for (int i = 0; i < jsonArray.length(); i ++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final HeadToHead headToHead = gson.fromJson(jsonObject.toString(), HeadToHead.class);
            // A header is added before the first match and before any match whose year differs
            // from the year of the last header. Matches are not reordered. For example, years
            // 2021, 2021, 2019 give header 2021, match, match, header 2019, match. An unsorted
            // reply such as 2021, 2019, 2021 produces a second 2021 header.
            if (currYear == null || (currYear != null && (!currYear.equals(headToHead.getYear()) && !(items.get(items.size() - 1 ) instanceof  HeadToHeadHeader)))) {
                final HeadToHeadHeader headToHeadHeader = new HeadToHeadHeader(headToHead.getYear());
                currYear = headToHead.getYear();
                items.add(headToHeadHeader);
            }
            items.add(headToHead);
        }
        // Gson fills the result from getParams() first, and setMatches then supplies the list with
        // headers built above.
        final Head2HeadData data = gson.fromJson(getParams().toString(), Head2HeadData.class);
        data.setMatches(items);
        return data;
    }
}
