package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;

/**
 * View binding for layout/activity_statistics.xml.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final TabLayout tabs;
  public final ViewPager2 coordinator;

  private ActivityStatisticsBinding(CoordinatorLayout rootView,
      TabLayout tabs,
      ViewPager2 coordinator) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.coordinator = coordinator;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStatisticsBinding bind(View rootView) {
    return new ActivityStatisticsBinding((CoordinatorLayout) rootView,
        (TabLayout) required(rootView, R.id.tabs),
        (ViewPager2) required(rootView, R.id.coordinator));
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
