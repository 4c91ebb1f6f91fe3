/*
 * Read-only live ranking entry with an id, names, born, ranking, delta, win_loss and the latest
 * match text. Points and the points difference are doubles, so they can hold fractions, while
 * ranking and delta are ints.
 */
package com.quadara.android.old.model;

public class LiveRanking {

  int born;
  int delta;
  int id;
  int ranking;
  int win_loss;

  String first;
  String last;
  String latest_match;

  double points;
  double points_diff;

  /*******************
   * GETTER / SETTER *
   *******************/

  public int getBorn() {
    return born;
  }

  public int getDelta() {
    return delta;
  }

  public String getFirst() {
    return first;
  }

  public int getId() {
    return id;
  }

  public String getLast() {
    return last;
  }

  public String getLatest_match() {
    return latest_match;
  }

  public double getPoints() {
    return points;
  }

  public double getPoints_diff() {
    return points_diff;
  }

  public int getRanking() {
    return ranking;
  }

  public int getWin_loss() {
    return win_loss;
  }
}
