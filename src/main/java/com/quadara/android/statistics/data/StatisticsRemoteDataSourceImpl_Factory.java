/*
 * Dagger factory that builds a StatisticsRemoteDataSourceImpl on demand. Each get() call asks
 * apiProvider for a QuadaraApi and constructs a new instance from it, so nothing is cached between
 * calls.
 */
package com.quadara.android.statistics.data;

import com.quadara.android.libraries.networking.QuadaraApi;

import dagger.internal.Provider;

public final class StatisticsRemoteDataSourceImpl_Factory implements Provider<StatisticsRemoteDataSourceImpl> {
  public final javax.inject.Provider<QuadaraApi> apiProvider;

  public StatisticsRemoteDataSourceImpl_Factory(Provider<QuadaraApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StatisticsRemoteDataSourceImpl get() {
    return new StatisticsRemoteDataSourceImpl(apiProvider.get());
  }
}
