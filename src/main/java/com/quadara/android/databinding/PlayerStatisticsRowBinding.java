/*
 * Binds a statistics row's four text views and exposes each one under two names.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.quadara.android.R;

public final class PlayerStatisticsRowBinding {
  public final TextView awayValue;

  public final TextView homeValue;

  public final TextView label;

  public final TextView percentage;

  /**
   * The same four views under the row layout's ids, in constructor order.
   */
  public final TextView txtMove;

  public final TextView txtNameAndOrder;

  public final TextView txtRank;

  public final TextView txtValue;

  public PlayerStatisticsRowBinding(TextView awayValue, TextView homeValue,
      TextView label, TextView percentage) {
    this.awayValue = awayValue;
    this.homeValue = homeValue;
    this.label = label;
    this.percentage = percentage;
    this.txtMove = awayValue;
    this.txtNameAndOrder = homeValue;
    this.txtRank = label;
    this.txtValue = percentage;
  }

  public static PlayerStatisticsRowBinding bind(View rootView) {
    // Ids map to fields by position: txt_move becomes awayValue, txt_name_and_order homeValue,
    // txt_rank label and txt_value percentage. Missing ids give null fields rather than an
    // exception.
    return new PlayerStatisticsRowBinding(rootView.findViewById(R.id.txt_move), rootView.findViewById(R.id.txt_name_and_order),
        rootView.findViewById(R.id.txt_rank), rootView.findViewById(R.id.txt_value));
  }
}
