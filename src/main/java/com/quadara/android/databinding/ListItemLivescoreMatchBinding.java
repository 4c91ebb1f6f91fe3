package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerLivescoreInfoView;

/**
 * View binding for layout/list_item_livescore_match.xml.
 */
public final class ListItemLivescoreMatchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PlayerLivescoreInfoView homeInfo;
  public final PlayerLivescoreInfoView awayInfo;

  private ListItemLivescoreMatchBinding(LinearLayout rootView,
      PlayerLivescoreInfoView homeInfo,
      PlayerLivescoreInfoView awayInfo) {
    this.rootView = rootView;
    this.homeInfo = homeInfo;
    this.awayInfo = awayInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemLivescoreMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemLivescoreMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_livescore_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemLivescoreMatchBinding bind(View rootView) {
    return new ListItemLivescoreMatchBinding((LinearLayout) rootView,
        (PlayerLivescoreInfoView) required(rootView, R.id.homeInfo),
        (PlayerLivescoreInfoView) required(rootView, R.id.awayInfo));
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
