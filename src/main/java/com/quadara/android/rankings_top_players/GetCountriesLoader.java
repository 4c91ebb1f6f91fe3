/*
 * Requests the country list as a signed POST and turns the response into Country objects.
 * getPostParams sends the method and user fields followed by a token from LoginUtils. The two
 * consumeData overloads handle the responses: an array is mapped entry by entry with Gson, and an
 * object always yields an empty list.
 */
package com.quadara.android.rankings_top_players;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.rankings_top_players.domain.Country;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCountriesLoader extends BasePostLoader {
    public GetCountriesLoader(final Context context) {
        super(context);
    }

    @Override
    public final Object consumeData(final JSONObject jsonObject) {
        // An object response carries no countries here, so an empty list is returned instead of
        // null.
        return new ArrayList<Country>();
    }

    @Override
    public final Object consumeData(final JSONArray jsonArray) throws JSONException {
        final ArrayList<Country> countries = new ArrayList<>();
        final Gson gson = new Gson();
        // Each entry is turned back into a JSON string and parsed by Gson into a Country; an empty
        // array gives an empty list, and a non-object entry makes getJSONObject throw
        // JSONException.
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Country country = gson.fromJson(jsonObject.toString(), Country.class);
            countries.add(country);
        }
        return countries;
    }

    @Override
    public final List getPostParams() {
        final List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("method", "countries"));
        postParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The signing call receives the list while it holds only method and user, so the token
        // must stay the last parameter added; anything appended after it is not passed to the
        // signing call.
        postParams.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), postParams)));
        return postParams;
    }
}
