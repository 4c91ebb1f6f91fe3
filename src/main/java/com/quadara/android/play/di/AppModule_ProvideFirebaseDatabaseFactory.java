/*
 * Provider that calls AppModule.provideFirebaseDatabase on every get() and throws if it returns
 * null; it keeps no cache, so single-instance behaviour depends on how the component wraps it.
 */
package com.quadara.android.play.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvideFirebaseDatabaseFactory implements Provider<FirebaseDatabase> {
  private final AppModule module;

  public AppModule_ProvideFirebaseDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabase(module);
  }

  public static AppModule_ProvideFirebaseDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseDatabaseFactory(module);
  }

  /**
   * Static form lets callers obtain the database from a module instance without building a
   * factory.
   */
  public static FirebaseDatabase provideFirebaseDatabase(AppModule instance) {
    FirebaseDatabase database = instance.provideFirebaseDatabase();
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
