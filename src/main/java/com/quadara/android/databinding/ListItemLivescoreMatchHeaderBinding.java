/*
 * Binds leftText and rightText of a livescore header row by id, without keeping the root.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.quadara.android.R;

public final class ListItemLivescoreMatchHeaderBinding {
  public final TextView leftText;

  public final TextView rightText;

  public ListItemLivescoreMatchHeaderBinding(TextView leftText,
      TextView rightText) {
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public static ListItemLivescoreMatchHeaderBinding bind(View rootView) {
    // The lookups are unchecked: a missing id gives a null field rather than an exception.
    return new ListItemLivescoreMatchHeaderBinding(rootView.findViewById(R.id.leftText),
        rootView.findViewById(R.id.rightText));
  }
}
