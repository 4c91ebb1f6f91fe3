/*
 * Supplies BaseMatchesPresenter with the singles match stream for the current tournament, fetched
 * through the injected RetrofitDataSource.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.livescores.domain.LivescoresRepository;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import javax.inject.Inject;

import rx.Observable;

public class SinglesPresenter extends BaseMatchesPresenter {

    @Inject
    public LivescoresRepository repository;

    @Inject
    public RetrofitDataSource dataSource;

    @Override
    public LivescoresRepository getLivescoresRepository() {
        return repository;
    }

    @Override
    public RetrofitDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public Observable getLivescoreStream() {
        return dataSource.getTournamentSingles(getTournament().getTournament_id());
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection runs after super.onCreate, so repository and dataSource stay null until this
        // line; getLivescoreStream needs them set first.
        App.Companion.getAppComponent().inject(this);
    }
}
