/*
 * Builds a signed POST request for the logged-in user's tournaments and turns a JSON object reply
 * into a flat list of TournamentItem. getPostParams adds method and user first and then derives
 * the token from that list. consumeData(JSONObject) parses the object into a map, groups its
 * tournaments by tour, and emits a header item for each tour followed by that tour's tournaments.
 */
package com.quadara.android.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadara.android.home.data.MyTournament;
import com.quadara.android.home.data.TournamentItem;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.utils.LoginUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetMyTournamentsActivityLoader extends BasePostLoader {

    public GetMyTournamentsActivityLoader(Context context) {
        super(context);
    }

    @Override
    public final List getPostParams() {
        List<NameValuePair> postParams = new ArrayList<>();
        postParams.add(new BasicNameValuePair("method", "my_tournaments"));
        postParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // At this call the list holds only method and user, so those are the pairs passed to the
        // signing step; pairs added after this line would not be passed to it.
        postParams.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), postParams)));
        return postParams;
    }

    @Override
    public final Object consumeData(JSONArray data) {
        // An array reply yields null; only an object reply is parsed.
        return null;
    }

    @Override
    public final Object consumeData(JSONObject data) {
        Type mapType = new TypeToken<Map<String, MyTournament>>() {}.getType();
        // The map keys are not used; only the parsed values are read below.
        Map<String, MyTournament> myTournaments = new Gson().fromJson(data.toString(), mapType);

        // LinkedHashMap keeps tours in the order they first appear among the values, so tours A,
        // B, A give groups A:[1st, 3rd] and B:[2nd]; a null tour forms a group of its own.
        Map<String, List<MyTournament>> result = new LinkedHashMap<>();
        for (MyTournament myTournament : myTournaments.values()) {
            String tour = myTournament.getTour();
            if (!result.containsKey(tour)) {
                result.put(tour, new ArrayList<MyTournament>());
            }
            result.get(tour).add(myTournament);
        }

        // For groups A:[x, y] and B:[z] the list is [header A, x, y, header B, z]; headers carry
        // only the tour name, and other items carry only the tournament.
        List<TournamentItem> tournamentItems = new ArrayList<>();
        for (Map.Entry<String, List<MyTournament>> entry: result.entrySet()) {
            tournamentItems.add(new TournamentItem(true, null, entry.getKey()));

            for (MyTournament myTournament : entry.getValue()) {
                tournamentItems.add(new TournamentItem(false, myTournament, null));
            }
        }

        return tournamentItems;
    }
}
