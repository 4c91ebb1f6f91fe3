/*
 * Dagger provider that creates a new UnreadNotificationsRepository on every get call. It takes the
 * API and the data source from their providers at that moment, so whether repositories share one
 * data source depends on how that provider is scoped.
 */
package com.quadara.android.shared.data.badges;

import com.quadara.android.libraries.networking.QuadaraApi;

import dagger.internal.Provider;

public final class UnreadNotificationsRepository_Factory implements Provider<UnreadNotificationsRepository> {
  public final javax.inject.Provider<QuadaraApi> apiProvider;

  public final javax.inject.Provider<UnreadNotificationsDataSource> dataSourceProvider;

  public UnreadNotificationsRepository_Factory(javax.inject.Provider<QuadaraApi> apiProvider,
      javax.inject.Provider<UnreadNotificationsDataSource> dataSourceProvider) {
    this.apiProvider = apiProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UnreadNotificationsRepository get() {
    return new UnreadNotificationsRepository(apiProvider.get(), dataSourceProvider.get());
  }
}
