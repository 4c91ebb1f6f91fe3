/*
 * Sets RankingsPresenter's injected retrofitDataSource field from a Dagger Provider. This happens
 * either through injectMembers or by passing an instance already at hand to the static
 * injectRetrofitDataSource.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingsPresenter_MembersInjector implements MembersInjector<RankingsPresenter> {
  private final Provider<RetrofitDataSource> retrofitDataSourceProvider;

  public RankingsPresenter_MembersInjector(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
  }

  public static MembersInjector<RankingsPresenter> create(Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    return new RankingsPresenter_MembersInjector(retrofitDataSourceProvider);
  }

  @Override
  public void injectMembers(RankingsPresenter instance) {
    // A fresh Provider.get() call is made on each injection.
    injectRetrofitDataSource(instance, retrofitDataSourceProvider.get());
  }

  public static void injectRetrofitDataSource(RankingsPresenter instance, RetrofitDataSource retrofitDataSource) {
    // Direct field assignment works because retrofitDataSource is package-private and this class
    // shares its package; making that field private would break it.
    instance.retrofitDataSource = retrofitDataSource;
  }
}
