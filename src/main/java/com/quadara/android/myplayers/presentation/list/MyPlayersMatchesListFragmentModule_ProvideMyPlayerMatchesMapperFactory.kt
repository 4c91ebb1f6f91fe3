/*
 * Provider that builds a MyPlayerMatchesMapper on each get() by pulling a formatter from the
 * nested provider and passing it to the module's method, so every call yields a new mapper; create
 * gives Java callers a static way to construct it.
 */
package com.quadara.android.myplayers.presentation.list

import dagger.internal.Provider

class MyPlayersMatchesListFragmentModule_ProvideMyPlayerMatchesMapperFactory(
    private val module: MyPlayersMatchesListFragmentModule,
    formatterProvider: Provider<MyPlayerMatchFormatter>
) : Provider<MyPlayerMatchesMapper> {

    private val formatterProvider: javax.inject.Provider<MyPlayerMatchFormatter> = formatterProvider

    override fun get(): MyPlayerMatchesMapper {
        return module.provideMyPlayerMatchesMapper(formatterProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: MyPlayersMatchesListFragmentModule, formatterProvider: Provider<MyPlayerMatchFormatter>) =
            MyPlayersMatchesListFragmentModule_ProvideMyPlayerMatchesMapperFactory(module, formatterProvider)
    }
}
