/*
 * Provider for SubscriptionExpirationSaver: each get() first pulls a Context from ctxProvider,
 * then passes it to AppModule's method and rejects a null result. No instance is kept here, so
 * every get() builds a new saver unless the component wraps this provider in a caching one.
 */
package com.quadara.android.play.di;

import android.content.Context;

import com.quadara.android.old.utils.SubscriptionExpirationSaver;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvideSubscriptionExpirationSaverFactory implements Provider<SubscriptionExpirationSaver> {
  private final AppModule module;

  /**
   * Holds a provider, not a Context, so the Context is resolved only when get() runs.
   */
  private final javax.inject.Provider<Context> ctxProvider;

  public AppModule_ProvideSubscriptionExpirationSaverFactory(AppModule module,
      javax.inject.Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SubscriptionExpirationSaver get() {
    return provideSubscriptionExpirationSaver(module, ctxProvider.get());
  }

  public static AppModule_ProvideSubscriptionExpirationSaverFactory create(AppModule module,
      javax.inject.Provider<Context> ctxProvider) {
    return new AppModule_ProvideSubscriptionExpirationSaverFactory(module, ctxProvider);
  }

  public static SubscriptionExpirationSaver provideSubscriptionExpirationSaver(AppModule instance,
      Context ctx) {
    SubscriptionExpirationSaver saver = instance.provideSubscriptionExpirationSaver(ctx);
    Preconditions.checkNotNullFromProvides(saver);
    return saver;
  }
}
