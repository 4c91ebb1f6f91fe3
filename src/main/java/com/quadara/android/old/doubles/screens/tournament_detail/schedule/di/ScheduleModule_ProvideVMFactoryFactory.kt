/*
 * Assembles a ScheduleVMFactory from three providers: the tournament, the schedule data source and
 * a livescores repository. get resolves them in that order on every call and passes them to the
 * constructor, so nothing is cached. The livescores provider is declared with out variance, so a
 * provider of any LivescoresRepository subtype is accepted.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.di

import com.quadara.android.livescores.domain.LivescoresRepository
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.data.ScheduleDataSource
import com.quadara.android.old.model.Tournament
import dagger.internal.Provider

class ScheduleModule_ProvideVMFactoryFactory(
  private val module: ScheduleModule,
  private val tournamentProvider: Provider<Tournament>,
  private val dataSourceProvider: Provider<ScheduleDataSource>,
  private val livescoresRepositoryProvider: Provider<out LivescoresRepository>
  ) : Provider<ScheduleVMFactory> {
  override fun get(): ScheduleVMFactory {
    val tournament = tournamentProvider.get()
    val dataSource = dataSourceProvider.get()
    val livescoresRepository = livescoresRepositoryProvider.get()
    return ScheduleVMFactory(tournament, dataSource, livescoresRepository)
  }

  companion object {
    @JvmStatic
    fun create(
      module: ScheduleModule,
      tournamentProvider: Provider<Tournament>,
      dataSourceProvider: Provider<ScheduleDataSource>,
      livescoresRepositoryProvider: Provider<out LivescoresRepository>
    ): ScheduleModule_ProvideVMFactoryFactory =
      ScheduleModule_ProvideVMFactoryFactory(module, tournamentProvider, dataSourceProvider, livescoresRepositoryProvider)
  }
}
