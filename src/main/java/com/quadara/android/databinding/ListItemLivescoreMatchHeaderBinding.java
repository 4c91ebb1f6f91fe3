package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Two text views, left and right; no root reference is stored.
 */
public final class ListItemLivescoreMatchHeaderBinding {
  public final TextView leftText;

  public final TextView rightText;

  public ListItemLivescoreMatchHeaderBinding(TextView leftText,
      TextView rightText) {
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
