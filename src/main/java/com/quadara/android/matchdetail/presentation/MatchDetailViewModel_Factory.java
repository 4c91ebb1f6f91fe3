/*
 * Creates a new MatchDetailViewModel on each get(), asking the repository provider and then the
 * parser provider for a value every time. Whether those values are shared or fresh depends on the
 * providers passed to the constructor.
 */
package com.quadara.android.matchdetail.presentation;

import com.quadara.android.livescores.data.LivescoreParser;
import com.quadara.android.livescores.domain.LivescoresRepository;

import dagger.internal.Provider;

public final class MatchDetailViewModel_Factory implements Provider<MatchDetailViewModel> {
  public final javax.inject.Provider<? extends LivescoresRepository> repositoryProvider;

  public final javax.inject.Provider<LivescoreParser> parserProvider;

  public MatchDetailViewModel_Factory(
      Provider<? extends LivescoresRepository> repositoryProvider, Provider<LivescoreParser> parserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public final MatchDetailViewModel get() {
    return new MatchDetailViewModel(
        repositoryProvider.get(),
        parserProvider.get());
  }
}
