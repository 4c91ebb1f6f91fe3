/*
 * Fills SyncService's injected RetrofitDataSource field: injectMembers asks the stored provider
 * for a value and assigns it through the static helper, which can also be called directly with a
 * ready instance.
 */
package com.quadara.android.play.service;

import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<RetrofitDataSource> retrofitDataSourceProvider;

  public SyncService_MembersInjector(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    return new SyncService_MembersInjector(retrofitDataSourceProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectRetrofitDataSource(instance, retrofitDataSourceProvider.get());
  }

  public static void injectRetrofitDataSource(SyncService instance,
      RetrofitDataSource retrofitDataSource) {
    // Writes the package-private field directly, so SyncService and this class must stay in the
    // same package.
    instance.retrofitDataSource = retrofitDataSource;
  }
}
