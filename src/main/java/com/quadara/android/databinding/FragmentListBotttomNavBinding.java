package com.quadara.android.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * listContent is the nested binding for the shared list layout, paired here with the bottom
 * navigation bar.
 */
public final class FragmentListBotttomNavBinding {
  public final BottomNavigationView bottomNav;

  public final FragmentListEpoxyBinding listContent;

  public FragmentListBotttomNavBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNav, FragmentListEpoxyBinding listContent) {
    this.bottomNav = bottomNav;
    this.listContent = listContent;
  }
}
