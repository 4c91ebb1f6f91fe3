/*
 * One past meeting between two players, stored as an element type for Head2HeadData's match list.
 * It holds the year as text, the result, the place, both player ids, names and countries, the
 * winner id, the finished string, prize money, and int values for comments, round, indoor and
 * surface. All fields are private. Each has a getter and a setter, and the empty constructor
 * leaves numbers at 0 and strings null.
 */
package com.quadara.android.old.model;

public class HeadToHead extends BaseHeadToHead {
  /**
   * The year is a String here, unlike DoubleH2H's int year, so a numeric sort needs parsing first.
   */
  private String year;
  private String match_result;
  private String country;
  private int match_id;

  private int p1_id;
  private int p2_id;
  private String p1_name;
  private String p2_name;

  private String country_1;
  private String country_2;

  /**
   * The winner is held as its own int, set independently of p1_id and p2_id; nothing here ties the
   * three together.
   */
  private int winner_id;
  private String city;
  private String finished;

  private int comments;
  private int round;
  /**
   * indoor and surface are int values rather than booleans or enums, so callers interpret the
   * numbers.
   */
  private int indoor;
  private int surface;
  private String prize_money;

  /**
   * No-argument constructor, so entries can be created empty and filled through the setters.
   */
  public HeadToHead() {

  }

  /*******************
   * GETTER / SETTER *
   *******************/

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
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

  public int getP1_id() {
    return p1_id;
  }

  public void setP1_id(int p1_id) {
    this.p1_id = p1_id;
  }

  public int getP2_id() {
    return p2_id;
  }

  public void setP2_id(int p2_id) {
    this.p2_id = p2_id;
  }

  public String getP1_name() {
    return p1_name;
  }

  public void setP1_name(String p1_name) {
    this.p1_name = p1_name;
  }

  public String getP2_name() {
    return p2_name;
  }

  public void setP2_name(String p2_name) {
    this.p2_name = p2_name;
  }

  public String getCountry_1() {
    return country_1;
  }

  public void setCountry_1(String country_1) {
    this.country_1 = country_1;
  }

  public String getCountry_2() {
    return country_2;
  }

  public void setCountry_2(String country_2) {
    this.country_2 = country_2;
  }

  public int getWinner_id() {
    return winner_id;
  }

  public void setWinner_id(int winner_id) {
    this.winner_id = winner_id;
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

  public String getPrize_money() {
    return prize_money;
  }

  public void setPrize_money(String prize_money) {
    this.prize_money = prize_money;
  }
}
