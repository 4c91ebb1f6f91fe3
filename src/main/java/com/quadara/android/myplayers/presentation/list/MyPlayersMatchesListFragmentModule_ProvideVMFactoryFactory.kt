package com.quadara.android.myplayers.presentation.list

import androidx.lifecycle.ViewModelProvider
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import dagger.internal.Provider

class MyPlayersMatchesListFragmentModule_ProvideVMFactoryFactory(
    private val module: MyPlayersMatchesListFragmentModule,
    private val listMatchTypeProvider: Provider<MyPlayerListMatchType>,
    private val repositoryProvider: Provider<MyPlayersMatchesRepository>,
    private val mapperProvider: Provider<MyPlayerMatchesMapper>,
) : Provider<ViewModelProvider.Factory> {
    /**
     * Every get() pulls fresh values from the three providers and calls provideVMFactory again, so
     * any reuse depends on them and the module.
     */
    override fun get(): ViewModelProvider.Factory {
        return module.provideVMFactory(
            listMatchTypeProvider.get(),
            repositoryProvider.get(),
            mapperProvider.get()
        )
    }
}
