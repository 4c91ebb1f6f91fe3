/*
 * Supplies a ScheduleDataSource built from an api and a livescore parser. Each call to get pulls a
 * value from both providers and constructs a new ScheduleDataSource, so nothing is cached here and
 * any scoping has to come from the caller. The static create method only forwards its arguments to
 * the constructor.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.di

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.livescores.data.LivescoreParser
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.data.ScheduleDataSource
import dagger.internal.Provider

class ScheduleModule_ProvideDataSourceFactory(
  private val module: ScheduleModule,
  private val apiProvider: Provider<QuadaraApi>,
  private val livescoreParserProvider: Provider<LivescoreParser>
  ) : Provider<ScheduleDataSource> {
  override fun get(): ScheduleDataSource {
    val api = apiProvider.get()
    val livescoreParser = livescoreParserProvider.get()
    return ScheduleDataSource(api, livescoreParser)
  }

  companion object {
    @JvmStatic
    fun create(
      module: ScheduleModule,
      apiProvider: Provider<QuadaraApi>,
      livescoreParserProvider: Provider<LivescoreParser>
    ): ScheduleModule_ProvideDataSourceFactory =
      ScheduleModule_ProvideDataSourceFactory(module, apiProvider, livescoreParserProvider)
  }
}
