/*
 * Stores a user's account settings as private fields: comment karma, scoring points, country, a
 * validity date string and two alert values held as ints, with getters and setters that copy
 * values without checks.
 */
package com.quadara.android.old.model;

public class UserSettings {
    private int comment_karma;
    private String valid_date;
    private int scoring_points;
    private String country;
    private int start_alert;
    private int draw_alert;

    public int getComment_karma() {
        return comment_karma;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns draw_alert, which has no setter in this class.
     */
    public int getDrawerAlert() {
        return draw_alert;
    }

    /**
     * Returns start_alert under a different name; this is the field setStart_alert writes.
     */
    public int getMatchAlert() {
        return start_alert;
    }

    public int getScoring_points() {
        return scoring_points;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setComment_karma(int comment_karma) {
        this.comment_karma = comment_karma;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setScoring_points(int scoring_points) {
        this.scoring_points = scoring_points;
    }

    public void setStart_alert(int start_alert) {
        this.start_alert = start_alert;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
