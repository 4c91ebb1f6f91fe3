/*
 * Builds the Moshi instance used for JSON. HashMapJsonAdapter is registered only for the exact
 * type HashMap<String, String>, and then ApiCourtMatchMoshiAdapter is added. Both are consulted
 * before Moshi's built-in adapters. Each get() builds a new Moshi, while create() returns the one
 * factory held by InstanceHolder.
 */
package com.quadara.android.libraries.networking.di;

import com.quadara.android.libraries.networking.HashMapJsonAdapter;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.data.ApiCourtMatchMoshiAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import dagger.internal.Provider;

import java.util.HashMap;

public final class NetworkingModule_ProvideMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    Moshi.Builder builder = new Moshi.Builder();
    builder.add(Types.newParameterizedType(HashMap.class, String.class, String.class), new HashMapJsonAdapter());
    builder.add(new ApiCourtMatchMoshiAdapter());
    return builder.build();
  }

  public static NetworkingModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public abstract static class InstanceHolder {
    public static final NetworkingModule_ProvideMoshiFactory INSTANCE = new NetworkingModule_ProvideMoshiFactory();
  }
}
