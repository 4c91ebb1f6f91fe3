package com.quadara.android.home;

import dagger.internal.Provider;

/**
 * Each get() builds a new HomeViewModel with a fresh data source from the wrapped factory.
 */
public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
    public final javax.inject.Provider<HomeRemoteDataSource> remoteDataSourceProvider;

    public HomeViewModel_Factory(HomeRemoteDataSource_Factory remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public final HomeViewModel get() {
        return new HomeViewModel(remoteDataSourceProvider.get());
    }
}
