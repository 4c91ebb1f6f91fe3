/*
 * Holds a user's game profile: nick, best score and its date, global and national rank, and the
 * best games as a list of nested GameResult records. Only nick can be changed through a method;
 * the other fields are package-private and have getters alone.
 */
package com.quadara.android.old.model;

import java.util.List;

public class UserGameInfo {
    public static final String TAG = UserGameInfo.class.getCanonicalName();

    String nick;
    int best_score;
    int global_rank;
    int national_rank;
    List<GameResult> best_games;
    String best_score_date;

    public List<GameResult> getBest_games() {
        return best_games;
    }

    public int getBest_score() {
        return best_score;
    }

    public String getBest_score_date() {
        return best_score_date;
    }

    public int getGlobal_rank() {
        return global_rank;
    }

    public int getNational_rank() {
        return national_rank;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Holds one game's score, id, time and date, read through getters only.
     */
    public static class GameResult {
        int score;
        int game_id;
        int time;
        String date;

        public String getDate() {
            return date;
        }

        public int getGame_id() {
            return game_id;
        }

        public int getScore() {
            return score;
        }

        public int getTime() {
            return time;
        }
    }
}
