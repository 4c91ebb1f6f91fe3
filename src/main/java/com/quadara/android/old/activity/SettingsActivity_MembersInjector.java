/*
 * Dagger members injector for SettingsActivity. It keeps one provider per injected field, and
 * injectMembers takes a value from each provider and assigns it directly to the field: first the
 * inherited menuVmFactory, then the three fields SettingsActivity declares. The static inject
 * methods set one field each, so callers can fill fields one at a time.
 */
package com.quadara.android.old.activity;

import com.quadara.android.di.ViewModelFactory;
import com.quadara.android.notifications.presentation.NotificationsViewModelFactory;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Provides menuVmFactory, a field SettingsActivity inherits rather than declares.
   */
  private final Provider<ViewModelFactory> menuVmFactoryProvider;

  private final Provider<RetrofitDataSource> retrofitDataSourceProvider;

  private final Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider;

  private final Provider<NotificationsViewModelFactory> notificationsViewModelFactoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<ViewModelFactory> menuVmFactoryProvider,
      Provider<RetrofitDataSource> retrofitDataSourceProvider,
      Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider,
      Provider<NotificationsViewModelFactory> notificationsViewModelFactoryProvider) {
    this.menuVmFactoryProvider = menuVmFactoryProvider;
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
    this.subscriptionExpirationSaverProvider = subscriptionExpirationSaverProvider;
    this.notificationsViewModelFactoryProvider = notificationsViewModelFactoryProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<ViewModelFactory> menuVmFactoryProvider,
      Provider<RetrofitDataSource> retrofitDataSourceProvider,
      Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider,
      Provider<NotificationsViewModelFactory> notificationsViewModelFactoryProvider) {
    return new SettingsActivity_MembersInjector(
        menuVmFactoryProvider,
        retrofitDataSourceProvider,
        subscriptionExpirationSaverProvider,
        notificationsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get() asks its provider again; whether the same instance comes back depends on how that
    // binding is scoped.
    instance.menuVmFactory = menuVmFactoryProvider.get();
    injectRetrofitDataSource(instance, retrofitDataSourceProvider.get());
    injectSubscriptionExpirationSaver(instance, subscriptionExpirationSaverProvider.get());
    injectNotificationsViewModelFactory(instance, notificationsViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and reachable from this package.
   */
  public static void injectRetrofitDataSource(
      SettingsActivity instance, RetrofitDataSource retrofitDataSource) {
    instance.retrofitDataSource = retrofitDataSource;
  }

  public static void injectSubscriptionExpirationSaver(
      SettingsActivity instance,
      SubscriptionExpirationSaver subscriptionExpirationSaver) {
    instance.subscriptionExpirationSaver = subscriptionExpirationSaver;
  }

  public static void injectNotificationsViewModelFactory(
      SettingsActivity instance,
      NotificationsViewModelFactory notificationsViewModelFactory) {
    instance.notificationsViewModelFactory = notificationsViewModelFactory;
  }
}
