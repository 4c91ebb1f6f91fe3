package com.quadara.android.old.model;

/**
 * One row of a rankings page; born is the year of birth as text, e.g. "1987".
 */
public class Ranking {

    private int id, ranking, points;
    private String first, last, country, born;

    public int getId() {
        return id;
    }

    public int getRanking() {
        return ranking;
    }

    public int getPoints() {
        return points;
    }

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }

    public String getCountry() {
        return country;
    }

    public String getBorn() {
        return born;
    }
}
