/*
 * Builds the GameHelper from the remote data source, the Application and the shared-preferences
 * source; as a @Singleton binding, all consumers of one component share that instance.
 */
package com.quadara.android.play.di;

import android.app.Application;

import com.quadara.android.old.model.game.GameHelper;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.datasource.SharedPreferencesDataSource;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class GameModule {

    @Provides
    @Singleton
    public GameHelper provideGameHelper(RetrofitDataSource retrofitDataSource, Application app,
                                 SharedPreferencesDataSource sharedPreferencesDataSource) {
        return new GameHelper(retrofitDataSource, app, sharedPreferencesDataSource);
    }
}
