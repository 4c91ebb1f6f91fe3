/*
 * Provider that builds a MyPlayerMatchFormatter on each get() by reading a Context from the nested
 * provider and handing it to the module, so each call creates a new formatter; create is the
 * static way to construct it.
 */
package com.quadara.android.myplayers.presentation.list

import android.content.Context
import dagger.internal.Provider

class MyPlayersMatchesListFragmentModule_ProvideTournamentFormatterFactory(
    private val module: MyPlayersMatchesListFragmentModule,
    contextProvider: Provider<Context>
) : Provider<MyPlayerMatchFormatter> {

    private val contextProvider: javax.inject.Provider<Context> = contextProvider

    override fun get(): MyPlayerMatchFormatter {
        return module.provideTournamentFormatter(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: MyPlayersMatchesListFragmentModule, contextProvider: Provider<Context>) =
            MyPlayersMatchesListFragmentModule_ProvideTournamentFormatterFactory(module, contextProvider)
    }
}
