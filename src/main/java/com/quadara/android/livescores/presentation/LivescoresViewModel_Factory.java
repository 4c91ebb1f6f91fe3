package com.quadara.android.livescores.presentation;

import com.quadara.android.livescores.domain.GetLiveScoreTournamentStreamUseCase;
import com.quadara.android.livescores.domain.GetLiveScoreTournamentStreamUseCaseImpl_Factory;

import dagger.internal.Provider;

public final class LivescoresViewModel_Factory implements Provider<LivescoresViewModel> {
  public final javax.inject.Provider<? extends GetLiveScoreTournamentStreamUseCase> useCaseProvider;

  /**
   * Takes the concrete use case factory, so every view model receives a newly built
   * GetLiveScoreTournamentStreamUseCaseImpl.
   */
  public LivescoresViewModel_Factory(GetLiveScoreTournamentStreamUseCaseImpl_Factory useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LivescoresViewModel get() {
    return new LivescoresViewModel(useCaseProvider.get());
  }
}
