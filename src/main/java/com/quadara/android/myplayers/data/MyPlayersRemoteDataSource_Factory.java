/*
 * Builds a new MyPlayersRemoteDataSource on each get(), passing it the QuadaraApi obtained from
 * the supplied provider.
 */
package com.quadara.android.myplayers.data;

import com.quadara.android.libraries.networking.QuadaraApi;

import dagger.internal.Provider;

public final class MyPlayersRemoteDataSource_Factory implements Provider<MyPlayersRemoteDataSource> {
  public final javax.inject.Provider<QuadaraApi> apiProvider;

  public MyPlayersRemoteDataSource_Factory(Provider<QuadaraApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final MyPlayersRemoteDataSource get() {
    return new MyPlayersRemoteDataSource(
        apiProvider.get());
  }
}
