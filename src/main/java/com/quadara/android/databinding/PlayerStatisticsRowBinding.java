package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Home and away values, a label and a percentage for one statistics row.
 */
public final class PlayerStatisticsRowBinding {
  public final TextView awayValue;

  public final TextView homeValue;

  public final TextView label;

  public final TextView percentage;

  public PlayerStatisticsRowBinding(TextView awayValue, TextView homeValue,
      TextView label, TextView percentage) {
    this.awayValue = awayValue;
    this.homeValue = homeValue;
    this.label = label;
    this.percentage = percentage;
  }
}
