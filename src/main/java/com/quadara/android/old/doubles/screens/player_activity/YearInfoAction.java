package com.quadara.android.old.doubles.screens.player_activity;

import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.YearInfo;

import rx.functions.Action1;

public final class YearInfoAction implements Action1<YearInfo> {
    public final DoublePlayerActivityPresenter presenter;
    public final int year;

    public YearInfoAction(DoublePlayerActivityPresenter presenter, int year) {
        this.presenter = presenter;
        this.year = year;
    }

    @Override
    public final void call(YearInfo yearInfo2) {
        DoublePlayerActivityPresenter doublePlayerActivityPresenter = presenter;
        doublePlayerActivityPresenter.yearInfo = yearInfo2;
        // The first category after sorting becomes the selection. An empty categories list throws
        // IndexOutOfBoundsException here.
        doublePlayerActivityPresenter.selectedCategory = yearInfo2.categories.get(0);
        // Hides progress, then shows content, then fills the header, star icon and year controls,
        // in that order.
        doublePlayerActivityPresenter.viewIfExists().a(new DoublePlayerViewAction(2)).a(new DoublePlayerViewAction(3)).a(new PlayerActivityClickHandler(yearInfo2)).a(new DoublePlayerCallbacks(doublePlayerActivityPresenter, 2)).a(new YearNavigationAction(doublePlayerActivityPresenter, year, yearInfo2)).m();
        doublePlayerActivityPresenter.viewIfExists().a(new DoublePlayerCallbacks(doublePlayerActivityPresenter, 3)).a(new DoublePlayerCallbacks(doublePlayerActivityPresenter, 4)).m();
        // The new subscription replaces whatever the presenter held before.
        doublePlayerActivityPresenter.subscription = doublePlayerActivityPresenter.viewIfExists().e(new DoublePlayerViewAction(4)).l(new CategorySpinnerAction(doublePlayerActivityPresenter, yearInfo2));
    }
}
