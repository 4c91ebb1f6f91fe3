package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadara.android.R;

/**
 * View binding for layout/fragment_statistics_for_gender.xml.
 */
public final class FragmentStatisticsForGenderBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FragmentListEpoxyBinding content;
  public final BottomNavigationView bottomNav;

  private FragmentStatisticsForGenderBinding(CoordinatorLayout rootView,
      FragmentListEpoxyBinding content,
      BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.content = content;
    this.bottomNav = bottomNav;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentStatisticsForGenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStatisticsForGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics_for_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStatisticsForGenderBinding bind(View rootView) {
    return new FragmentStatisticsForGenderBinding((CoordinatorLayout) rootView,
        FragmentListEpoxyBinding.bind(required(rootView, R.id.content)),
        (BottomNavigationView) required(rootView, R.id.bottom_bar_filter));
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
