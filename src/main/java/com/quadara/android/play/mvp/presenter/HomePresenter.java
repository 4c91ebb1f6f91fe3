/*
 * Loads user game info through the injected RetrofitDataSource and shows its progress, data or
 * failure on an IHomeView. onCreate injects dependencies and then starts downloadHome.
 * downloadHome cancels any earlier request, shows progress, and runs the new request on a new
 * thread with results observed on the Android main thread. The outcome goes with the view to
 * infoDownloaded or infoDownloadError. reqSub holds the live request, so a repeat call replaces it
 * rather than adding another.
 */
package com.quadara.android.play.mvp.presenter;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.model.UserGameInfo;
import com.quadara.android.play.di.AppComponent;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.view.IHomeView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<IHomeView> {
    public static final String TAG = "com.quadara.android.play.mvp.presenter.HomePresenter";
    @Inject
    RetrofitDataSource retrofitDataSource;

    /**
     * Subscription of the request in flight, or null before the first download; downloadHome
     * cancels and replaces it.
     */
    private Subscription reqSub;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppComponent appComponent = App.Companion.getAppComponent();
        // Injection must come before downloadHome, which dereferences retrofitDataSource and would
        // otherwise throw NullPointerException.
        App.Companion.getAppComponent().inject(this);
        downloadHome();
    }

    private void infoDownloaded(IHomeView view, UserGameInfo info) {
        // The empty state is shown when the best-games list has zero entries; the info is passed
        // to the view either way.
        view.showEmpty(info.getBest_games().size() == 0);
        view.showGameInfo(info);
        view.showProgress(false);
    }

    private void infoDownloadError(IHomeView view, Throwable error) {
        view.showProgress(false);
        view.showError(true);
    }

    public void downloadHome() {
        // Unsubscribing the earlier request keeps a slow older response from reaching the view
        // after a new download has started.
        if (reqSub != null) {
            reqSub.unsubscribe();
            reqSub = null;
        }
        viewIfExists().subscribe(view -> {
            view.showError(false);
            view.showProgress(true);
        });

        Observable req = retrofitDataSource.getUserGameInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // The request passes through the deliverLatestCache() transformer before subscribing.
        // split hands each outcome, paired with the view, to infoDownloaded or infoDownloadError.
        reqSub = ((Observable) deliverLatestCache().call(req)).subscribe(
                split(
                        this::infoDownloaded,
                        this::infoDownloadError
                )
        );
    }

    // Entry points used by the callback classes of this package
    public static void onDownloadError(HomePresenter presenter, IHomeView view, Throwable error) {
        presenter.infoDownloadError(view, error);
    }

    public static void showLoading(IHomeView view) {
        view.showError(false);
        view.showProgress(true);
    }

    public static void onInfoDownloaded(HomePresenter presenter, IHomeView view, UserGameInfo info) {
        presenter.infoDownloaded(view, info);
    }
}
