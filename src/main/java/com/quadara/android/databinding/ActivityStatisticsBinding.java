package com.quadara.android.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ActivityStatisticsBinding {
  /**
   * Despite its name, this field holds the ViewPager2, not the CoordinatorLayout root.
   */
  public final ViewPager2 coordinator;

  public final TabLayout tabs;

  public ActivityStatisticsBinding(CoordinatorLayout rootView,
      TabLayout tabs, ViewPager2 coordinator) {
    this.coordinator = coordinator;
    this.tabs = tabs;
  }
}
