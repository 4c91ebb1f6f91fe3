/*
 * Requests one page of rankings, optionally limited to a country and to doubles, and turns the
 * response object into a RankingResponse. getPostParams sends the page start, the category's
 * gender as tour, and the doubles flag. consumeData parses the players and countries arrays, takes
 * the rankings date and start from getParams(), and records whether a country filter was in use.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.activity.RankingsActivity;
import com.quadara.android.old.model.Country;
import com.quadara.android.old.model.Ranking;
import com.quadara.android.old.model.response.RankingResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRankingsLoader extends BasePostLoader<RankingResponse> {

    private static final String METHOD = "rankings_v2";
    public static final String CATEGORY_KEY = "catgory";
    public static final String COUNTRY_KEY = "country";
    public static final String COUNTRY_METHOD = "_country";
    public static final String START_KEY = "start";
    public static final String GENDER_KEY = "tour";
    public static final String DOUBLE_KEY = "doubles";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private final int start;

    /**
     * Supplies the gender sent as tour and whether the doubles flag is sent.
     */
    private final RankingsActivity.Category category;
    private String country;
    private boolean isCountry;

    public GetRankingsLoader(Context context, int start, RankingsActivity.Category category, String country) {
        super(context);
        this.start = start;
        this.category = category;
        this.country = country;
        // A null country means no country parameter is sent and the result is marked as not
        // filtered by country.
        this.isCountry = country != null;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", METHOD));
        if (isCountry) {
            params.add(new BasicNameValuePair(COUNTRY_KEY, country));
        }
        params.add(new BasicNameValuePair(START_KEY, String.valueOf(start)));
        params.add(new BasicNameValuePair(GENDER_KEY, String.valueOf(category.gender)));
        // Only doubles categories send doubles=1; singles send no doubles parameter at all.
        if (category.isDouble) {
            params.add(new BasicNameValuePair(DOUBLE_KEY, "1"));
        }
        params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token is computed from the list built so far, including the optional country and
        // doubles entries, and is appended last.
        String token = LoginUtils.signWithStoredPass(getContext(), params);
        params.add(new BasicNameValuePair("token", token));
        return params;
    }

    @Override
    public RankingResponse consumeData(JSONArray data) {
        return null;
    }

    @Override
    public RankingResponse consumeData(JSONObject object) throws JSONException {
        List<Ranking> list = new ArrayList<Ranking>();
        Gson gson = new Gson();
        // getJSONArray throws JSONException when the key is absent, so a reply missing players or
        // countries aborts the whole parse.
        JSONArray rankingsJson = object.getJSONArray("players");
        for (int i = 0; i < rankingsJson.length(); i++) {
            Ranking ranking = gson.fromJson(rankingsJson.getJSONObject(i).toString(), Ranking.class);
            list.add(ranking);
        }
        JSONArray countriesJson = object.getJSONArray("countries");
        List<Country> countries = new ArrayList<Country>();
        for (int i = 0; i < countriesJson.length(); i++) {
            JSONObject countryJson = countriesJson.getJSONObject(i);
            // The short code fills the first two constructor arguments and the full name the
            // third; the zero count passed here is replaced by the JSON count on the next line.
            Country country = new Country(countryJson.getString("short"), countryJson.getString("short"),
                    countryJson.getString("full"), 0);
            country.setCount(countryJson.getInt("count"));
            countries.add(country);
        }
        RankingResponse ranking = new RankingResponse();
        ranking.setCountries(countries);
        // The text must follow yyyy-MM-dd; SimpleDateFormat is lenient by default, so out-of-range
        // fields roll over instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        ranking.setList(list);
        try {
            ranking.setDate(simpleDateFormat.parse(getParams().
                    getString("rankings_date")));
        } catch (ParseException e) {
            // the date stays unset when it cannot be parsed
        }
        // Start is read back from getParams() rather than taken from the constructor; getInt
        // throws JSONException if it is missing.
        ranking.setStart(getParams().getInt("start"));
        ranking.setWithCountry(isCountry);
        // This is the field, not the loop's local country, which is out of scope here; it is null
        // when no country filter was used.
        ranking.setCountry(country);
        return ranking;
    }
}
