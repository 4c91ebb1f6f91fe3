/*
 * Carries a player's profile fields and one Statistics block per category; getStatisticsForKey
 * turns a category key string into the matching block.
 */
package com.quadara.android.old.model.playeractivity;

public class Meta {

    public int id;
    public int sex;
    public String first;
    public String last;
    public String followers;
    public String country;
    public int bottom_year;
    public String year_of_birth;
    public String age;
    public String playing_hand;
    public String playing_style;
    public int year;
    public int player_params;

    public Statistics u12;
    public Statistics u14;
    public Statistics u16;
    public Statistics juniors;
    public Statistics pro;

    /**
     * Keys must match exactly, including case, so "u14" returns u14 but "U14" throws
     * IllegalArgumentException. A null key makes the String switch throw NullPointerException. The
     * returned block is itself null when that category was never filled.
     */
    public Statistics getStatisticsForKey(String key) {
        switch (key) {
            case "u12":
                return u12;
            case "u14":
                return u14;
            case "u16":
                return u16;
            case "juniors":
                return juniors;
            case "pro":
                return pro;
            default:
                throw new IllegalArgumentException("Invalid category key " + key);
        }
    }

    /**
     * Rankings and deltas are kept as strings, while counts of wins, losses and tournaments are
     * ints.
     */
    public static class Statistics {
        public String current_ranking;
        public String live_ranking;
        public String live_ranking_delta;
        public String delta;
        public String current_itf_ranking;
        public String delta_itf;
        public int wins;
        public int losses;
        public int tournament_wins;
        public int tournaments_played;
        public String career_best;
        public String career_best_date;
        public String career_best_itf;
        public String career_best_itf_date;
    }
}
