/*
 * Fills the @Inject RetrofitDataSource field of a GameDetailPresenter that the app component did
 * not construct, as GameDetailPresenter.onCreate requests through inject(this). It asks the
 * Provider for a value on each injectMembers call.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailPresenter_MembersInjector implements MembersInjector<GameDetailPresenter> {
    private final Provider<RetrofitDataSource> retrofitDataSourceProvider;


    public GameDetailPresenter_MembersInjector(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
        this.retrofitDataSourceProvider = retrofitDataSourceProvider;
    }


    public static MembersInjector<GameDetailPresenter> create(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
        return new GameDetailPresenter_MembersInjector(retrofitDataSourceProvider);
    }


    public static void injectRetrofitDataSource(GameDetailPresenter gameDetailPresenter, RetrofitDataSource retrofitDataSource) {
        // Assigns the field directly. This works only because the field is not private and both
        // classes share a package.
        gameDetailPresenter.retrofitDataSource = retrofitDataSource;
    }


    @Override public void injectMembers(GameDetailPresenter gameDetailPresenter) {
        injectRetrofitDataSource(gameDetailPresenter, retrofitDataSourceProvider.get());
    }
}
