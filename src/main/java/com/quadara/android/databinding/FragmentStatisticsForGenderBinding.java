/*
 * Binds an already inflated tree with a CoordinatorLayout root, a bottom navigation view under
 * bottom_bar_filter, and list content found under the content id.
 */
package com.quadara.android.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadara.android.R;

public final class FragmentStatisticsForGenderBinding {
  public final BottomNavigationView bottomNav;

  public final FragmentListEpoxyBinding content;

  public FragmentStatisticsForGenderBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNav, FragmentListEpoxyBinding content) {
    this.bottomNav = bottomNav;
    this.content = content;
  }

  public static FragmentStatisticsForGenderBinding bind(View rootView) {
    // A wrong root type throws ClassCastException, and the content bind throws
    // NullPointerException naming its first missing view; bottomNav is simply null when
    // bottom_bar_filter is absent.
    return new FragmentStatisticsForGenderBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.bottom_bar_filter),
        FragmentListEpoxyBinding.bind(rootView.findViewById(R.id.content)));
  }
}
