package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Wraps a single info text view; no root reference is kept.
 */
public final class ListItemCourtMatchInfoBinding {
  public final TextView info;

  public ListItemCourtMatchInfoBinding(TextView info) {
    this.info = info;
  }
}
