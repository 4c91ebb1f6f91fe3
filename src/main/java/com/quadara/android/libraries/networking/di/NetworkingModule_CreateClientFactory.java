/*
 * Builds an OkHttpClient with ApiInterceptor as an application interceptor and an HTTP logging
 * interceptor as a network interceptor. Each get() makes a new builder, new interceptors and a new
 * client. create() always hands out the single factory held by InstanceHolder.
 */
package com.quadara.android.libraries.networking.di;

import com.quadara.android.old.model.rest.ApiInterceptor;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkingModule_CreateClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The level is NONE, so the logger is never called.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> { });
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    ApiInterceptor apiInterceptor = new ApiInterceptor();
    builder.addInterceptor(apiInterceptor);
    // As a network interceptor, the logger runs after ApiInterceptor in OkHttp's chain and sees
    // requests as they go to the network.
    builder.addNetworkInterceptor(loggingInterceptor);
    return builder.build();
  }

  public static NetworkingModule_CreateClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public abstract static class InstanceHolder {
    public static final NetworkingModule_CreateClientFactory INSTANCE = new NetworkingModule_CreateClientFactory();
  }
}
