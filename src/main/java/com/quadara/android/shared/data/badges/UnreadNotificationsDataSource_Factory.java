/*
 * Dagger provider that builds a new UnreadNotificationsDataSource from the Context provider on
 * every get call. Each new instance reads the stored counts afresh.
 */
package com.quadara.android.shared.data.badges;

import android.content.Context;

import dagger.internal.Provider;

public final class UnreadNotificationsDataSource_Factory implements Provider<UnreadNotificationsDataSource> {
  public final javax.inject.Provider<Context> contextProvider;

  public UnreadNotificationsDataSource_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnreadNotificationsDataSource get() {
    return new UnreadNotificationsDataSource(contextProvider.get());
  }
}
