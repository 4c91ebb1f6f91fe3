package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Wraps a single title view; no root reference is kept.
 */
public final class ListItemCourtHeaderBinding {
  public final TextView title;

  public ListItemCourtHeaderBinding(TextView title) {
    this.title = title;
  }
}
