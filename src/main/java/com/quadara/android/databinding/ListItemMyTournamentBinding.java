package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_my_tournament.xml.
 */
public final class ListItemMyTournamentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textTitle;
  public final TextView textSubtitle;
  public final TextView textPoints;
  public final TextView textSingles;
  public final TextView textDoubles;

  private ListItemMyTournamentBinding(LinearLayout rootView,
      TextView textTitle,
      TextView textSubtitle,
      TextView textPoints,
      TextView textSingles,
      TextView textDoubles) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textPoints = textPoints;
    this.textSingles = textSingles;
    this.textDoubles = textDoubles;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemMyTournamentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemMyTournamentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemMyTournamentBinding bind(View rootView) {
    return new ListItemMyTournamentBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.textTitle),
        (TextView) required(rootView, R.id.textSubtitle),
        (TextView) required(rootView, R.id.textPoints),
        (TextView) required(rootView, R.id.textSingles),
        (TextView) required(rootView, R.id.textDoubles));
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
