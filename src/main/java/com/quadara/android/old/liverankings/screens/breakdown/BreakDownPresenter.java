/*
 * Loads one player's live-rankings breakdown and reports progress and failure to
 * BreakDownActivity. The activity sets playerId and type, then calls loadBreakdown. loadBreakdown
 * shows the progress bar, chooses the adult or junior endpoint by type, runs the request on the io
 * scheduler and observes it on the main thread. dataSource is null until onCreate injects it, so
 * loading before that point fails.
 */
package com.quadara.android.old.liverankings.screens.breakdown;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.presenter.BasePresenter;

import javax.inject.Inject;

import app.breakdown.BreakDownResultAction;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BreakDownPresenter extends BasePresenter<BreakDownMVPView> {

    /**
     * Equals the 0 that Bundle.getInt returns when the "player_id" extra is missing.
     */
    public static final int PLAYER_ID_NONE = 0;
    public static final int DEFAULT_TYPE = 0;

    @Inject
    public RetrofitDataSource dataSource;

    public int playerId = PLAYER_ID_NONE;
    public int type;

    public LiveRankingsBreakdownResponse breakdownResponse;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.Companion.getAppComponent().inject(this);
    }

    public final void loadBreakdown() {

        // viewIfExists emits only while a view is attached, and the view is cast to
        // BreakDownActivity, so this presenter works only with that activity.
        viewIfExists().subscribe(it -> {
            ((BreakDownActivity) it).showProgress(true);
        });

        Observable<LiveRankingsBreakdownResponse> observable;
        // Types 0 and 1 are adult rankings, anything else is junior
        switch (type) {
            case 0:
            case 1:
                observable = dataSource.getAdultLiveRankingsBreakdown(playerId);
                break;
            default:
                observable = dataSource.getJuniorLiveRankingsBreakdown(playerId);
                break;
        }

        // deliverLatestCache keeps the latest result or error and replays it when a view attaches
        // again, for example after rotation. split routes a value to the first action and an error
        // to the lambda, which hides the progress bar and shows the error layout.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<LiveRankingsBreakdownResponse>deliverLatestCache())
                .subscribe(split(
                        // Stores the response (on the error path this field keeps its previous
                        // value) and hands it to the Epoxy controller.
                        new BreakDownResultAction(this, 0),
                        (view, throwable) -> {
                            ((BreakDownActivity) view).showProgress(false);
                            ((BreakDownActivity) view).showError(true);
                        }));
    }
}
