/*
 * Holds a team's activity reply: one Stats block of totals, a list of players and a list of
 * matches, each defined as a static nested class. None of these classes has setters, so values are
 * written only by reflection-based deserialization or by code in this package. A field whose key
 * is missing keeps its default of null or zero. When Gson fills these classes, the JSON keys must
 * match the field names exactly, underscores included.
 */
package com.quadara.android.old.model.response;

import java.util.List;

public class TeamActivityResponse {

    Stats team_stats;
    List<Player> players;
    List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public Stats getTeam_stats() {
        return team_stats;
    }

    /**
     * Mixes int counts with String fields such as no_ad_pct, pts_diff and slam_record. Those are
     * kept as text and never converted to numbers here.
     */
    public static class Stats {
        int bottom_year;
        String no_ad_pct;
        String extended_sets;
        String pts_diff;
        String slam_record;
        int titles;
        int finals;
        int wins;
        int losses;
        int mtbl;
        int mtbw;

        public int getBottom_year() {
            return bottom_year;
        }

        public String getExtended_sets() {
            return extended_sets;
        }

        public int getFinals() {
            return finals;
        }

        public int getLosses() {
            return losses;
        }

        public int getMtbl() {
            return mtbl;
        }

        public int getMtbw() {
            return mtbw;
        }

        public String getNo_ad_pct() {
            return no_ad_pct;
        }

        public String getPts_diff() {
            return pts_diff;
        }

        public String getSlam_record() {
            return slam_record;
        }

        public int getTitles() {
            return titles;
        }

        public int getWins() {
            return wins;
        }
    }

    /**
     * Identifies a team member by numeric id, and first, last and nat are returned as stored with
     * no formatting.
     */
    public static class Player {
        String first;
        int id;
        String last;
        String nat;

        public String getFirst() {
            return first;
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
    }

    /**
     * One match row. Numeric codes such as surface, status, round and win are returned raw, and
     * this class maps none of them to meanings.
     */
    public static class Match {
        String city;
        int indoor;
        int junior;
        String names;
        int player2;
        String prize_money;
        String result;
        int round;
        String start_date;
        int status;
        int surface;
        int team;
        String tour;
        int tournament_id;
        int win;

        public String getCity() {
            return city;
        }

        public int getIndoor() {
            return indoor;
        }

        public int getJunior() {
            return junior;
        }

        public String getNames() {
            return names;
        }

        public int getPlayer2() {
            return player2;
        }

        public String getPrize_money() {
            return prize_money;
        }

        public String getResult() {
            return result;
        }

        public int getRound() {
            return round;
        }

        public String getStart_date() {
            return start_date;
        }

        public int getStatus() {
            return status;
        }

        public int getSurface() {
            return surface;
        }

        public int getTeam() {
            return team;
        }

        public String getTour() {
            return tour;
        }

        public int getTournament_id() {
            return tournament_id;
        }

        public int getWin() {
            return win;
        }

        /**
         * True only when junior is exactly 1. A value of 0, 2 or anything else gives false, while
         * getJunior still returns the raw number.
         */
        public boolean isJunior() {
            return junior == 1;
        }
    }
}
