/*
 * Loads game rankings through the injected RetrofitDataSource and shows them, a spinner or an
 * error on an IRankingsView. onCreate injects dependencies and calls retry. retry cancels any
 * earlier request, shows progress, and runs the request on a new thread with results observed on
 * the main thread. The list or the error, paired with the view, goes to onRankingsLoaded or
 * onError.
 */
package com.quadara.android.play.mvp.presenter;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.model.GameRanking;
import com.quadara.android.play.di.AppComponent;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.view.IRankingsView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingsPresenter extends BasePresenter<IRankingsView> {
    @Inject
    RetrofitDataSource retrofitDataSource;

    /**
     * Subscription of the current request; null until the first retry.
     */
    private Subscription reqSub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = App.Companion.getAppComponent();
        // Must precede retry, which dereferences retrofitDataSource.
        App.Companion.getAppComponent().inject(this);
        retry();
    }

    private void onRankingsLoaded(IRankingsView view, List<GameRanking> rankings) {
        view.showProgress(false);
        view.showRankings(rankings);
    }

    /**
     * The Throwable itself is dropped; the view only learns that loading failed.
     */
    private void onError(IRankingsView view, Throwable e) {
        view.showProgress(false);
        view.showError(true);
    }

    public void retry() {
        // Cancelling first means only the newest request can update the view, so repeated retry
        // calls do not stack results.
        if (reqSub != null) {
            reqSub.unsubscribe();
            reqSub = null;
        }
        viewIfExists().subscribe(view -> {
            view.showProgress(true);
            view.showError(false);
        });

        Observable req = retrofitDataSource.getRankings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // deliverLatestCache() wraps the request before subscribing. split routes the list or the
        // error, with the view, to the two private handlers.
        reqSub = ((Observable) deliverLatestCache().call(req)).subscribe(
                split(
                        this::onRankingsLoaded,
                        this::onError
                )
        );
    }

    // Entry points used by the callback classes of this package
    public static void onRankingsLoadedCallback(RankingsPresenter presenter, IRankingsView view, List rankings) {
        presenter.onRankingsLoaded(view, rankings);
    }

    public static void showLoading(IRankingsView view) {
        view.showProgress(true);
        view.showError(false);
    }

    public static void onLoadError(RankingsPresenter presenter, IRankingsView view, Throwable e) {
        presenter.onError(view, e);
    }
}
