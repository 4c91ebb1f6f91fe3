package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/activity_rankings_top_players.xml.
 */
public final class ActivityRankingsTopPlayersBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout container;
  public final RecyclerView recyclerView;
  public final FrameLayout layoutProgress;

  private ActivityRankingsTopPlayersBinding(FrameLayout rootView,
      FrameLayout container,
      RecyclerView recyclerView,
      FrameLayout layoutProgress) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.layoutProgress = layoutProgress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRankingsTopPlayersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRankingsTopPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rankings_top_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRankingsTopPlayersBinding bind(View rootView) {
    return new ActivityRankingsTopPlayersBinding((FrameLayout) rootView,
        (FrameLayout) required(rootView, R.id.container),
        (RecyclerView) required(rootView, R.id.recyclerView),
        (FrameLayout) required(rootView, R.id.layoutProgress));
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
