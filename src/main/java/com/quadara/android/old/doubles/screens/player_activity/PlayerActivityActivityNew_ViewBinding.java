/*
 * Binds the three views of PlayerActivityActivityNew by id from the source view into the target's
 * fields. ButterKnife's required lookups throw if a view is missing or has the wrong type, so the
 * layout must contain tab_layout, view_pager and spinner_categories. The field name strings are
 * used only in those error messages.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;

public class PlayerActivityActivityNew_ViewBinding implements Unbinder {
    public PlayerActivityActivityNew_ViewBinding(PlayerActivityActivityNew target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.spinnerCategories = Utils.castView(Utils.findRequiredView(source, R.id.spinner_categories, "field 'spinnerCategories'"), R.id.spinner_categories, "field 'spinnerCategories'", Spinner.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
