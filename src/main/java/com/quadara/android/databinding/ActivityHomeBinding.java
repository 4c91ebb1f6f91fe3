package com.quadara.android.databinding;

import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds two separate Epoxy lists, content and trendingPlayersList. The root FrameLayout passed in
 * is not stored.
 */
public final class ActivityHomeBinding {
  public final EpoxyRecyclerView content;

  public final FrameLayout frame;

  public final SwipeRefreshLayout swipeRefresh;

  public final EpoxyRecyclerView trendingPlayersList;

  public ActivityHomeBinding(FrameLayout rootView, EpoxyRecyclerView content,
      FrameLayout frame, SwipeRefreshLayout swipeRefresh,
      EpoxyRecyclerView trendingPlayersList) {
    this.content = content;
    this.frame = frame;
    this.swipeRefresh = swipeRefresh;
    this.trendingPlayersList = trendingPlayersList;
  }
}
