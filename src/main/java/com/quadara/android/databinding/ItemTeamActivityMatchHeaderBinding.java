package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/item_team_activity_match_header.xml.
 */
public final class ItemTeamActivityMatchHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView leftText;
  public final TextView txtTournamentInfo;
  public final TextView rightText;
  public final TextView txtSubtitle;

  private ItemTeamActivityMatchHeaderBinding(LinearLayout rootView,
      TextView leftText,
      TextView txtTournamentInfo,
      TextView rightText,
      TextView txtSubtitle) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.txtTournamentInfo = txtTournamentInfo;
    this.rightText = rightText;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTeamActivityMatchHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTeamActivityMatchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_activity_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTeamActivityMatchHeaderBinding bind(View rootView) {
    return new ItemTeamActivityMatchHeaderBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.leftText),
        (TextView) required(rootView, R.id.txt_tournament_info),
        (TextView) required(rootView, R.id.rightText),
        (TextView) required(rootView, R.id.txt_subtitle));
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
