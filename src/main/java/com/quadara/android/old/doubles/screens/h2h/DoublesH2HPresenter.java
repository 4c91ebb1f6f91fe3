/*
 * Presenter that loads the head-to-head data for team1Id and team2Id, which the activity assigns
 * before it calls loadData.
 */
package com.quadara.android.old.doubles.screens.h2h;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import request.RequestCallback;

public class DoublesH2HPresenter extends BaseErrorPresenter<IDoublesH2HView> {
    public static final int DEFAULT_ID = DEFAULT_CODE;

    @Inject
    public RetrofitDataSource dataSource;

    public int team1Id;
    public int team2Id;

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // dataSource is assigned only by this injection, so loadData needs onCreate to have run
        // first.
        App.Companion.getAppComponent().inject(this);
    }

    @Override
    public void loadData() {
        // The view is put into a loading state before the request starts.
        viewIfExists().subscribe(view -> {
            view.showError(false);
            view.showContent(false);
            view.showProgress(true);
        });
        // The request runs on a new thread, and its result comes back on the main thread: the
        // RequestCallback with code 0 receives the data and the one with code 1 receives the
        // error.
        dataSource.getDoublesH2H(team1Id, team2Id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback(this, 0), new RequestCallback(this, 1));
    }
}
