/*
 * Head-to-head summary between two sides marked by the suffixes _1 and _2. For each side it stores
 * win counts, first and last names, nationality, ranking, date of birth and a player id, plus a
 * list of past meetings. Every field is private, with one getter and one setter each. Nothing here
 * derives the win counts from the list; both are stored exactly as given.
 */
package com.quadara.android.old.model;

import java.util.List;

public class Head2HeadData {
  private int wins_1;
  private int wins_2;

  private String first_1;
  private String first_2;

  private String last_1;
  private String last_2;

  private String nat_1;
  private String nat_2;

  /**
   * Rankings and dates of birth are Strings, so callers must parse them before comparing or
   * sorting.
   */
  private String ranking_1;
  private String ranking_2;

  private String dob_1;
  private String dob_2;

  private int player_id_1;
  private int player_id_2;

  /**
   * The elements are typed as the empty BaseHeadToHead, so reading match details from them needs a
   * subtype such as HeadToHead. The list is null until setMatches runs.
   */
  private List<BaseHeadToHead> matches;

  public int getWins_1() {
    return wins_1;
  }

  public int getWins_2() {
    return wins_2;
  }

  public String getFirst_1() {
    return first_1;
  }

  public String getFirst_2() {
    return first_2;
  }

  public String getLast_1() {
    return last_1;
  }

  public String getLast_2() {
    return last_2;
  }

  public String getNat_1() {
    return nat_1;
  }

  public String getNat_2() {
    return nat_2;
  }

  /**
   * Returns the stored list itself, not a copy, so changes made by the caller show up in this
   * object.
   */
  public List<BaseHeadToHead> getMatches() {
    return matches;
  }

  public String getRanking_2() {
    return ranking_2;
  }

  public String getDob_1() {
    return dob_1;
  }

  public String getDob_2() {
    return dob_2;
  }

  public int getPlayer_id_1() {
    return player_id_1;
  }

  public int getPlayer_id_2() {
    return player_id_2;
  }

  public String getRanking_1() {
    return ranking_1;
  }

  public void setRanking_1(String ranking_1) {
    this.ranking_1 = ranking_1;
  }

  public void setWins_1(int wins_1) {
    this.wins_1 = wins_1;
  }

  public void setWins_2(int wins_2) {
    this.wins_2 = wins_2;
  }

  public void setFirst_1(String first_1) {
    this.first_1 = first_1;
  }

  public void setFirst_2(String first_2) {
    this.first_2 = first_2;
  }

  public void setLast_1(String last_1) {
    this.last_1 = last_1;
  }

  public void setLast_2(String last_2) {
    this.last_2 = last_2;
  }

  public void setNat_1(String nat_1) {
    this.nat_1 = nat_1;
  }

  public void setNat_2(String nat_2) {
    this.nat_2 = nat_2;
  }

  public void setRanking_2(String ranking_2) {
    this.ranking_2 = ranking_2;
  }

  public void setDob_1(String dob_1) {
    this.dob_1 = dob_1;
  }

  public void setDob_2(String dob_2) {
    this.dob_2 = dob_2;
  }

  public void setPlayer_id_1(int player_id_1) {
    this.player_id_1 = player_id_1;
  }

  public void setPlayer_id_2(int player_id_2) {
    this.player_id_2 = player_id_2;
  }

  public void setMatches(List<BaseHeadToHead> matches) {
    this.matches = matches;
  }
}
