/*
 * Dagger provider that hands out the Context from AppModule.provideContext. It throws instead of
 * passing on a null from the module.
 */
package com.quadara.android.play.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This class keeps no instance of its own; get() calls the module every time.
 */
@SuppressWarnings("all")
public final class AppModule_ProvideContextFactory implements Provider<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * Static, so the graph can call the module directly without creating a factory. The null check
   * runs on every call.
   */
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
