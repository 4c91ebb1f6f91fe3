package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * The title argument is accepted, but only value is kept.
 */
public final class ViewTeamStatisticBinding {
  public final TextView value;

  public ViewTeamStatisticBinding(TextView title, TextView value) {
    this.value = value;
  }
}
