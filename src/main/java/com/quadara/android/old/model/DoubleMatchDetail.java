/*
 * Extends the four-player match with four reaction counters, user_emotion, a planned time stored
 * as a long, a Tournament and two int team ids.
 */
package com.quadara.android.old.model;

public class DoubleMatchDetail extends DoubleMatch {

  int loves;
  int ups;
  int downs;
  int wows;

  int user_emotion;
  long planned_utc;

  /**
   * This String latest hides BaseMatch's transient int latest. getLatest returns this String,
   * while the inherited isLatest still reads the int.
   */
  String latest;

  Tournament tournament;

  /**
   * The team ids are ints here, while DoubleH2H keeps teams as Strings.
   */
  int team1;
  int team2;

  /*******************
   * GETTER / SETTER *
   *******************/

  public int getLoves() {
    return loves;
  }

  public void setLoves(int loves) {
    this.loves = loves;
  }

  public int getUps() {
    return ups;
  }

  public void setUps(int ups) {
    this.ups = ups;
  }

  public int getDowns() {
    return downs;
  }

  public void setDowns(int downs) {
    this.downs = downs;
  }

  public int getWows() {
    return wows;
  }

  public void setWows(int wows) {
    this.wows = wows;
  }

  public int getUser_emotion() {
    return user_emotion;
  }

  public void setUser_emotion(int user_emotion) {
    this.user_emotion = user_emotion;
  }

  public long getPlanned_utc() {
    return planned_utc;
  }

  public String getLatest() {
    return latest;
  }

  public Tournament getTournament() {
    return tournament;
  }

  public int getTeam1() {
    return team1;
  }

  public int getTeam2() {
    return team2;
  }
}
