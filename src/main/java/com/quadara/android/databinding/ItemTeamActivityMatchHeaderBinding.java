package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Two text views, left and right; no root reference is stored.
 */
public final class ItemTeamActivityMatchHeaderBinding {
  public final TextView leftText;

  public final TextView rightText;

  public ItemTeamActivityMatchHeaderBinding(TextView leftText, TextView rightText) {
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
