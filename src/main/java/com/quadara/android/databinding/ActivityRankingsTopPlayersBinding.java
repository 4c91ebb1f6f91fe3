/*
 * Inflates the top-players rankings layout without a parent and binds its container frame, its
 * RecyclerView and a progress frame set after construction.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadara.android.R;

/**
 * container is a child FrameLayout separate from the root, which is kept for getRoot().
 */
public final class ActivityRankingsTopPlayersBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout container;

  public final RecyclerView recyclerView;

  /**
   * Assigned only in inflate after the constructor; null when built directly or when the layout
   * lacks layoutProgress.
   */
  public FrameLayout layoutProgress;

  public ActivityRankingsTopPlayersBinding(FrameLayout rootView,
      FrameLayout container, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRankingsTopPlayersBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and its XML layout params are not
    // applied until the caller attaches it.
    View root = inflater.inflate(R.layout.activity_rankings_top_players, null, false);
    // The root must be a FrameLayout; container and recyclerView are cast to their parameter
    // types, and a missing id leaves the field null.
    ActivityRankingsTopPlayersBinding binding = new ActivityRankingsTopPlayersBinding((FrameLayout) root,
        root.findViewById(R.id.container), root.findViewById(R.id.recyclerView));
    binding.layoutProgress = root.findViewById(R.id.layoutProgress);
    return binding;
  }
}
