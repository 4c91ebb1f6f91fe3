/*
 * A pair of strings, a symbol and a text, exposed through getters only.
 */
package com.quadara.android.old.model;

public class Highlight {

  public static final String TAG = Highlight.class.getName();

  String symbol;
  String text;

  /*******************
   * GETTER / SETTER *
   *******************/

  public String getSymbol() {
    return symbol;
  }

  public String getText() {
    return text;
  }
}
