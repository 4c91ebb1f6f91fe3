/*
 * Provider for SharedPreferencesDataSource that takes the Application from appProvider on each
 * get(), passes it to DataSourcesModule and throws if the module returns null. It stores no
 * instance, so repeated get() calls produce separate data sources unless a caching provider wraps
 * this one.
 */
package com.quadara.android.play.di;

import android.app.Application;

import com.quadara.android.play.mvp.datasource.SharedPreferencesDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class DataSourcesModule_ProvideSharedPreferencesDataSourceFactory implements Provider<SharedPreferencesDataSource> {
  private final DataSourcesModule module;

  private final javax.inject.Provider<Application> appProvider;

  public DataSourcesModule_ProvideSharedPreferencesDataSourceFactory(DataSourcesModule module,
      javax.inject.Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferencesDataSource get() {
    return provideSharedPreferencesDataSource(module, appProvider.get());
  }

  public static DataSourcesModule_ProvideSharedPreferencesDataSourceFactory create(
      DataSourcesModule module, javax.inject.Provider<Application> appProvider) {
    return new DataSourcesModule_ProvideSharedPreferencesDataSourceFactory(module, appProvider);
  }

  /**
   * Callable directly with an Application when no provider graph is involved; the null check still
   * applies.
   */
  public static SharedPreferencesDataSource provideSharedPreferencesDataSource(DataSourcesModule instance,
      Application app) {
    SharedPreferencesDataSource source = instance.provideSharedPreferencesDataSource(app);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
