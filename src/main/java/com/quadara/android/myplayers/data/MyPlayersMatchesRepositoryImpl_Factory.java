package com.quadara.android.myplayers.data;

import dagger.internal.Provider;

public final class MyPlayersMatchesRepositoryImpl_Factory implements Provider<MyPlayersMatchesRepositoryImpl> {
  public final javax.inject.Provider<MyPlayersRemoteDataSource> dataSourceProvider;

  /**
   * Takes the concrete data source factory, so each get constructs a brand-new
   * MyPlayersRemoteDataSource and QuadaraApi lookup.
   */
  public MyPlayersMatchesRepositoryImpl_Factory(
      MyPlayersRemoteDataSource_Factory dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final MyPlayersMatchesRepositoryImpl get() {
    return new MyPlayersMatchesRepositoryImpl(
        dataSourceProvider.get());
  }
}
