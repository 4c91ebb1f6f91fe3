/*
 * Supplies the Tournament passed to the schedule fragment through its arguments, reading it again
 * on every get call.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.di

import com.quadara.android.old.model.Tournament
import dagger.internal.Provider

class ScheduleModule_ProvideTournamentFactory(private val module: ScheduleModule) : Provider<Tournament> {
  override fun get(): Tournament {
    // requireArguments throws when the fragment has no arguments, and !! throws when the
    // "tournament" entry is missing or null.
    val tournament = module.fragment.requireArguments().getParcelable<Tournament>("tournament")!!
    return tournament
  }

  companion object {
    @JvmStatic
    fun create(module: ScheduleModule): ScheduleModule_ProvideTournamentFactory =
      ScheduleModule_ProvideTournamentFactory(module)
  }
}
