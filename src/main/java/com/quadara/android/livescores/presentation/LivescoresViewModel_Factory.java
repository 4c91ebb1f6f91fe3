/*
 * Dagger provider that builds a new LivescoresViewModel on each get(), passing whichever
 * GetLiveScoreTournamentStreamUseCase implementation the provider returns.
 */
package com.quadara.android.livescores.presentation;

import com.quadara.android.livescores.domain.GetLiveScoreTournamentStreamUseCase;

import dagger.internal.Provider;

public final class LivescoresViewModel_Factory implements Provider<LivescoresViewModel> {
  public final javax.inject.Provider<? extends GetLiveScoreTournamentStreamUseCase> useCaseProvider;

  public LivescoresViewModel_Factory(Provider<? extends GetLiveScoreTournamentStreamUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LivescoresViewModel get() {
    return new LivescoresViewModel(useCaseProvider.get());
  }
}
