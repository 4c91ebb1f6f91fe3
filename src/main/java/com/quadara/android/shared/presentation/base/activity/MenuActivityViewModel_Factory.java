/*
 * Dagger provider for MenuActivityViewModel. It keeps the repository provider, and each get() asks
 * that provider for a repository and builds a new view model from it, so no instance is cached
 * here.
 */
package com.quadara.android.shared.presentation.base.activity;

import com.quadara.android.shared.data.badges.UnreadNotificationsRepository;

import dagger.internal.Provider;

/**
 * Each get() builds a new MenuActivityViewModel over the repository the provider gives.
 */
public final class MenuActivityViewModel_Factory implements Provider<MenuActivityViewModel> {
  private final javax.inject.Provider<UnreadNotificationsRepository> repositoryProvider;

  public MenuActivityViewModel_Factory(
      javax.inject.Provider<UnreadNotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuActivityViewModel get() {
    // A fresh view model comes back on every call, and the repository is fetched anew each time.
    return new MenuActivityViewModel(repositoryProvider.get());
  }
}
