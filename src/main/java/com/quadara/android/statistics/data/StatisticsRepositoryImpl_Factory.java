/*
 * Dagger factory for StatisticsRepositoryImpl. Each get() call pulls a data source from
 * sourceProvider and wraps it in a new repository. The wildcard type lets any
 * StatisticsRemoteDataSource implementation be supplied.
 */
package com.quadara.android.statistics.data;

import dagger.internal.Provider;

public final class StatisticsRepositoryImpl_Factory implements Provider<StatisticsRepositoryImpl> {
  public final javax.inject.Provider<? extends StatisticsRemoteDataSource> sourceProvider;

  public StatisticsRepositoryImpl_Factory(
      Provider<? extends StatisticsRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StatisticsRepositoryImpl get() {
    return new StatisticsRepositoryImpl(sourceProvider.get());
  }
}
