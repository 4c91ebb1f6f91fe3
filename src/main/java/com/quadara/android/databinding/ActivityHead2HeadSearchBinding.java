/*
 * Inflates the head-to-head search layout without a parent and binds its tab strip and ViewPager.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;

/**
 * The root FrameLayout is kept only for getRoot(); tabs and pager are the only handles.
 */
public final class ActivityHead2HeadSearchBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TabLayout tabs;

  public final ViewPager pager;

  public ActivityHead2HeadSearchBinding(FrameLayout rootView, TabLayout tabs,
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
    // No parent is passed, so the root comes back detached and its XML layout params are not
    // applied.
    View root = inflater.inflate(R.layout.activity_head_2_head_search, null, false);
    // The root must be a FrameLayout, else ClassCastException; missing tabs or pager ids give null
    // fields rather than an exception.
    return new ActivityHead2HeadSearchBinding((FrameLayout) root, root.findViewById(R.id.tabs),
        root.findViewById(R.id.pager));
  }
}
