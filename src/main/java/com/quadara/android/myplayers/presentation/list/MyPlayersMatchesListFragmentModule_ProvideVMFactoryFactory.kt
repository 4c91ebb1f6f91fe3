/*
 * Supplies a MyPlayersMatchesListViewModelFactory on demand by taking the match type, repository
 * and mapper from their providers and handing them to the module's provideVMFactory. The create
 * function only wraps the four arguments, so nothing is resolved until get is called.
 */
package com.quadara.android.myplayers.presentation.list

import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import dagger.internal.Provider

class MyPlayersMatchesListFragmentModule_ProvideVMFactoryFactory(
    private val module: MyPlayersMatchesListFragmentModule,
    private val listMatchTypeProvider: Provider<MyPlayerListMatchType>,
    private val repositoryProvider: Provider<out MyPlayersMatchesRepository>,
    private val mapperProvider: Provider<MyPlayerMatchesMapper>,
) : Provider<MyPlayersMatchesListViewModelFactory> {
    /**
     * Each call asks every provider again, so whether the same instances come back depends on how
     * those providers are scoped.
     */
    override fun get(): MyPlayersMatchesListViewModelFactory {
        return module.provideVMFactory(
            listMatchTypeProvider.get(),
            repositoryProvider.get(),
            mapperProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create without going through Companion.
         */
        @JvmStatic
        fun create(
            module: MyPlayersMatchesListFragmentModule,
            listMatchTypeProvider: Provider<MyPlayerListMatchType>,
            repositoryProvider: Provider<out MyPlayersMatchesRepository>,
            mapperProvider: Provider<MyPlayerMatchesMapper>,
        ) = MyPlayersMatchesListFragmentModule_ProvideVMFactoryFactory(module, listMatchTypeProvider, repositoryProvider, mapperProvider)
    }
}
