/*
 * Dagger provider that builds a new LivescoresRealtimeDatabaseDataSource on each get(), passing
 * the FirebaseDatabase the stored provider returns.
 */
package com.quadara.android.livescores.data.realtimedb;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Provider;

public final class LivescoresRealtimeDatabaseDataSource_Factory implements Provider<LivescoresRealtimeDatabaseDataSource> {
  public final javax.inject.Provider<FirebaseDatabase> databaseProvider;

  public LivescoresRealtimeDatabaseDataSource_Factory(
      Provider<FirebaseDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LivescoresRealtimeDatabaseDataSource get() {
    return new LivescoresRealtimeDatabaseDataSource(databaseProvider.get());
  }
}
