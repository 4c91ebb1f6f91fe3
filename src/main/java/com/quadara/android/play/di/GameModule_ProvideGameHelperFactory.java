/*
 * Provider for GameHelper: each get() resolves three providers in order, the RetrofitDataSource,
 * then the Application, then the SharedPreferencesDataSource, passes them to
 * GameModule.provideGameHelper and throws if the result is null. Resolving the RetrofitDataSource
 * can trigger ApiDescription and LivescoreParser creation, so failures anywhere in that chain
 * surface from this get(). No instance is stored, so single-instance behaviour relies on the
 * component wrapping this provider.
 */
package com.quadara.android.play.di;

import android.app.Application;

import com.quadara.android.old.model.game.GameHelper;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.datasource.SharedPreferencesDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class GameModule_ProvideGameHelperFactory implements Provider<GameHelper> {
  private final GameModule module;

  /**
   * All three dependencies are held as providers, so nothing is built until get() is called.
   */
  private final javax.inject.Provider<RetrofitDataSource> retrofitDataSourceProvider;

  private final javax.inject.Provider<Application> appProvider;

  private final javax.inject.Provider<SharedPreferencesDataSource> sharedPreferencesDataSourceProvider;

  public GameModule_ProvideGameHelperFactory(GameModule module,
      javax.inject.Provider<RetrofitDataSource> retrofitDataSourceProvider,
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<SharedPreferencesDataSource> sharedPreferencesDataSourceProvider) {
    this.module = module;
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
    this.appProvider = appProvider;
    this.sharedPreferencesDataSourceProvider = sharedPreferencesDataSourceProvider;
  }

  @Override
  public GameHelper get() {
    return provideGameHelper(module, retrofitDataSourceProvider.get(), appProvider.get(), sharedPreferencesDataSourceProvider.get());
  }

  public static GameModule_ProvideGameHelperFactory create(GameModule module,
      javax.inject.Provider<RetrofitDataSource> retrofitDataSourceProvider,
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<SharedPreferencesDataSource> sharedPreferencesDataSourceProvider) {
    return new GameModule_ProvideGameHelperFactory(module, retrofitDataSourceProvider, appProvider, sharedPreferencesDataSourceProvider);
  }

  /**
   * Static entry point for callers that already hold the three values; its argument order matches
   * GameModule.provideGameHelper.
   */
  public static GameHelper provideGameHelper(GameModule instance,
      RetrofitDataSource retrofitDataSource, Application app,
      SharedPreferencesDataSource sharedPreferencesDataSource) {
    GameHelper helper = instance.provideGameHelper(retrofitDataSource, app, sharedPreferencesDataSource);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
