/*
 * Builds a new MyPlayersMatchesRepositoryImpl on each get(), taking its data source from the
 * provider given to the constructor.
 */
package com.quadara.android.myplayers.data;

import dagger.internal.Provider;

public final class MyPlayersMatchesRepositoryImpl_Factory implements Provider<MyPlayersMatchesRepositoryImpl> {
  public final javax.inject.Provider<MyPlayersRemoteDataSource> dataSourceProvider;

  public MyPlayersMatchesRepositoryImpl_Factory(
      Provider<MyPlayersRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final MyPlayersMatchesRepositoryImpl get() {
    return new MyPlayersMatchesRepositoryImpl(
        dataSourceProvider.get());
  }
}
