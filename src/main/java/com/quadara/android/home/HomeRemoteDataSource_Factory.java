/*
 * Injection provider: each get() takes a QuadaraApi from the held provider and builds a new
 * HomeRemoteDataSource, so this factory never hands out the same instance twice.
 */
package com.quadara.android.home;

import com.quadara.android.libraries.networking.QuadaraApi;

import dagger.internal.Provider;

public final class HomeRemoteDataSource_Factory implements Provider<HomeRemoteDataSource> {
    public final javax.inject.Provider<QuadaraApi> apiProvider;

    public HomeRemoteDataSource_Factory(Provider<QuadaraApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final HomeRemoteDataSource get() {
        return new HomeRemoteDataSource(apiProvider.get());
    }
}
