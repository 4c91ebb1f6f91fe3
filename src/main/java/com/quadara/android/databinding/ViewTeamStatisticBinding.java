/*
 * Inflates a team statistic view and exposes its value text, plus txtTitle and txtValue looked up
 * afterwards.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadara.android.R;

public final class ViewTeamStatisticBinding {
  public final TextView value;

  /**
   * txtTitle and txtValue are set only by inflate and are null for a direct construction or
   * missing ids.
   */
  public TextView txtTitle;

  public TextView txtValue;

  public ViewTeamStatisticBinding(TextView title, TextView value) {
    this.value = value;
  }

  public static ViewTeamStatisticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; attachment needs attachToParent true and then a non-null parent.
    View root = inflater.inflate(R.layout.view_team_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewTeamStatisticBinding binding = new ViewTeamStatisticBinding(root.findViewById(R.id.title), root.findViewById(R.id.value));
    binding.txtTitle = root.findViewById(R.id.txtTitle);
    binding.txtValue = root.findViewById(R.id.txtValue);
    return binding;
  }
}
