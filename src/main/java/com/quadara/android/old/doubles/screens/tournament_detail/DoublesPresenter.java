/*
 * Provides the doubles variant of BaseMatchesPresenter. Its data source and livescore repository
 * are filled by injection in onCreate and returned by the overridden getters. Its livescore stream
 * requests the doubles matches for the current tournament's id.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.livescores.domain.LivescoresRepository;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import javax.inject.Inject;

import rx.Observable;

public class DoublesPresenter extends BaseMatchesPresenter {

    @Inject
    public RetrofitDataSource retrofitDataSource;

    @Inject
    public LivescoresRepository livescoresRepository;

    @Override
    public final LivescoresRepository getLivescoresRepository() {
        return livescoresRepository;
    }

    @Override
    public final RetrofitDataSource getDataSource() {
        return retrofitDataSource;
    }

    @Override
    public final Observable getLivescoreStream() {
        return this.retrofitDataSource.getTournamentDoubles(this.getTournament().getTournament_id());
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection runs after super.onCreate, so until this line both fields, and the getters
        // that return them, give null.
        App.Companion.getAppComponent().inject(this);
    }
}
