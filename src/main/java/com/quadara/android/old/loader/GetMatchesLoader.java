/*
 * Requests the matches of one tournament and turns the returned JSON array into a flat display
 * list with header items between rounds. getPostParams builds the signed request carrying the
 * tournament id. consumeData parses each element into a Match, inserts a MatchHeader where the
 * round changes, marks alternate rows and whether either player is in the app's player list, and
 * then sets that list on a GetMatchesResponse read from getParams().
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.App;
import com.quadara.android.old.model.BaseMatch;
import com.quadara.android.old.model.BaseMatchItem;
import com.quadara.android.old.model.Match;
import com.quadara.android.old.model.MatchHeader;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.response.GetMatchesResponse;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.play.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class GetMatchesLoader extends BasePostLoader<GetMatchesResponse> {


    private final static String METHOD = "matches_get";
    private final static String TOURNAMENT_ID_KEY = "tournament_id";
    /**
     * Sent as tournament_id; fixed at construction.
     */
    private final int tournamentId;


    public GetMatchesLoader(Context context, int id) {
        super(context);
        this.tournamentId = id;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", METHOD));
        params.add(new BasicNameValuePair(TOURNAMENT_ID_KEY, String.valueOf(tournamentId)));
        params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token is computed from the list as it stands at this call, which is why it is
        // appended last; any parameter added after this line was not in the list the call
        // received.
        String token = LoginUtils.signWithStoredPass(getContext(), params);
        params.add(new BasicNameValuePair("token", token));
        return params;
    }

    @Override
    public GetMatchesResponse consumeData(JSONArray data) throws JSONException {
        Gson gson = new Gson();
        List<BaseMatchItem> matches = new ArrayList<>();
        int matchesCount = 0;
        BaseMatch lastMatch = null;
        for (int i = 0; i < data.length(); i++) {
            Match match = gson.fromJson(data.getJSONObject(i).toString(), Match.class);
            // A header goes in before the first match and when the round differs from the previous
            // match's. It takes its title from the round's string resource and its points from the
            // match that opens the round: rounds 1, 1, 2 give header, match, match, header, match.
            if (lastMatch == null
                    || ((lastMatch.getRound() != match.getRound())
                    && !(matches.get(matches.size() - 1) instanceof MatchHeader))) {
                matches.add(new MatchHeader(getContext().getString(Round.getStringResourceById(match.getRound())),
                        match.getPoints(), match.getRound()));
                // Resetting the counter restarts the alternation in each round, so the first match
                // after a header (count 0) is dashed, the second is not, the third is again.
                matchesCount = 0;
            }
            matches.add(match);
            match.setDashed(matchesCount % 2 == 0);
            matchesCount++;
            AppComponent component = App.Companion.getAppComponent();
            // The lookup uses throwaway MyPlayer objects that carry only a player id with empty
            // strings, so the match depends on what MyPlayer's equals compares.
            boolean hasMyPlayer = App.Companion.getInstance().getPlayerIds().contains(
                    new MyPlayer(match.getP1_id(), "", ""))
                    || App.Companion.getInstance().getPlayerIds().contains(
                    new MyPlayer(match.getP2_id(), "", ""));
            match.setHasMyPlayer(hasMyPlayer);
            // Kept so the next iteration can compare rounds.
            lastMatch = match;
        }
        // The other response fields come from getParams() through Gson; only the matches are
        // replaced with the list built above.
        GetMatchesResponse response = gson.fromJson(getParams().toString(), GetMatchesResponse.class);
        response.setMatches(matches);
        return response;
    }
}
