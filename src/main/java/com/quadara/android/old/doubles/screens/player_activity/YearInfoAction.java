/*
 * Runs when a year's data arrives. It stores the YearInfo on the presenter, selects the first
 * category (the lowest categoryToId after sorting), then updates the view through three chains of
 * actions.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.YearInfo;

import rx.Observable;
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
        // categories must not be empty, or get(0) throws.
        doublePlayerActivityPresenter.selectedCategory = yearInfo2.categories.get(0);
        // Runs in order: stop progress, show the content, fill the player header, refresh the
        // star, then set the year controls.
        doublePlayerActivityPresenter.viewIfExists().doOnNext(new DoublePlayerViewAction(2)).doOnNext(new DoublePlayerViewAction(3)).doOnNext(new PlayerActivityClickHandler(yearInfo2)).doOnNext(new DoublePlayerCallbacks(doublePlayerActivityPresenter, 2)).doOnNext(new YearNavigationAction(doublePlayerActivityPresenter, year, yearInfo2)).subscribe();
        // Fills stats and then matches; both read the selectedCategory set above.
        doublePlayerActivityPresenter.viewIfExists().doOnNext(new DoublePlayerCallbacks(doublePlayerActivityPresenter, 3)).doOnNext(new DoublePlayerCallbacks(doublePlayerActivityPresenter, 4)).subscribe();
        // The spinner setup reruns each time the fragment becomes visible. The subscription is
        // kept on the presenter.
        doublePlayerActivityPresenter.subscription = doublePlayerActivityPresenter.viewIfExists().flatMap(new DoublePlayerViewAction(4)::<Observable<IDoublePlayerActivityView>>apply).subscribe(new CategorySpinnerAction(doublePlayerActivityPresenter, yearInfo2));
    }
}
