/*
 * Dagger provider that hands out the Application from AppModule.provideApplication. It throws
 * instead of passing on a null from the module.
 */
package com.quadara.android.play.di;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This class keeps no instance of its own; get() calls the module every time.
 */
@SuppressWarnings("all")
public final class AppModule_ProvideApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  /**
   * Static, so the graph can call the module directly without creating this factory. The null
   * check runs on every call.
   */
  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
