package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/player_statistics_row.xml.
 */
public final class PlayerStatisticsRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView txtRank;
  public final TextView txtNameAndOrder;
  public final TextView txtValue;
  public final TextView txtMove;

  private PlayerStatisticsRowBinding(LinearLayout rootView,
      TextView txtRank,
      TextView txtNameAndOrder,
      TextView txtValue,
      TextView txtMove) {
    this.rootView = rootView;
    this.txtRank = txtRank;
    this.txtNameAndOrder = txtNameAndOrder;
    this.txtValue = txtValue;
    this.txtMove = txtMove;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlayerStatisticsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerStatisticsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_statistics_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerStatisticsRowBinding bind(View rootView) {
    return new PlayerStatisticsRowBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.txt_rank),
        (TextView) required(rootView, R.id.txt_name_and_order),
        (TextView) required(rootView, R.id.txt_value),
        (TextView) required(rootView, R.id.txt_move));
  }

  /**
   * Throws NullPointerException naming the view the layout lacks.
   */
  private static View required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
