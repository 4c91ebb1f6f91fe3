package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;

/**
 * View binding for layout/activity_home.xml.
 */
public final class ActivityHomeBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;
  public final FrameLayout frame;
  public final EpoxyRecyclerView content;
  public final EpoxyRecyclerView trendingPlayersList;
  public final ProgressBar progressBar;

  private ActivityHomeBinding(FrameLayout rootView,
      SwipeRefreshLayout swipeRefresh,
      FrameLayout frame,
      EpoxyRecyclerView content,
      EpoxyRecyclerView trendingPlayersList,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.frame = frame;
    this.content = content;
    this.trendingPlayersList = trendingPlayersList;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    return new ActivityHomeBinding((FrameLayout) rootView,
        (SwipeRefreshLayout) required(rootView, R.id.swipe_refresh),
        (FrameLayout) required(rootView, R.id.frame),
        (EpoxyRecyclerView) required(rootView, R.id.content),
        (EpoxyRecyclerView) required(rootView, R.id.trendingPlayersList),
        (ProgressBar) required(rootView, R.id.progressBar));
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
