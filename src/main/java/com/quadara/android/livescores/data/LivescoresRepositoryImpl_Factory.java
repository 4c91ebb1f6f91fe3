package com.quadara.android.livescores.data;

import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource;
import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource_Factory;

import dagger.internal.Provider;

public final class LivescoresRepositoryImpl_Factory implements Provider<LivescoresRepositoryImpl> {
  public final javax.inject.Provider<LivescoresRemoteDataSource> remoteDataSourceProvider;

  public final javax.inject.Provider<LivescoresRealtimeDatabaseDataSource> realtimeDataSourceProvider;

  /**
   * The realtime argument is the concrete LivescoresRealtimeDatabaseDataSource_Factory, so every
   * repository gets a new realtime source. Only the remote source goes through a plain provider.
   */
  public LivescoresRepositoryImpl_Factory(
      Provider<LivescoresRemoteDataSource> remoteDataSourceProvider,
      LivescoresRealtimeDatabaseDataSource_Factory realtimeDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.realtimeDataSourceProvider = realtimeDataSourceProvider;
  }

  @Override
  public LivescoresRepositoryImpl get() {
    return new LivescoresRepositoryImpl(remoteDataSourceProvider.get(), realtimeDataSourceProvider.get());
  }
}
