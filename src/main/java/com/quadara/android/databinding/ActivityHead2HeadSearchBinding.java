package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;

/**
 * View binding for layout/activity_head_2_head_search.xml.
 */
public final class ActivityHead2HeadSearchBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TabLayout tabs;
  public final ViewPager pager;

  private ActivityHead2HeadSearchBinding(FrameLayout rootView,
      TabLayout tabs,
      ViewPager pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityHead2HeadSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHead2HeadSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_head_2_head_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHead2HeadSearchBinding bind(View rootView) {
    return new ActivityHead2HeadSearchBinding((FrameLayout) rootView,
        (TabLayout) required(rootView, R.id.tabs),
        (ViewPager) required(rootView, R.id.pager));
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
