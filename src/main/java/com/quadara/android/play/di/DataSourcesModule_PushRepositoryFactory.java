/*
 * Provider for PushRepository: get() resolves the Application first and then the
 * RetrofitDataSource, forwards both to DataSourcesModule.pushRepository and throws on a null
 * result. Resolving the data source may in turn build ApiDescription and its Retrofit client, so
 * errors from that chain appear here.
 */
package com.quadara.android.play.di;

import android.app.Application;

import com.quadara.android.old.gcm.PushRepository;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class DataSourcesModule_PushRepositoryFactory implements Provider<PushRepository> {
  private final DataSourcesModule module;

  private final javax.inject.Provider<Application> appProvider;

  /**
   * The constructor and create() take appProvider before this provider, matching the module
   * method's parameters rather than the PushRepository constructor's order.
   */
  private final javax.inject.Provider<RetrofitDataSource> retrofitDataSourceProvider;

  public DataSourcesModule_PushRepositoryFactory(DataSourcesModule module,
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
  }

  @Override
  public PushRepository get() {
    return pushRepository(module, appProvider.get(), retrofitDataSourceProvider.get());
  }

  public static DataSourcesModule_PushRepositoryFactory create(DataSourcesModule module,
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    return new DataSourcesModule_PushRepositoryFactory(module, appProvider, retrofitDataSourceProvider);
  }

  /**
   * Static form for callers holding both values; no providers are touched.
   */
  public static PushRepository pushRepository(DataSourcesModule instance, Application app,
      RetrofitDataSource retrofitDataSource) {
    PushRepository repository = instance.pushRepository(app, retrofitDataSource);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
