package com.quadara.android.home;

import dagger.internal.Provider;

/**
 * Each get() builds a new HomeViewModel with the data source the provider gives.
 */
public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
    public final javax.inject.Provider<HomeRemoteDataSource> remoteDataSourceProvider;

    public HomeViewModel_Factory(Provider<HomeRemoteDataSource> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public final HomeViewModel get() {
        return new HomeViewModel(remoteDataSourceProvider.get());
    }
}
