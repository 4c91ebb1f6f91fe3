/*
 * Holds one entry of a match history between two teams. It stores the year, result, country, city,
 * teams as text, prize money, a finished string, and int values for comments, round, indoor and
 * surface. Every field has a getter and a setter. The empty constructor leaves the numbers at 0
 * and the strings null, so any field that is never set keeps that default.
 */
package com.quadara.android.old.model;

public class DoubleH2H {

  /**
   * The year is an int here, whereas HeadToHead keeps its year as a String.
   */
  int year;
  String match_result;
  String country;
  int match_id;
  int presso_id;

  /**
   * Teams are plain text here, not ids, so nothing links them to player records.
   */
  String team1;
  String team2;

  String prize_money;
  String city;
  String finished;

  int comments;
  int round;
  int indoor;
  int surface;

  /**
   * No-argument constructor, so the object can be created empty and filled field by field through
   * the setters.
   */
  public DoubleH2H() {

  }

    /*******************
   * GETTER / SETTER *
   *******************/

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public String getMatch_result() {
    return match_result;
  }

  public void setMatch_result(String match_result) {
    this.match_result = match_result;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public int getMatch_id() {
    return match_id;
  }

  public void setMatch_id(int match_id) {
    this.match_id = match_id;
  }

  public int getPresso_id() {
    return presso_id;
  }

  public void setPresso_id(int presso_id) {
    this.presso_id = presso_id;
  }

  public String getTeam1() {
    return team1;
  }

  public void setTeam1(String team1) {
    this.team1 = team1;
  }

  public String getTeam2() {
    return team2;
  }

  public void setTeam2(String team2) {
    this.team2 = team2;
  }

  public String getPrize_money() {
    return prize_money;
  }

  public void setPrize_money(String prize_money) {
    this.prize_money = prize_money;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getFinished() {
    return finished;
  }

  public void setFinished(String finished) {
    this.finished = finished;
  }

  public int getComments() {
    return comments;
  }

  public void setComments(int comments) {
    this.comments = comments;
  }

  public int getRound() {
    return round;
  }

  public void setRound(int round) {
    this.round = round;
  }

  public int getIndoor() {
    return indoor;
  }

  public void setIndoor(int indoor) {
    this.indoor = indoor;
  }

  public int getSurface() {
    return surface;
  }

  public void setSurface(int surface) {
    this.surface = surface;
  }
}
