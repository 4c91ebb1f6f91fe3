/*
 * Dagger provider for GetLiveScoreTournamentStreamUseCaseImpl. Its providers are typed with
 * wildcards, so they may yield any implementation of LivescoresRepository and MyPlayersRepository.
 * Each get() takes one of each, livescores first, and passes them to the constructor.
 */
package com.quadara.android.livescores.domain;

import com.quadara.android.myplayers.domain.MyPlayersRepository;

import dagger.internal.Provider;

public final class GetLiveScoreTournamentStreamUseCaseImpl_Factory implements Provider<GetLiveScoreTournamentStreamUseCaseImpl> {
  public final javax.inject.Provider<? extends LivescoresRepository> livescoresRepositoryProvider;

  public final javax.inject.Provider<? extends MyPlayersRepository> myPlayersRepositoryProvider;

  public GetLiveScoreTournamentStreamUseCaseImpl_Factory(
      Provider<? extends LivescoresRepository> livescoresRepositoryProvider,
      Provider<? extends MyPlayersRepository> myPlayersRepositoryProvider) {
    this.livescoresRepositoryProvider = livescoresRepositoryProvider;
    this.myPlayersRepositoryProvider = myPlayersRepositoryProvider;
  }

  @Override
  public GetLiveScoreTournamentStreamUseCaseImpl get() {
    return new GetLiveScoreTournamentStreamUseCaseImpl(livescoresRepositoryProvider.get(), myPlayersRepositoryProvider.get());
  }
}
