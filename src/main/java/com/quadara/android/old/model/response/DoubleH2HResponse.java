/*
 * Builds a doubles head-to-head summary made of four last names, two win counts and a list of
 * DoubleH2H matches. One factory joins each extended API match with its tournament and reshapes it
 * into a DoubleH2H. The other takes ready-made DoubleH2H items and reads the summary from a string
 * map. Both return a new object, and only these factories set its fields.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.head2head.model.DoubleH2HExtendedMatch;
import com.quadara.android.head2head.model.DoubleH2HExtendedResponse;
import com.quadara.android.old.model.DoubleH2H;
import com.quadara.android.old.model.Tournament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoubleH2HResponse {
    String last1;
    String last2;
    String last3;
    String last4;
    int    wins1;
    int    wins2;

    List<DoubleH2H> matches;

    public static DoubleH2HResponse fromApiResponse(HashMap<String, String> input, DoubleH2HExtendedResponse apiResponse) {
        DoubleH2HResponse response = new DoubleH2HResponse();

        List<DoubleH2H> matchesList = new ArrayList<>();

        // Each match scans the whole tournament list, so the cost grows as matches times
        // tournaments. The first tournament with an equal id is used. If no id is equal,
        // tournament stays null and the surface lookup below throws NullPointerException.
        for (DoubleH2HExtendedMatch oldMatch : apiResponse.matches) {
            Tournament tournament = null;
            for (Tournament t : apiResponse.tournaments) {
                if (t.getTournament_id() == oldMatch.tournament_id) {
                    tournament = t;
                    break;
                }
            }
            DoubleH2H match = new DoubleH2H();
            match.setMatch_id(oldMatch.match_id);
            match.setSurface(tournament.getSurface_id());
            match.setIndoor(tournament.getIndoor());
            match.setRound(oldMatch.round);
            // The year arrives as a string, so a value that is not a plain integer makes parseInt
            // throw NumberFormatException.
            match.setYear(Integer.parseInt(oldMatch.year));
            match.setFinished(oldMatch.finished);
            match.setMatch_result(oldMatch.result);
            // Team labels join the last names of players 1 and 3, and of players 2 and 4, so last
            // names A, B, C and D give "A / C" against "B / D".
            match.setTeam1(oldMatch.player_1.last + " / " + oldMatch.player_3.last);
            match.setTeam2(oldMatch.player_2.last + " / " + oldMatch.player_4.last);
            match.setCountry(tournament.getCountry());
            match.setCity(tournament.getCity());
            match.setPrize_money(tournament.getPrize_money());

            matchesList.add(match);
        }

        response.matches = matchesList;
        response.last1 = apiResponse.meta.last1;
        response.last2 = apiResponse.meta.last2;
        response.last3 = apiResponse.meta.last3;
        response.last4 = apiResponse.meta.last4;
        response.wins1 = apiResponse.meta.wins_1;
        response.wins2 = apiResponse.meta.wins_2;

        return response;
    }

    public static DoubleH2HResponse fromApiResponse(HashMap<String, String> input, List<DoubleH2H> items) {
        DoubleH2HResponse response = new DoubleH2HResponse();

        response.matches = items;
        response.last1 = input.get("last1");
        response.last2 = input.get("last2");
        response.last3 = input.get("last3");
        response.last4 = input.get("last4");
        // A missing or non-numeric wins_1 or wins_2 entry makes parseInt throw
        // NumberFormatException, while an entry of "3" gives 3. Missing last1 to last4 entries
        // just leave those names null.
        response.wins1 = Integer.parseInt(input.get("wins_1"));
        response.wins2 = Integer.parseInt(input.get("wins_2"));

        return response;
    }

    public String getLast1() {
        return last1;
    }

    public String getLast2() {
        return last2;
    }

    public String getLast3() {
        return last3;
    }

    public String getLast4() {
        return last4;
    }

    public List<DoubleH2H> getMatches() {
        return matches;
    }

    public int getWins1() {
        return wins1;
    }

    public int getWins2() {
        return wins2;
    }

}
