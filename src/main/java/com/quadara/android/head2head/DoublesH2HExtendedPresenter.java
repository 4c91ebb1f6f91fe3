/*
 * Loads the doubles head-to-head data for four player ids and reports it to the attached view. The
 * activity must set the four ids before calling loadData, and onCreate must have injected
 * dataSource first. Ids left unset stay 0.
 */
package com.quadara.android.head2head;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter;
import com.quadara.android.old.doubles.screens.h2h.IDoublesH2HView;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import javax.inject.Inject;

import listeners.ViewClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoublesH2HExtendedPresenter extends BaseErrorPresenter<IDoublesH2HView> {

    public static final int NO_ID = 0;
    @Inject
    public RetrofitDataSource dataSource;
    public int player1Id = NO_ID;
    public int player2Id = NO_ID;
    public int player3Id = NO_ID;
    public int player4Id = NO_ID;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.Companion.getAppComponent().inject(this);
    }

    @Override
    public final void loadData() {
        // Before the request, the view, if attached, hides error and content and shows progress.
        viewIfExists().subscribe(view -> {
            view.showError(false);
            view.showContent(false);
            view.showProgress(true);
        });
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // first listener (tag 0) gets each emitted value, and the second (tag 1) gets any error.
        dataSource.getDoublesH2HExtended(player1Id, player2Id, player3Id, player4Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewClickListener(this, 0), new ViewClickListener(this, 1));
    }
}
