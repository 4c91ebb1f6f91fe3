/*
 * Holds one player's profile and activity figures as Gson fills them from a JSON reply. Fields
 * without @SerializedName take their JSON key from the field name, and the annotated ones take the
 * key given in the annotation. Most getters return the stored value unchanged. getBorn is the
 * exception: it reparses the birth date and formats it for the device locale. Only some fields
 * have setters, so values such as born, career bests and playing hand change only through
 * deserialization or code in this package. The cached flag and the two match lists have setters,
 * so callers can fill or mark an instance after it is built.
 */
package com.quadara.android.old.model.response;

import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;
import com.quadara.android.App;
import com.quadara.android.old.model.BasePlayerActivityMatch;
import com.quadara.android.play.di.AppComponent;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Fields are package-private and many have no setter. Gson writes them by reflection, so it needs
 * no accessors.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PlayersActivityResponse {

    private static final String TAG = "PlayersActivityResponse";

    String first_name;
    String last_name;
    String delta;
    int player_id;
    int bottom_year;
    int year;
    String country;
    int sex;
    int age;
    String born;
    @SerializedName("playing_hand")
    String playingHand;
    // The JSON key is playing_style, but the value comes out through getBackhand, so renaming
    // either side must keep this mapping.
    @SerializedName("playing_style")
    String backhand;
    String current_ranking;
    String career_best;
    String career_best_date;
    @SerializedName("junior_career_best")
    String juniorCareerBest;
    @SerializedName("junior_career_best_date")
    String juniorCareerBestDate;
    String junior_ranking;
    String junior_delta;
    int losses_juniors;
    int wins_juniors;
    int losses;
    int wins;
    int senior_matches;
    // Read from tournament_played. Code in this class changes it only together with the junior
    // count, through setTournamentCounts.
    @SerializedName("tournament_played")
    private int seniorTournaments;
    int junior_matches;
    @SerializedName("junior_tournament_played")
    private int juniorTournaments;
    // Read from tournament_wins and returned by getTournamentWins. The annotation fixes the key,
    // so the m prefix has no effect on the JSON.
    @SerializedName("tournament_wins")
    private int mTournamentWins;
    @SerializedName("junior_tournament_wins")
    private int juniorTournamentWins;
    String followers;

    // With no annotation, Gson expects the keys seniorList and juniorList exactly as written, and
    // either list stays null when its key is absent.
    List<BasePlayerActivityMatch> seniorList;
    List<BasePlayerActivityMatch> juniorList;
    boolean cached;

    public int getAge() {
        return age;
    }

    public String getBackhand() {
        return backhand;
    }

    // Parses born with the pattern year-day-month and formats it with the device's short date
    // format. For example, 1990-25-12 parses as 25 December 1990, and under a US locale it comes
    // back as 12/25/1990. Any exception, including a null born or text that SimpleDateFormat
    // cannot parse, falls back to the raw stored string. Callers never get an exception from this
    // method, but they may get an unformatted or null value.
    public String getBorn() {
        try {
            AppComponent appComponent = App.Companion.getAppComponent();
            // The Context comes from App.Companion.getInstance(), so the output follows the app's
            // locale at the time of the call.
            return DateFormat.getDateFormat(
                    App.Companion
                            .getInstance()).format(
                    new SimpleDateFormat("yyyy-dd-MM").parse(born));
        } catch (Exception e) {
            return born;
        }
    }

    public int getBottom_year() {
        return bottom_year;
    }

    public String getCareer_best() {
        return career_best;
    }

    public String getCareer_best_date() {
        return career_best_date;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrent_ranking() {
        return current_ranking;
    }

    public String getDelta() {
        return delta;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFollowers() {
        return followers;
    }

    public String getJuniorCareerBest() {
        return juniorCareerBest;
    }

    public String getJuniorCareerBestDate() {
        return juniorCareerBestDate;
    }

    public List<BasePlayerActivityMatch> getJuniorList() {
        return juniorList;
    }

    public int getJuniorTournamentWins() {
        return juniorTournamentWins;
    }

    public int getJuniorTournaments() {
        return juniorTournaments;
    }

    public String getJunior_delta() {
        return junior_delta;
    }

    public int getJunior_matches() {
        return junior_matches;
    }

    public String getJunior_ranking() {
        return junior_ranking;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getLosses() {
        return losses;
    }

    public int getLosses_juniors() {
        return losses_juniors;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public String getPlayingHand() {
        return playingHand;
    }

    public List<BasePlayerActivityMatch> getSeniorList() {
        return seniorList;
    }

    public int getSeniorTournaments() {
        return seniorTournaments;
    }

    public int getSenior_matches() {
        return senior_matches;
    }

    public int getSex() {
        return sex;
    }

    public int getTournamentWins() {
        return mTournamentWins;
    }

    public int getWins() {
        return wins;
    }

    public int getWins_juniors() {
        return wins_juniors;
    }

    public int getYear() {
        return year;
    }

    public boolean isCached() {
        return cached;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBottom_year(int bottom_year) {
        this.bottom_year = bottom_year;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrent_ranking(String current_ranking) {
        this.current_ranking = current_ranking;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setJuniorList(List<BasePlayerActivityMatch> juniorList) {
        this.juniorList = juniorList;
    }

    public void setJunior_delta(String junior_delta) {
        this.junior_delta = junior_delta;
    }

    public void setJunior_matches(int junior_matches) {
        this.junior_matches = junior_matches;
    }

    public void setJunior_ranking(String junior_ranking) {
        this.junior_ranking = junior_ranking;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLosses(int losses) {
        this.losses = losses;
    }

    public void setLosses_juniors(int losses_juniors) {
        this.losses_juniors = losses_juniors;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    public void setSeniorList(List<BasePlayerActivityMatch> seniorList) {
        this.seniorList = seniorList;
    }

    public void setSenior_matches(int senior_matches) {
        this.senior_matches = senior_matches;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    // Takes the junior count first and the senior count second, the reverse of the field order
    // above, so swapped arguments silently exchange the two totals.
    public void setTournamentCounts(int juniorTournaments, int seniorTournaments) {
        this.juniorTournaments = juniorTournaments;
        this.seniorTournaments = seniorTournaments;
    }

    public void setTournamentWins(int mTournamentWins) {
        this.mTournamentWins = mTournamentWins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public void setWins_juniors(int wins_juniors) {
        this.wins_juniors = wins_juniors;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
