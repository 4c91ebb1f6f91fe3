/*
 * Provider for RetrofitDataSource: get() resolves the ApiDescription provider and then the
 * LivescoreParser provider, passes both to DataSourcesModule.provideRetrofitDataSource and rejects
 * a null result. Resolving ApiDescription can run the full Retrofit setup in DataSourcesModule, so
 * failures there surface from this get(). Nothing is cached here; each call asks the module for a
 * new data source.
 */
package com.quadara.android.play.di;

import com.quadara.android.livescores.data.LivescoreParser;
import com.quadara.android.old.model.rest.ApiDescription;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class DataSourcesModule_ProvideRetrofitDataSourceFactory implements Provider<RetrofitDataSource> {
  private final DataSourcesModule module;

  private final javax.inject.Provider<ApiDescription> apiDescriptionProvider;

  private final javax.inject.Provider<LivescoreParser> livescoreParserProvider;

  public DataSourcesModule_ProvideRetrofitDataSourceFactory(DataSourcesModule module,
      javax.inject.Provider<ApiDescription> apiDescriptionProvider,
      javax.inject.Provider<LivescoreParser> livescoreParserProvider) {
    this.module = module;
    this.apiDescriptionProvider = apiDescriptionProvider;
    this.livescoreParserProvider = livescoreParserProvider;
  }

  @Override
  public RetrofitDataSource get() {
    return provideRetrofitDataSource(module, apiDescriptionProvider.get(), livescoreParserProvider.get());
  }

  /**
   * Static factory used in place of the constructor; it only stores the module and providers and
   * resolves nothing.
   */
  public static DataSourcesModule_ProvideRetrofitDataSourceFactory create(DataSourcesModule module,
      javax.inject.Provider<ApiDescription> apiDescriptionProvider,
      javax.inject.Provider<LivescoreParser> livescoreParserProvider) {
    return new DataSourcesModule_ProvideRetrofitDataSourceFactory(module, apiDescriptionProvider, livescoreParserProvider);
  }

  /**
   * Static form lets callers that already hold both dependencies build the source without any
   * providers.
   */
  public static RetrofitDataSource provideRetrofitDataSource(DataSourcesModule instance,
      ApiDescription apiDescription, LivescoreParser livescoreParser) {
    RetrofitDataSource source = instance.provideRetrofitDataSource(apiDescription, livescoreParser);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
