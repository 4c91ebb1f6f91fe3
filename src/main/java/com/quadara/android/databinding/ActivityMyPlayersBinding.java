package com.quadara.android.databinding;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The root FrameLayout is not stored; tabs and pager are the only handles.
 */
public final class ActivityMyPlayersBinding {
  public final TabLayout tabs;

  public final ViewPager pager;

  public ActivityMyPlayersBinding(FrameLayout rootView, TabLayout tabs,
      ViewPager pager) {
    this.tabs = tabs;
    this.pager = pager;
  }
}
