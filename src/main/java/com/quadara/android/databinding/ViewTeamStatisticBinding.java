package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/view_team_statistic.xml.
 */
public final class ViewTeamStatisticBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;
  public final TextView txtTitle;
  public final TextView value;
  public final TextView txtValue;

  private ViewTeamStatisticBinding(LinearLayout rootView,
      TextView title,
      TextView txtTitle,
      TextView value,
      TextView txtValue) {
    this.rootView = rootView;
    this.title = title;
    this.txtTitle = txtTitle;
    this.value = value;
    this.txtValue = txtValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewTeamStatisticBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTeamStatisticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_team_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTeamStatisticBinding bind(View rootView) {
    return new ViewTeamStatisticBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.title),
        (TextView) required(rootView, R.id.txtTitle),
        (TextView) required(rootView, R.id.value),
        (TextView) required(rootView, R.id.txtValue));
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
