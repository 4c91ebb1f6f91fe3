/*
 * Models a player's doubles activity: a Meta profile, plus matches and tournaments grouped by a
 * tour key. Tournaments arrive as a list per tour; getTournamentMap turns one tour's list into a
 * map keyed by tournament id, built once and kept in tournamentsMap. Meta returns one of five
 * Stats blocks chosen by a category key. Apart from setPlayerId and Match.setWin, the types have
 * getters only, so their fields are filled from outside each class.
 */
package com.quadara.android.old.model.response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerActivityDoublesResponse {

    /**
     * Matches related with current player
     */
    Map<String, List<Match>> matches;
    Meta meta;
    /**
     * The only top-level field with a setter; it stays 0 until setPlayerId is called.
     */
    private int playerId;

    /**
     * Cached lookups per tour, keyed by tournament id
     */
    Map<String, Map<Integer, Tournament>> tournamentsMap = new HashMap<>();

    /**
     * Tournaments related with current player
     */
    Map<String, List<Tournament>> tournaments;

    public Map<String, List<Match>> getMatches() {
        return matches;
    }

    public Meta getMeta() {
        return meta;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Builds the id-to-tournament map for tour on the first call and caches it in tournamentsMap,
     * so later calls return that same map even if tournaments changes afterwards. tournaments must
     * be non-null and tour must be one of its keys; otherwise the loop throws
     * NullPointerException. If a tournament id repeats, the last entry in the list wins: two
     * entries with id 7 leave the second one mapped.
     */
    public Map<Integer, Tournament> getTournamentMap(String tour) {
        if (!tournamentsMap.containsKey(tour)) {
            HashMap<Integer, Tournament> integerTournamentHashMap = new HashMap<>();
            List<Tournament> tournaments1 = tournaments.get(tour);
            for (Tournament tournament : tournaments1) {
                integerTournamentHashMap.put(tournament.getTournament_id(), tournament);
            }
            tournamentsMap.put(tour, integerTournamentHashMap);
        }
        return tournamentsMap.get(tour);
    }

    public Map<String, List<Tournament>> getTournaments() {
        return tournaments;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }


    /**
     * Player profile whose statistics are split into five categories and read through
     * getStatsForKey rather than separate getters.
     */
    public static class Meta {

        String age;
        String backhand;
        String born;
        int bottom_year;
        String first;
        int followers;
        int id;
        Stats juniors;
        String last;
        String nat;
        int player_params;
        String playing_hand;
        Stats pro;
        int sex;
        Stats u12;
        Stats u14;
        Stats u16;

        public String getAge() {
            return age;
        }

        public String getBackhand() {
            return backhand;
        }

        public String getBorn() {
            return born;
        }

        public int getBottom_year() {
            return bottom_year;
        }

        public String getFirst() {
            return first;
        }

        public int getFollowers() {
            return followers;
        }

        public int getId() {
            return id;
        }

        public String getLast() {
            return last;
        }

        public String getNat() {
            return nat;
        }

        public int getPlayer_params() {
            return player_params;
        }

        public String getPlaying_hand() {
            return playing_hand;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Maps each of the five keys pro, u12, u14, u16 and juniors to its Stats field, which may
         * itself be null. Any other key throws IllegalArgumentException. A null key throws
         * NullPointerException, because a String switch calls hashCode on its value.
         */
        public Stats getStatsForKey(String key) {
            switch (key) {
                case "pro":
                    return pro;
                case "u12":
                    return u12;
                case "u14":
                    return u14;
                case "u16":
                    return u16;
                case "juniors":
                    return juniors;
            }
            throw new IllegalArgumentException("Invalid category key " + key);
        }
    }

    /**
     * Ranking values and dates are kept as text, while the win, loss and tournament counts are
     * ints.
     */
    public static class Stats {

        String delta;
        int losses;
        String current_ranking;
        String career_best;
        String career_best_date;

        int wins;
        int tournaments_played;
        int tournament_finals;
        int tournament_wins;

        public String getCareer_best() {
            return career_best;
        }

        public String getCareer_best_date() {
            return career_best_date;
        }

        public String getCurrent_ranking() {
            return current_ranking;
        }

        public String getDelta() {
            return delta;
        }

        public int getLosses() {
            return losses;
        }

        public int getTournament_finals() {
            return tournament_finals;
        }

        public int getTournament_wins() {
            return tournament_wins;
        }

        public int getTournaments_played() {
            return tournaments_played;
        }

        public int getWins() {
            return wins;
        }
    }

    public static class Match {

        int highlights;
        int match_id;
        Player player_1;
        Player player_2;
        Player player_3;
        Player player_4;
        String result;
        int round;
        int status;
        int team_1;
        int team_2;
        int tournament_id;

        /**
         * The only Match field with a setter, so it can be changed after the match is filled.
         */
        boolean win;

        public int getHighlights() {
            return highlights;
        }

        public int getMatch_id() {
            return match_id;
        }

        public Player getPlayer_1() {
            return player_1;
        }

        public Player getPlayer_2() {
            return player_2;
        }

        public Player getPlayer_3() {
            return player_3;
        }

        public Player getPlayer_4() {
            return player_4;
        }

        public String getResult() {
            return result;
        }

        public int getRound() {
            return round;
        }

        public int getStatus() {
            return status;
        }

        public int getTeam_1() {
            return team_1;
        }

        public int getTeam_2() {
            return team_2;
        }

        public int getTournament_id() {
            return tournament_id;
        }

        public boolean isWin() {
            return win;
        }

        public void setWin(boolean win) {
            this.win = win;
        }
    }

    public static class Player {

        String first;
        int id;
        String last;

        public String getFirst() {
            return first;
        }

        public int getId() {
            return id;
        }

        public String getLast() {
            return last;
        }
    }

    /**
     * tournament_id is the key getTournamentMap uses; tournament_points is the only private field
     * and is read through its getter.
     */
    public static class Tournament {

        String city;
        String country;
        String partner;
        int partner_id;
        String start;
        int team_id;
        String tour_name;
        int tournament_id;
        private String tournament_points;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getPartner() {
            return partner;
        }

        public int getPartner_id() {
            return partner_id;
        }

        public String getStart() {
            return start;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getTour_name() {
            return tour_name;
        }

        public int getTournament_id() {
            return tournament_id;
        }

        public String getTournament_points() {
            return tournament_points;
        }
    }
}
