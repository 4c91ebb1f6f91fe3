/*
 * ButterKnife binder for LiveRankingsActivity. The constructor finds the tab layout, the view
 * pager and the four filter buttons in the given root view and stores them in the activity's
 * fields. Each lookup throws if the view is absent or of another type. ButterKnife.bind(this) in
 * onCreate runs it, so the bind must follow setOwnContentView for the ids to be found.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

public class LiveRankingsActivity_ViewBinding implements Unbinder {
  public LiveRankingsActivity_ViewBinding(LiveRankingsActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // castView checks that the found view is a ViewPager before it is assigned.
    target.viewpager = Utils.castView(
        Utils.findRequiredView(source, R.id.view_pager, "field 'viewpager'"), R.id.view_pager, "field 'viewpager'", ViewPager.class);
    target.btnAll = Utils.castView(
        Utils.findRequiredView(source, R.id.btnAll, "field 'btnAll'"), R.id.btnAll, "field 'btnAll'", OwnRadioButton.class);
    target.btnUp = Utils.castView(
        Utils.findRequiredView(source, R.id.btnUp, "field 'btnUp'"), R.id.btnUp, "field 'btnUp'", OwnRadioButton.class);
    target.btnDown = Utils.castView(
        Utils.findRequiredView(source, R.id.btnDown, "field 'btnDown'"), R.id.btnDown, "field 'btnDown'", OwnRadioButton.class);
    target.btnPlaying = Utils.castView(
        Utils.findRequiredView(source, R.id.btnPlaying, "field 'btnPlaying'"), R.id.btnPlaying, "field 'btnPlaying'", OwnRadioButton.class);
  }

  @Override
  public void unbind() {
    // The constructor keeps no reference to the target, so there is nothing to clear.
  }
}
