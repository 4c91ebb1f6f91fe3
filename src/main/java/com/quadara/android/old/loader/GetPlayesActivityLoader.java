/*
 * Loads a player's activity for one year and shapes it into per-category lists for display. The
 * request carries the player id and year and is signed. The JSON-object form of consumeData parses
 * a SinglePlayerActivityResponse whose tournaments and matches are both keyed by category. For
 * each key it builds a TournamentsCategoryDetail whose items put each tournament header before
 * that tournament's matches. The categories are then sorted and returned together with the
 * response's meta.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.BasePlayerActivityMatch;
import com.quadara.android.old.model.PlayerActivityHeader;
import com.quadara.android.old.model.PlayerActivityMatch;
import com.quadara.android.old.model.playeractivity.Match;
import com.quadara.android.old.model.playeractivity.SinglePlayerActivityResponse;
import com.quadara.android.old.model.playeractivity.SinglePlayerActivityUIModels;
import com.quadara.android.old.model.playeractivity.Tournament;
import com.quadara.android.old.model.playeractivity.TournamentsCategoryDetail;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.old.utils.PlayerActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetPlayesActivityLoader extends BasePostLoader<SinglePlayerActivityUIModels> {
    public static final String METHOD = "player_activity_v2";

    public static final String PLAYER_ID_KEY = "player_id";
    public static final String YEAR_KEY = "year";
    private final int mPlayerId;
    private final int mYear;

    public GetPlayesActivityLoader(Context context, int playerId, int year) {
        super(context);
        this.mPlayerId = playerId;
        this.mYear = year;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", METHOD));
        params.add(new BasicNameValuePair(PLAYER_ID_KEY, String.valueOf(mPlayerId)));
        params.add(new BasicNameValuePair(YEAR_KEY, String.valueOf(mYear)));
        params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // Computed after player_id, year and user are in the list, so those are what the call
        // receives; the token goes last.
        String token = LoginUtils.signWithStoredPass(getContext(), params);
        params.add(new BasicNameValuePair("token", token));
        return params;
    }

    @Override
    public SinglePlayerActivityUIModels consumeData(JSONArray data) {
        return null;
    }

    @Override
    public SinglePlayerActivityUIModels consumeData(JSONObject data) {
        Gson gson = new Gson();
        SinglePlayerActivityResponse response = gson.fromJson(data.toString(), SinglePlayerActivityResponse.class);

        SinglePlayerActivityUIModels models = new SinglePlayerActivityUIModels();
        List<TournamentsCategoryDetail> categories = new ArrayList<>();
        // Each key of the tournaments map yields one category, and the matches for it are looked
        // up under the same key in the matches map.
        for (String key : response.tournaments.keySet()) {
            List<Tournament> tournaments = response.tournaments.get(key);
            List<Match> matches = response.matches.get(key);
            TournamentsCategoryDetail data1 = new TournamentsCategoryDetail();
            List<BasePlayerActivityMatch> items = new ArrayList<BasePlayerActivityMatch>();
            for (Tournament tournament : tournaments) {
                // The header copies the tournament's place, surface, start, indoor flag, tour name
                // and points, so the list can show them above the matches.
                PlayerActivityHeader playerActivityHeader = new PlayerActivityHeader();
                playerActivityHeader.setCity(tournament.city);
                playerActivityHeader.setCountry(tournament.country);
                playerActivityHeader.setTournamentId(tournament.tournament_id);
                playerActivityHeader.setSurface(tournament.surface_id);
                playerActivityHeader.setStartDate(tournament.start);
                playerActivityHeader.setIndoor(tournament.indoor);
                playerActivityHeader.setTourName(tournament.tour_name);
                playerActivityHeader.setPoints(tournament.tournament_points);
                items.add(playerActivityHeader);
                // Items alternate header then its matches. Tournaments T1, T2 with matches m1(T1),
                // m2(T2), m3(T1) give T1 header, m1, m3, T2 header, m2.
                List<Match> tournamentMatches = filterMatchesForTournament(matches, tournament);
                for (Match match : tournamentMatches) {
                    PlayerActivityMatch playerActivityMatch = new PlayerActivityMatch();
                    playerActivityMatch.setMatch(match);
                    items.add(playerActivityMatch);
                }
            }
            // The title comes from PlayerActivityUtils for the key, and the raw key is kept
            // alongside it.
            data1.title = PlayerActivityUtils.getCategoryName(getContext(), key);
            data1.items = items;
            data1.key = key;
            categories.add(data1);
        }
        // Sorting happens after every category is built, so the final order comes from the
        // comparator rather than the map's key order; Collections.sort is stable, so ties keep key
        // order.
        Collections.sort(categories, new TournamentsCategoryDetailComparator());
        models.categories = categories;
        models.meta = response.meta;
        return models;
    }

    /**
     * A linear scan that keeps matches whose tournament_id equals the tournament's, in their
     * original order, and returns an empty list when none do. It runs once per tournament, so the
     * cost grows with tournaments times matches.
     */
    private List<Match> filterMatchesForTournament(List<Match> matches, Tournament tournament) {
        List<Match> list = new ArrayList<>();
        for (Match match : matches) {
            if (match.tournament_id == tournament.tournament_id) {
                list.add(match);
            }
        }
        return list;
    }
}
