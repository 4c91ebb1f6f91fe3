/*
 * Dagger provider for LivescoresRemoteDataSource. Each get() pulls a QuadaraApi and a
 * LivescoreParser from the two stored providers and passes them to the constructor, API first. It
 * keeps no state beyond those providers.
 */
package com.quadara.android.livescores.data;

import com.quadara.android.libraries.networking.QuadaraApi;

import dagger.internal.Provider;

public final class LivescoresRemoteDataSource_Factory implements Provider<LivescoresRemoteDataSource> {
  public final javax.inject.Provider<QuadaraApi> quadaraApiProvider;

  public final javax.inject.Provider<LivescoreParser> parserProvider;

  public LivescoresRemoteDataSource_Factory(Provider<QuadaraApi> quadaraApiProvider,
      Provider<LivescoreParser> parserProvider) {
    this.quadaraApiProvider = quadaraApiProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public LivescoresRemoteDataSource get() {
    return new LivescoresRemoteDataSource(quadaraApiProvider.get(), parserProvider.get());
  }
}
