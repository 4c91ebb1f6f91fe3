/*
 * Provider for ApiDescription: each get() resolves the OkHttpClient and then the Gson provider,
 * hands both to DataSourcesModule.provideApiDescription, and throws if the module returns null.
 * Any exception from the module, such as the trailing-slash check on the base URL, passes straight
 * through get().
 */
package com.quadara.android.play.di;

import com.google.gson.Gson;
import com.quadara.android.old.model.rest.ApiDescription;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class DataSourcesModule_ProvideApiDescriptionFactory implements Provider<ApiDescription> {
  private final DataSourcesModule module;

  /**
   * Providers are stored rather than values, so the client and Gson are created only when get()
   * runs.
   */
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public DataSourcesModule_ProvideApiDescriptionFactory(DataSourcesModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiDescription get() {
    return provideApiDescription(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static DataSourcesModule_ProvideApiDescriptionFactory create(DataSourcesModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new DataSourcesModule_ProvideApiDescriptionFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static ApiDescription provideApiDescription(DataSourcesModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    ApiDescription description = instance.provideApiDescription(okHttpClient, gson);
    Preconditions.checkNotNullFromProvides(description);
    return description;
  }
}
