package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_my_tournament_header.xml.
 */
public final class ListItemMyTournamentHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView txtLabel;
  public final TextView headerTitle;

  private ListItemMyTournamentHeaderBinding(LinearLayout rootView,
      TextView txtLabel,
      TextView headerTitle) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.headerTitle = headerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemMyTournamentHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemMyTournamentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_tournament_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemMyTournamentHeaderBinding bind(View rootView) {
    return new ListItemMyTournamentHeaderBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.txtLabel),
        (TextView) required(rootView, R.id.headerTitle));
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
