/*
 * Match entry for four players. Each player has an id, a country, a first name and a last name
 * under the same index from 1 to 4; there are only two seeds. It also carries the result, status,
 * comment count, theoretic points, and the latest live score both as text and as an attached
 * Livescore object. Outside code gets only getters here, plus the setters inherited from
 * BaseMatch. Because the fields are package-private, only code in this package or reflection can
 * fill them.
 */
package com.quadara.android.old.model;

import com.quadara.android.livescores.domain.Livescore;

public class DoubleMatch extends BaseMatch {

  int id;
  String result;
  String latestLivescore;
  /**
   * This field is public and transient, so other code sets it directly. Java serialization and
   * Gson's default mapping skip it, unlike latestLivescore, which is a plain String field.
   */
  public transient Livescore livescore;

  int status;
  int comments_count;

  int player1;
  int player2;
  int player3;
  int player4;

  String country1;
  String country2;
  String country3;
  String country4;

  String first1;
  String first2;
  String first3;
  String first4;

  String last1;
  String last2;
  String last3;
  String last4;

  String seed1;
  String seed2;

  String theoreticPoints;

  /*******************
   * GETTER / SETTER *
   *******************/

  public int getId() {
    return id;
  }

  public String getResult() {
    return result;
  }

  public String getLatestLivescore() {
    return latestLivescore;
  }

  public int getStatus() {
    return status;
  }

  public int getComments_count() {
    return comments_count;
  }

  /**
   * Reads the round field inherited from BaseMatch, exactly as the base getter does.
   */
  @Override
  public int getRound() {
    return round;
  }

  public int getPlayer1() {
    return player1;
  }

  public int getPlayer2() {
    return player2;
  }

  public int getPlayer3() {
    return player3;
  }

  public int getPlayer4() {
    return player4;
  }

  public String getCountry1() {
    return country1;
  }

  public String getCountry2() {
    return country2;
  }

  public String getCountry3() {
    return country3;
  }

  public String getCountry4() {
    return country4;
  }

  public String getFirst1() {
    return first1;
  }

  public String getFirst2() {
    return first2;
  }

  public String getFirst3() {
    return first3;
  }

  public String getFirst4() {
    return first4;
  }

  public String getLast1() {
    return last1;
  }

  public String getLast2() {
    return last2;
  }

  public String getLast3() {
    return last3;
  }

  public String getLast4() {
    return last4;
  }

  public String getSeed1() {
    return seed1;
  }

  public String getSeed2() {
    return seed2;
  }

  public String getTheoreticPoints() {
    return theoreticPoints;
  }


}
