/*
 * Carries the detail of one played game: date, game id, score, user id, nick and the matches
 * played, each held as a nested GameDetailResponseMatch. All fields have getters only. Each match
 * can turn its flat city, country, surface, description and prize fields into a Tournament.
 */
package com.quadara.android.old.model.game;

import android.text.TextUtils;

import java.util.List;

public class GameDetailResponse {
    public static final String TAG = GameDetailResponse.class.getCanonicalName();
    String date;
    int game_id;
    int score;
    int user_id;
    String nick;
    List<GameDetailResponseMatch> matches;

    public String getDate() {
        return date;
    }

    public int getGame_id() {
        return game_id;
    }

    public List<GameDetailResponseMatch> getMatches() {
        return matches;
    }

    public String getNick() {
        return nick;
    }

    public int getScore() {
        return score;
    }

    public int getUser_id() {
        return user_id;
    }

    public static class GameDetailResponseMatch {
        int match_id;
        String p1;
        String p2;
        String result;
        String city;
        String country;
        String tournament_id;
        String tour_desc;
        String prize_money;
        String surface;
        int round;

        public int getMatch_id() {
            return match_id;
        }

        public String getP1() {
            return p1;
        }

        public String getP2() {
            return p2;
        }

        public String getResult() {
            return result;
        }

        public int getRound() {
            return round;
        }

        /**
         * Builds a new Tournament on each call. The second argument joins tour_desc and
         * prize_money with ", " when both are non-empty, for example "Open" and "$1000" give
         * "Open, $1000". If the description is empty, prize_money is passed alone and may be null
         * or empty; if only the prize is empty, the description is passed alone.
         */
        public Tournament getTournament(){
            return new Tournament(city, TextUtils.isEmpty(tour_desc) ? prize_money : (tour_desc + (TextUtils.isEmpty(prize_money) ? "" : ", " + prize_money )), country, surface);
        }
    }
}
