/*
 * Dagger provider for QuadaraApi. Each get() takes one OkHttpClient and one Moshi from the two
 * stored providers and passes them, in that order, to the QuadaraApi constructor. Whether those
 * objects are shared depends on the providers.
 */
package com.quadara.android.libraries.networking;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class QuadaraApi_Factory implements Provider<QuadaraApi> {
  public final javax.inject.Provider<OkHttpClient> clientProvider;

  public final javax.inject.Provider<Moshi> moshiProvider;

  public QuadaraApi_Factory(Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public QuadaraApi get() {
    // Every call builds a new QuadaraApi.
    return new QuadaraApi(clientProvider.get(), moshiProvider.get());
  }
}
