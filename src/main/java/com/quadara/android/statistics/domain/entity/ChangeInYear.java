/*
 * Abstract result type with two subclasses. Delta carries an integer change and compares by that
 * value. New holds no data and is meant to be used through its single shared instance.
 */
package com.quadara.android.statistics.domain.entity;

public abstract class ChangeInYear {

  public static final class Delta extends ChangeInYear {
    public final int change;

    public Delta(int change) {
      this.change = change;
    }

    @Override
    public boolean equals(Object other) {
      if(this == other) return true;
      if(!(other instanceof Delta)) return false;
      Delta delta = (Delta)other;
      return this.change == delta.change;
    }

    @Override
    public int hashCode() {
      // Returns change itself, so Delta(5) hashes to 5, and equal deltas always share a hash.
      return this.change;
    }

    @Override
    public String toString() {
      return "Delta(change=" + this.change + ")";
    }
  }

  public static final class New extends ChangeInYear {
    /**
     * New overrides neither equals nor hashCode, so callers share this one instance and
     * comparisons work by identity.
     */
    public static final ChangeInYear.New INSTANCE = new ChangeInYear.New();
  }
}
