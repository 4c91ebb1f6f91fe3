/*
 * Assigns LoginActivity's subscriptionExpirationSaver and retrofitDataSource fields from two
 * Providers. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. The static inject methods let a caller set one field directly.
 */
package com.quadara.android.old.activity;

import com.quadara.android.old.utils.SubscriptionExpirationSaver;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider;

  private final Provider<RetrofitDataSource> retrofitDataSourceProvider;

  public LoginActivity_MembersInjector(
      Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider,
      Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    this.subscriptionExpirationSaverProvider = subscriptionExpirationSaverProvider;
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SubscriptionExpirationSaver> subscriptionExpirationSaverProvider,
      Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    return new LoginActivity_MembersInjector(
        subscriptionExpirationSaverProvider, retrofitDataSourceProvider);
  }

  /**
   * Calls get on each provider every time it runs, saver first, so the instance receives whatever
   * each provider supplies at that moment.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectSubscriptionExpirationSaver(instance, subscriptionExpirationSaverProvider.get());
    injectRetrofitDataSource(instance, retrofitDataSourceProvider.get());
  }

  public static void injectSubscriptionExpirationSaver(
      LoginActivity instance, SubscriptionExpirationSaver subscriptionExpirationSaver) {
    instance.subscriptionExpirationSaver = subscriptionExpirationSaver;
  }

  public static void injectRetrofitDataSource(
      LoginActivity instance, RetrofitDataSource retrofitDataSource) {
    instance.retrofitDataSource = retrofitDataSource;
  }
}
