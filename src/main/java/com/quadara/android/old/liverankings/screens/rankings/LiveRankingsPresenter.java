/*
 * Loads live rankings for one tour and country and pushes them to the rankings screen. onCreate
 * must run first, because it injects the data source that loadRankings reads, and rankingsTourId
 * and countryCode must be set before each load. loadRankings fetches on a new background thread,
 * observes the result on the main thread, and routes it either to showRankings or to the error
 * branch. One subscription field tracks the current load and is released in onDestroy.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.os.Bundle;
import android.view.View;

import com.quadara.android.App;
import com.quadara.android.old.model.LiveRanking;
import com.quadara.android.play.di.AppComponent;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveRankingsPresenter extends BasePresenter<LiveRankingsMVPView> {

    public static final int DEFAULT_OFFSET = 0;

    @Inject
    public RetrofitDataSource dataSource;
    /**
     * Holds the current load, or null before the first one; each new load cancels it, so only the
     * latest request can reach the view.
     */
    public Subscription subscription = null;
    public int rankingsTourId;
    public String countryCode;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        AppComponent appComponent = App.Companion.getAppComponent();
        appComponent.inject(this);
    }

    public final void loadRankings() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Every view callback here casts to LiveRakingsFragment, so the attached view must be that
        // fragment.
        viewIfExists().subscribe(view -> ((LiveRakingsFragment) view).showProgress(true));
        Observable<List<LiveRanking>> dataToObserver = dataSource
                .getLiveRankings(rankingsTourId, countryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // Both outcomes turn the progress indicator off; a failure also shows the error state and
        // leaves the list untouched.
        subscription = this.<List<LiveRanking>>deliverLatestCache()
                .call(dataToObserver)
                .subscribe(split(LiveRankingsPresenter::showRankings,
                        (view, error) -> {
                            ((LiveRakingsFragment) view).showProgress(false);
                            ((LiveRakingsFragment) view).showError(true);
                        }));
    }

    public static void showRankings(LiveRankingsMVPView view, List<LiveRanking> rankings) {
        rankings.size();
        ((LiveRakingsFragment) view).showProgress(false);
        ((LiveRakingsFragment) view).showError(false);
        // An empty result only reveals the empty-text view; a non-empty one hides it, hands the
        // list to the adapter, redraws and scrolls back to the top.
        if (rankings.isEmpty()) {
            ((LiveRakingsFragment) view).txtEmpty.setVisibility(View.VISIBLE);
        } else {
            ((LiveRakingsFragment) view).txtEmpty.setVisibility(View.GONE);
            ((LiveRakingsFragment) view).list.setVisibility(View.VISIBLE);
            ((LiveRakingsFragment) view).adapter.items = rankings;
            ((LiveRakingsFragment) view).adapter.notifyDataSetChanged();
            ((LiveRakingsFragment) view).list.scrollToPosition(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
