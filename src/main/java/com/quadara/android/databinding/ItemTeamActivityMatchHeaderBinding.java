/*
 * Binds leftText and rightText from a row by id; it keeps no root and does not implement
 * ViewBinding.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.quadara.android.R;

public final class ItemTeamActivityMatchHeaderBinding {
  public final TextView leftText;

  public final TextView rightText;

  public ItemTeamActivityMatchHeaderBinding(TextView leftText, TextView rightText) {
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public static ItemTeamActivityMatchHeaderBinding bind(View rootView) {
    // Missing ids leave null fields; nothing here throws for them.
    return new ItemTeamActivityMatchHeaderBinding(rootView.findViewById(R.id.leftText),
        rootView.findViewById(R.id.rightText));
  }
}
