/*
 * Enables year navigation within bounds. Back is allowed while the year is above meta's bottom
 * year, forward while it is below the presenter's current year. For a bottom year of 2015 and a
 * current year of 2020: 2020 gives back only, 2015 gives forward only, 2017 gives both.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.YearInfo;

import rx.functions.Action1;

public final class YearNavigationAction implements Action1<IDoublePlayerActivityView> {
    public final DoublePlayerActivityPresenter presenter;
    public final int year;
    public final YearInfo info;

    public YearNavigationAction(DoublePlayerActivityPresenter presenter, int year, YearInfo info) {
        this.presenter = presenter;
        this.year = year;
        this.info = info;
    }

    @Override
    public final void call(IDoublePlayerActivityView iDoublePlayerActivityView) {
        boolean canLoadPrev = year > info.meta.getBottom_year();
        boolean canLoadNext = year < presenter.currentYear;
        ((DoublePlayerActivityFragment) iDoublePlayerActivityView).updateYearControls(year, canLoadPrev, canLoadNext);
    }
}
