/*
 * Fetches the top-player rankings for one country as a signed POST and maps the response to
 * TopRankingsResponse objects, following the same pattern as the countries loader. The country
 * given to the constructor is sent as a request field before the token is computed. An array
 * response is parsed per entry with Gson, while an object response yields an empty list.
 */
package com.quadara.android.rankings_top_players;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.rankings_top_players.domain.TopRankingsResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRankingsTopPlayersActivityLoader extends BasePostLoader {
    /**
     * Fixed at construction and sent as the country field, so each country needs its own loader.
     */
    public final String country;

    public GetRankingsTopPlayersActivityLoader(final RankingsTopPlayersActivity rankingsTopPlayersActivity,
            final String country) {
        super(rankingsTopPlayersActivity);
        this.country = country;
    }

    @Override
    public final Object consumeData(final JSONObject jsonObject) {
        // An object response holds no rankings here, so an empty list is returned rather than
        // null.
        return new ArrayList<TopRankingsResponse>();
    }

    @Override
    public final Object consumeData(final JSONArray jsonArray) throws JSONException {
        final ArrayList<TopRankingsResponse> topRankings = new ArrayList<>();
        final Gson gson = new Gson();
        // Each entry is re-serialized and parsed by Gson; an empty array yields an empty list, and
        // a non-object entry throws JSONException from getJSONObject.
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final TopRankingsResponse topRanking =
                    gson.fromJson(jsonObject.toString(), TopRankingsResponse.class);
            topRankings.add(topRanking);
        }
        return topRankings;
    }

    @Override
    public final List getPostParams() {
        final List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("method", "rankings_top_players"));
        postParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        postParams.add(new BasicNameValuePair("country", country));
        // Country is added before this line, so the signing call receives method, user and
        // country; the token has to remain last.
        postParams.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), postParams)));
        return postParams;
    }
}
