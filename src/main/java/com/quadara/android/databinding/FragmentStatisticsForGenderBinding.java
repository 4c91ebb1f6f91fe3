package com.quadara.android.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * content is the nested shared list binding, paired here with a bottom navigation bar.
 */
public final class FragmentStatisticsForGenderBinding {
  public final BottomNavigationView bottomNav;

  public final FragmentListEpoxyBinding content;

  public FragmentStatisticsForGenderBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNav, FragmentListEpoxyBinding content) {
    this.bottomNav = bottomNav;
    this.content = content;
  }
}
