/*
 * Inflates the home layout without a parent and binds two Epoxy lists, a frame, a swipe-refresh
 * container and a progress bar looked up after construction.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;

/**
 * Holds two separate Epoxy lists, content and trendingPlayersList. The root FrameLayout passed in
 * is kept for getRoot().
 */
public final class ActivityHomeBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final EpoxyRecyclerView content;

  public final FrameLayout frame;

  public final SwipeRefreshLayout swipeRefresh;

  public final EpoxyRecyclerView trendingPlayersList;

  /**
   * Not a constructor argument: inflate sets it afterwards, and it is null if the layout has no
   * progressBar id.
   */
  public ProgressBar progressBar;

  public ActivityHomeBinding(FrameLayout rootView, EpoxyRecyclerView content,
      FrameLayout frame, SwipeRefreshLayout swipeRefresh,
      EpoxyRecyclerView trendingPlayersList) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.swipeRefresh = swipeRefresh;
    this.trendingPlayersList = trendingPlayersList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_home, null, false);
    // The root must be a FrameLayout or the cast throws. swipeRefresh comes from the swipe_refresh
    // id, and each lookup is cast to its parameter type, so an id on a view of another class fails
    // with ClassCastException.
    ActivityHomeBinding binding = new ActivityHomeBinding((FrameLayout) root, root.findViewById(R.id.content),
        root.findViewById(R.id.frame), root.findViewById(R.id.swipe_refresh), root.findViewById(R.id.trendingPlayersList));
    binding.progressBar = root.findViewById(R.id.progressBar);
    return binding;
  }
}
