package com.quadara.android.livescores.data;

import com.quadara.android.libraries.networking.QuadaraApi;
import com.quadara.android.libraries.networking.QuadaraApi_Factory;

import dagger.internal.Provider;

public final class LivescoresRemoteDataSource_Factory implements Provider<LivescoresRemoteDataSource> {
  public final javax.inject.Provider<QuadaraApi> quadaraApiProvider;

  public final javax.inject.Provider<LivescoreParser> parserProvider;

  /**
   * The API argument is the concrete QuadaraApi_Factory, so each data source gets a newly built
   * QuadaraApi rather than a shared one.
   */
  public LivescoresRemoteDataSource_Factory(QuadaraApi_Factory quadaraApiProvider,
      Provider<LivescoreParser> parserProvider) {
    this.quadaraApiProvider = quadaraApiProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public LivescoresRemoteDataSource get() {
    return new LivescoresRemoteDataSource(quadaraApiProvider.get(), parserProvider.get());
  }
}
