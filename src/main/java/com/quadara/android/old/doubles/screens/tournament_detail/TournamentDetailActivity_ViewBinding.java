/*
 * Binds the activity's tab layout, view pager, filter bar and five filter buttons, looking each
 * one up by id in the given root view. ButterKnife.bind in TournamentDetailActivity.onCreate
 * creates this class to do that.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

public class TournamentDetailActivity_ViewBinding implements Unbinder {
    public TournamentDetailActivity_ViewBinding(TournamentDetailActivity activity, View view) {
        // Each lookup is required: a missing id throws at once with the quoted field description.
        // castView throws in the same way when the found view is not of the expected class. The
        // fields are assigned directly, so they must stay non-private in the activity.
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.layoutTabBar = Utils.findRequiredView(view, R.id.layoutTabbar, "field 'layoutTabBar'");
        activity.btnAll = Utils.castView(Utils.findRequiredView(view, R.id.btnAll, "field 'btnAll'"), R.id.btnAll, "field 'btnAll'", OwnRadioButton.class);
        activity.btnLatest = Utils.castView(Utils.findRequiredView(view, R.id.btnLatest, "field 'btnLatest'"), R.id.btnLatest, "field 'btnLatest'", OwnRadioButton.class);
        activity.btnMainDraw = Utils.castView(Utils.findRequiredView(view, R.id.btnMainDraw, "field 'btnMainDraw'"), R.id.btnMainDraw, "field 'btnMainDraw'", OwnRadioButton.class);
        activity.btnQuali = Utils.castView(Utils.findRequiredView(view, R.id.btnQuali, "field 'btnQuali'"), R.id.btnQuali, "field 'btnQuali'", OwnRadioButton.class);
        activity.btnMyPlayers = Utils.castView(Utils.findRequiredView(view, R.id.btnMyPlayers, "field 'btnMyPlayers'"), R.id.btnMyPlayers, "field 'btnMyPlayers'", OwnRadioButton.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
