/*
 * Inflates the statistics layout without a parent and binds its CoordinatorLayout root, its tabs
 * and a ViewPager2.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;

public final class ActivityStatisticsBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * The ViewPager2 is stored under the name and id coordinator, while the root is the
   * CoordinatorLayout.
   */
  public final ViewPager2 coordinator;

  public final TabLayout tabs;

  public ActivityStatisticsBinding(CoordinatorLayout rootView,
      TabLayout tabs, ViewPager2 coordinator) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.tabs = tabs;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityStatisticsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_statistics, null, false);
    // Arguments follow the constructor's order, tabs before the pager; each lookup is cast to its
    // parameter type, so pairing an id with the wrong slot fails with ClassCastException at
    // runtime.
    return new ActivityStatisticsBinding((CoordinatorLayout) root, root.findViewById(R.id.tabs),
        root.findViewById(R.id.coordinator));
  }
}
