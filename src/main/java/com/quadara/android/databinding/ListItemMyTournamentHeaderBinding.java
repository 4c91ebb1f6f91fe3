package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Wraps a single label view; no root reference is kept.
 */
public final class ListItemMyTournamentHeaderBinding {
  public final TextView txtLabel;

  public ListItemMyTournamentHeaderBinding(TextView txtLabel) {
    this.txtLabel = txtLabel;
  }
}
