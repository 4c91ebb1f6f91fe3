/*
 * Sets up the category selector on the doubles player screen from a YearInfo. With exactly one
 * category it hides the spinner and shows that category's name as the action bar title. Otherwise
 * it shows the spinner with every category name, selects the presenter's current category and
 * attaches a selection listener. It runs as an Action1 on the view, which it casts to
 * DoublePlayerActivityFragment, and the fragment's host to PlayerActivityActivityNew.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;

import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.TournamentsCategoryDetail;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.YearInfo;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public final class CategorySpinnerAction implements Action1<IDoublePlayerActivityView> {
    public final DoublePlayerActivityPresenter presenter;
    public final YearInfo info;

    public CategorySpinnerAction(DoublePlayerActivityPresenter presenter, YearInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public final void call(IDoublePlayerActivityView iDoublePlayerActivityView) {
        YearInfo yearInfo = info;
        // A single category is shown in the action bar instead of the spinner
        if (yearInfo.categories.size() == 1) {
            String categoryName = yearInfo.categories.get(0).categoryName;
            PlayerActivityActivityNew playerActivityActivity = (PlayerActivityActivityNew) ((DoublePlayerActivityFragment) iDoublePlayerActivityView).getActivity();
            playerActivityActivity.spinnerCategories.setVisibility(View.GONE);
            playerActivityActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            playerActivityActivity.getSupportActionBar().setTitle(categoryName);
            return;
        }
        // Names are added in the same order as the categories, so spinner position i matches index
        // i of yearInfo.categories.
        ArrayList<String> cats = new ArrayList();
        Iterator it = yearInfo.categories.iterator();
        while (it.hasNext()) {
            cats.add(((TournamentsCategoryDetail) it.next()).categoryName);
        }
        // indexOf compares against the presenter's selected category; YearInfoAction sets that to
        // the first element, which gives 0.
        int categoryIndex = yearInfo.categories.indexOf(presenter.selectedCategory);

        DoublePlayerActivityFragment doublePlayerActivityFragment = (DoublePlayerActivityFragment) iDoublePlayerActivityView;
        PlayerActivityActivityNew playerActivityActivity = (PlayerActivityActivityNew) doublePlayerActivityFragment.getActivity();
        playerActivityActivity.spinnerCategories.setVisibility(View.VISIBLE);
        // The title is turned off here and on in the single-category branch, so each branch resets
        // what the other set.
        playerActivityActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The adapter is an inner class of the fragment, so it is created through this fragment
        // instance.
        playerActivityActivity.spinnerCategories.setAdapter(doublePlayerActivityFragment.new CategoriesAdapter(playerActivityActivity,0,cats));
        playerActivityActivity.spinnerCategories.setSelection(categoryIndex);
        // The listener is built around the same fragment that owns the adapter.
        playerActivityActivity.spinnerCategories.setOnItemSelectedListener(new DoublePlayerActivityFragment.CategorySelectedListener(doublePlayerActivityFragment));

    }
}
