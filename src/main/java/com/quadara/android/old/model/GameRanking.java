/*
 * Read-only ranking entry holding a nick, a country and a date as text, plus a game id, rank,
 * score and time as ints. There are no setters, so only code in this package or reflection fills
 * it.
 */
package com.quadara.android.old.model;

public class GameRanking {

  /**
   * Holds the fully qualified class name.
   */
  public static final String TAG = GameRanking.class.getName();

  String country;
  String date;
  String nick;
  int game_id;
  int rank;
  int score;
  int time;

  public GameRanking() {

  }

  /*******************
   * GETTER / SETTER *
   *******************/

  public String getCountry() {
    return country;
  }

  public String getDate() {
    return date;
  }

  public String getNick() {
    return nick;
  }

  public int getGame_id() {
    return game_id;
  }

  public int getRank() {
    return rank;
  }

  public int getScore() {
    return score;
  }

  public int getTime() {
    return time;
  }
}
