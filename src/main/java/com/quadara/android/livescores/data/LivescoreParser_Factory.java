/*
 * Dagger provider that builds a new LivescoreParser on each get(), handing it the Moshi the stored
 * provider returns.
 */
package com.quadara.android.livescores.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class LivescoreParser_Factory implements Provider<LivescoreParser> {
  public final javax.inject.Provider<Moshi> moshiProvider;

  public LivescoreParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LivescoreParser get() {
    return new LivescoreParser(moshiProvider.get());
  }
}
