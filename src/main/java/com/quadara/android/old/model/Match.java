/*
 * Two-player match entry with the tournament name, player ids and names, seeds, and countries both
 * as names and as ids. It also carries the result, points, position, h2h text, status and comment
 * count, plus the latest live score as text and as an attached Livescore object. It overrides
 * isLatest so the answer comes from a time test instead of BaseMatch's int flag. The finished
 * timestamp is parsed and compared with the current clock, so the result changes as time passes
 * without any field changing.
 */
package com.quadara.android.old.model;

import com.quadara.android.livescores.domain.Livescore;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Match extends BaseMatch {

  /**
   * 12 hours in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
   */
  private static final long LATEST_TIME = 43200000; //12h
  private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

  private String tour_name;
  private int match_id;
  private int p1_id;
  private int p2_id;

  private String p1_name;
  private String p2_name;
  private int country_1_id;
  private int country_2_id;

  private String seed_1;
  private String seed_2;

  private String country_1;
  private String country_2;

  private String finished;
  private String match_result;
  private String points;
  private int position;
  private String h2h;
  private String latestLivescore;
  /**
   * This field is public and transient, so other code attaches it directly. Java serialization and
   * Gson's default mapping skip it, unlike the latestLivescore String.
   */
  public transient Livescore livescore;

  private int comments;
  private int status;

  /*******************
   * GETTER / SETTER *
   *******************/

  public String getTour_name() {
    return tour_name;
  }

  public void setTour_name(String tour_name) {
    this.tour_name = tour_name;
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

  public String getSeed_1() {
    return seed_1;
  }

  public void setSeed_1(String seed_1) {
    this.seed_1 = seed_1;
  }

  public String getSeed_2() {
    return seed_2;
  }

  public void setSeed_2(String seed_2) {
    this.seed_2 = seed_2;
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

  /**
   * A match finished (DATE_FORMAT, device time) less than LATEST_TIME ago.
   */
  @Override
  public boolean isLatest() {
    // A new SimpleDateFormat is built on each call, because one instance is not safe to share
    // across threads. Locale.US keeps parsing independent of the device's language settings. The
    // parse uses the device's default time zone.
    try {
      long age = System.currentTimeMillis() - new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(finished).getTime();
      // Example: if finished is 3 hours before now, age is 10,800,000, which is below 43,200,000,
      // so the result is true. At exactly 12 hours age equals LATEST_TIME, so the result is false.
      // A finished time in the future gives a negative age, so the result is false.
      return age >= 0 && age < LATEST_TIME;
    } catch (Exception e) {
      // A null or unparsable finished string ends up here and counts as not latest.
      return false;
    }
  }

  public String getFinished() {
    return finished;
  }

  public void setFinished(String finished) {
    this.finished = finished;
  }

  public String getMatch_result() {
    return match_result;
  }

  public void setMatch_result(String match_result) {
    this.match_result = match_result;
  }

  public String getPoints() {
    return points;
  }

  public void setPoints(String points) {
    this.points = points;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public String getH2h() {
    return h2h;
  }

  public void setH2h(String h2h) {
    this.h2h = h2h;
  }

  public String getLatestLivescore() {
    return latestLivescore;
  }

  public int getComments() {
    return comments;
  }

  public void setComments(int comments) {
    this.comments = comments;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getCountry_1_id() {
    return country_1_id;
  }

  public void setCountry_1_id(int country_1_id) {
    this.country_1_id = country_1_id;
  }

  public int getCountry_2_id() {
    return country_2_id;
  }

  public void setCountry_2_id(int country_2_id) {
    this.country_2_id = country_2_id;
  }
}
