/*
 * Fills the two @Inject fields of a GamePresenter, RetrofitDataSource and GameHelper, each from
 * its own Provider. GamePresenter.onCreate triggers this through inject(this) before it calls
 * gameHelper.getMatchesForGame, so the injection must come first. The static inject methods assign
 * the fields directly, which requires the fields to be non-private and in the same package.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.old.model.game.GameHelper;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePresenter_MembersInjector implements MembersInjector<GamePresenter> {
    private final Provider<RetrofitDataSource> retrofitDataSourceProvider;
    private final Provider<GameHelper> gameHelperProvider;


    public GamePresenter_MembersInjector(Provider<RetrofitDataSource> retrofitDataSourceProvider, Provider<GameHelper> gameHelperProvider) {
        this.retrofitDataSourceProvider = retrofitDataSourceProvider;
        this.gameHelperProvider = gameHelperProvider;
    }


    public static MembersInjector<GamePresenter> create(Provider<RetrofitDataSource> retrofitDataSourceProvider, Provider<GameHelper> gameHelperProvider) {
        return new GamePresenter_MembersInjector(retrofitDataSourceProvider, gameHelperProvider);
    }


    public static void injectGameHelper(GamePresenter gamePresenter, GameHelper gameHelper) {
        gamePresenter.gameHelper = gameHelper;
    }


    public static void injectRetrofitDataSource(GamePresenter gamePresenter, RetrofitDataSource retrofitDataSource) {
        gamePresenter.retrofitDataSource = retrofitDataSource;
    }


    /**
     * Sets retrofitDataSource first and gameHelper second, asking each Provider once per call.
     */
    @Override public void injectMembers(GamePresenter gamePresenter) {
        injectRetrofitDataSource(gamePresenter, retrofitDataSourceProvider.get());
        injectGameHelper(gamePresenter, gameHelperProvider.get());
    }
}
