/*
 * Dagger MembersInjector for PurchaseActivity. It holds providers for a ViewModelFactory and a
 * SubscriptionExpirationSaver, and injectMembers takes one instance from each and assigns it to
 * the activity's fields. create builds the injector from the two providers. The static
 * injectSubscriptionExpirationSaver sets only the saver field, so it can be called on its own.
 */
package com.quadara.android.old.activity;

import com.quadara.android.di.ViewModelFactory;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<ViewModelFactory> menuVmFactoryProvider;

  private final Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider;

  public PurchaseActivity_MembersInjector(Provider<ViewModelFactory> menuVmFactoryProvider,
      Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider) {
    this.menuVmFactoryProvider = menuVmFactoryProvider;
    this.subscriptionExpirationSaverProvider = subscriptionExpirationSaverProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<ViewModelFactory> menuVmFactoryProvider,
      Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider) {
    return new PurchaseActivity_MembersInjector(menuVmFactoryProvider, subscriptionExpirationSaverProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Each injectMembers call asks both providers again, so whether instances are shared between
    // activities depends on how each provider is scoped.
    instance.menuVmFactory = menuVmFactoryProvider.get();
    injectSubscriptionExpirationSaver(instance, subscriptionExpirationSaverProvider.get());
  }

  public static void injectSubscriptionExpirationSaver(PurchaseActivity instance,
      SubscriptionExpirationSaver subscriptionExpirationSaver) {
    instance.subscriptionExpirationSaver = subscriptionExpirationSaver;
  }
}
