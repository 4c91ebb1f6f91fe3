/*
 * Dagger provider for LivescoresRepositoryImpl. Each get() asks the remote data source provider
 * and the realtime database data source provider for one instance each, in that order, and passes
 * both to the constructor. Whether either source is shared between repositories is decided by
 * those providers, not here.
 */
package com.quadara.android.livescores.data;

import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource;
import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource_Factory;

import dagger.internal.Provider;

public final class LivescoresRepositoryImpl_Factory implements Provider<LivescoresRepositoryImpl> {
  public final javax.inject.Provider<LivescoresRemoteDataSource> remoteDataSourceProvider;

  public final javax.inject.Provider<LivescoresRealtimeDatabaseDataSource> realtimeDataSourceProvider;

  public LivescoresRepositoryImpl_Factory(
      Provider<LivescoresRemoteDataSource> remoteDataSourceProvider,
      Provider<LivescoresRealtimeDatabaseDataSource> realtimeDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.realtimeDataSourceProvider = realtimeDataSourceProvider;
  }

  @Override
  public LivescoresRepositoryImpl get() {
    return new LivescoresRepositoryImpl(remoteDataSourceProvider.get(), realtimeDataSourceProvider.get());
  }
}
