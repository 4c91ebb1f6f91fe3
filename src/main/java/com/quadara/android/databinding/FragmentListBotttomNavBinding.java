/*
 * Binds an already inflated tree: a CoordinatorLayout root, a bottom navigation view found under
 * bottom_bar_filter, and nested list content.
 */
package com.quadara.android.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadara.android.R;

public final class FragmentListBotttomNavBinding {
  public final BottomNavigationView bottomNav;

  public final FragmentListEpoxyBinding listContent;

  public FragmentListBotttomNavBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNav, FragmentListEpoxyBinding listContent) {
    this.bottomNav = bottomNav;
    this.listContent = listContent;
  }

  public static FragmentListBotttomNavBinding bind(View rootView) {
    // The root cast throws ClassCastException for other types, and the list content bind throws
    // NullPointerException for its first missing required view, while a missing bottom_bar_filter
    // just leaves bottomNav null.
    return new FragmentListBotttomNavBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.bottom_bar_filter),
        FragmentListEpoxyBinding.bind(rootView.findViewById(R.id.listContent)));
  }
}
