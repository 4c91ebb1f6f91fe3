/*
 * Four distinct int constants, 1 to 4, naming emotion kinds.
 */
package com.quadara.android.old.model;

public class Emotion {

  public static final int LOVE = 1;
  public static final int UPS = 2;
  public static final int DOWNS = 3;
  public static final int KILLER = 4;

}
