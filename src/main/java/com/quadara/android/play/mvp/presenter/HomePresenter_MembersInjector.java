/*
 * Fills HomePresenter's injected retrofitDataSource field from a Dagger Provider. This happens
 * either through injectMembers or by passing an instance already at hand to the static
 * injectRetrofitDataSource.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RetrofitDataSource> retrofitDataSourceProvider;

  public HomePresenter_MembersInjector(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    return new HomePresenter_MembersInjector(retrofitDataSourceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Provider.get() runs on every injection, so whether presenters share one data source depends
    // on how the provider is bound.
    injectRetrofitDataSource(instance, retrofitDataSourceProvider.get());
  }

  public static void injectRetrofitDataSource(HomePresenter instance, RetrofitDataSource retrofitDataSource) {
    // Direct assignment works only because the field is package-private and this class shares its
    // package.
    instance.retrofitDataSource = retrofitDataSource;
  }
}
