/*
 * Holds the progress of one game: the match list, a per-match result array, the current index, the
 * win count, remaining time, the last player choice and a paused flag. It can be built fresh,
 * copied from another state, or rebuilt from a GameDetailResponse. As a Parcelable, it delegates
 * both directions of parceling to GameStateParcelablePlease.
 */
package com.quadara.android.old.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameState implements Parcelable {
    public static final String TAG = GameState.class.getCanonicalName();
    public static final int TOTAL_TIME = 7000;
    List<Match> matches;
    /**
     * One flag per match; the detail-response constructor leaves only the last entry false.
     */
    boolean[] results;
    /**
     * Index used by getActualMatchMatch without a bounds check, so callers keep it below
     * matches.size() before calling that method.
     */
    int actualMatch;
    int remainingTime;
    int wons;
    /**
     * Boxed so it can be unset; null survives parceling through a separate presence byte.
     */
    Boolean lastPlayerSelected;
    String nick;
    long duration;
    boolean paused;
    String date;

    /**
     * New states start paused, with actualMatch and wons at 0 and nick and date null.
     */
    public GameState(List<Match> matches, boolean[] results, int remainingTime) {
        this.matches = matches;
        this.results = results;
        this.remainingTime = remainingTime;
        this.paused = true;
    }

    public int getActualMatch() {
        return actualMatch;
    }

    public Match getActualMatchMatch() {
        return matches.get(actualMatch);
    }

    public String getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public Boolean getLastPlayerSelected() {
        return lastPlayerSelected;
    }

    public List<Match> getMatches() {
        return matches;
    }


    public String getNick() {
        return nick;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public boolean[] getResults() {
        return results;
    }

    public int getWons() {
        return wons;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setActualMatch(int actualMatch) {
        this.actualMatch = actualMatch;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLastPlayerSelected(Boolean lastPlayerSelected) {
        this.lastPlayerSelected = lastPlayerSelected;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setResults(boolean[] results) {
        this.results = results;
    }

    public void setWons(int wons) {
        this.wons = wons;
    }

    @Override
    public String toString() {
        // Reads matches.size() and results.length, so it throws NullPointerException while either
        // is null, as after the no-arg constructor.
        return "GameState{" +
                "matches=" + matches.size() +
                ", results=" + results.length +
                ", actualMatch=" + actualMatch +
                ", remainingTime=" + remainingTime +
                ", wons=" + wons +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GameStateParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Leaves every field at its default; CREATOR uses it and then fills the fields from the
     * parcel.
     */
    public GameState() {

    }

    public static final Parcelable.Creator<GameState> CREATOR = new Parcelable.Creator<GameState>() {
        @Override
        public GameState createFromParcel(Parcel source) {
            GameState target = new GameState();
            GameStateParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public GameState[] newArray(int size) {
            return new GameState[size];
        }
    };


    /**
     * Copies the list and the array, so edits to one state's list or results do not reach the
     * other, but both lists share the same Match objects. nick, duration and date are not copied
     * and stay null or 0.
     */
    public GameState(GameState anotherState) {
        this.actualMatch = anotherState.actualMatch;
        this.wons = anotherState.wons;
        this.remainingTime = anotherState.remainingTime;
        this.matches = new ArrayList<>(anotherState.getMatches());
        this.results = new boolean[anotherState.getResults().length];
        this.lastPlayerSelected = anotherState.lastPlayerSelected;
        System.arraycopy(anotherState.getResults(), 0, this.results, 0, this.results.length);
        this.paused = anotherState.isPaused();
    }

    //From a game detail response
    public GameState(GameDetailResponse server) {
        wons = server.matches.size() - 1;
        results = new boolean[server.matches.size()];
        Arrays.fill(results, true);
        results[results.length - 1] = false;
        this.matches = new ArrayList<>();
        for (int i = 0; i < server.matches.size(); i++) {
            matches.add(new Match(server.getMatches().get(i)));
        }
        this.actualMatch = matches.size();
        this.nick = server.nick;
        this.date = server.date;
    }

}
