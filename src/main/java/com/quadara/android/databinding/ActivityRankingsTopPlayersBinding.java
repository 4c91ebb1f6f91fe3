package com.quadara.android.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * container is a child FrameLayout separate from the root, which is not kept.
 */
public final class ActivityRankingsTopPlayersBinding {
  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public ActivityRankingsTopPlayersBinding(FrameLayout rootView,
      FrameLayout container, RecyclerView recyclerView) {
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
