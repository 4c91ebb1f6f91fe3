/*
 * Searches players by a text query with an unsigned GET request and returns the matches as a list.
 * createUrl puts the method and the query on the API base address. consumeData deserializes each
 * array element into a QueryPlayer and keeps them in reply order.
 */
package com.quadara.android.old.loader;

import com.quadara.android.ServerSetting;
import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.QueryPlayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPlayersLoader extends BaseGetLoader<List<QueryPlayer>> {

    private String query;

    private static final String METHOD = "search";

    public static final String QUERY_KEY = "query";

    public SearchPlayersLoader(Context context, String query) {
        super(context);
        this.query = query;
    }

    @Override
    public String createUrl() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        // The query is passed exactly as given, with no escaping or trimming at this point.
        urlParams.add(new BasicNameValuePair(QUERY_KEY, query));
        return ServerSetting.url("http://api.example/api/api.php") + getUrlWithParams(urlParams);
    }

    @Override
    public List<QueryPlayer> consumeData(JSONArray jsonArray) throws JSONException {
        final Gson gson = new Gson();
        List<QueryPlayer> queryPlayerList = new ArrayList<>();
        // An empty array gives an empty list, not null. An element that is not an object makes
        // getJSONObject throw JSONException, and no list is returned.
        for (int i =0; i < jsonArray.length(); i ++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final QueryPlayer queryPlayer = gson.fromJson(jsonObject.toString(), QueryPlayer.class);
            queryPlayerList.add(queryPlayer);
        }
        return queryPlayerList;
    }
}
