/*
 * Shared match state: the round, a has-my-player flag, a dashed flag and a latest flag kept as an
 * int that isLatest turns into a boolean.
 */
package com.quadara.android.old.model;

public class BaseMatch extends BaseMatchItem {

  int round;
  boolean hasMyPlayer;

  boolean dashed;
  /**
   * Only the value 1 counts as latest. Being transient, the field is skipped by default Java
   * serialization and by Gson's default field mapping.
   */
  transient int latest;

  /*******************
   * GETTER / SETTER *
   *******************/
  public int getRound() {
    return round;
  }

  public boolean isHasMyPlayer() {
    return hasMyPlayer;
  }

  public boolean isDashed() {
    return dashed;
  }

  public boolean isLatest() {
    return latest == 1;
  }

  public void setHasMyPlayer(boolean hasMyPlayer) {
    this.hasMyPlayer = hasMyPlayer;
  }

  public void setDashed(boolean dashed) {
    this.dashed = dashed;
  }

}
