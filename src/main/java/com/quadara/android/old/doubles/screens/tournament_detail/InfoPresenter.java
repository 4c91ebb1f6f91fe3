/*
 * Holds what InfoFragment needs: the tournament, which the fragment assigns directly, and a
 * RetrofitDataSource injected in onCreate.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.presenter.BasePresenter;

import javax.inject.Inject;

public class InfoPresenter extends BasePresenter<IInfoView> {
    public static final int DEFAULT_INDEX = 0;
    @Inject
    public RetrofitDataSource dataSource;
    public Tournament tournament;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // dataSource stays null until this injection runs, which is after super.onCreate.
        App.Companion.getAppComponent().inject(this);
    }
}
