/*
 * Wraps a single MatchHighlightGroup under topic, readable through a getter only.
 */
package com.quadara.android.old.model;

public class HighlightTopic {

  MatchHighlightGroup topic;

  /*******************
   * GETTER / SETTER *
   *******************/

  public MatchHighlightGroup getTopic() {
    return topic;
  }
}
