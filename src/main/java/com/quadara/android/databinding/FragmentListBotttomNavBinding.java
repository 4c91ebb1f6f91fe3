package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadara.android.R;

/**
 * View binding for layout/fragment_list_botttom_nav.xml.
 */
public final class FragmentListBotttomNavBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FragmentListEpoxyBinding listContent;
  public final BottomNavigationView bottomNav;

  private FragmentListBotttomNavBinding(CoordinatorLayout rootView,
      FragmentListEpoxyBinding listContent,
      BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.bottomNav = bottomNav;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentListBotttomNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentListBotttomNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_botttom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListBotttomNavBinding bind(View rootView) {
    return new FragmentListBotttomNavBinding((CoordinatorLayout) rootView,
        FragmentListEpoxyBinding.bind(required(rootView, R.id.listContent)),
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
