/*
 * Supplies the list screen's dependencies: the list type given to the constructor is exposed
 * through its getter, then combined with the repository and a mapper, which wraps a Context-based
 * formatter, into the view-model factory. No method is scoped, so each request builds new mapper
 * and formatter instances.
 */
package com.quadara.android.myplayers.presentation.list

import android.content.Context
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import dagger.Module
import dagger.Provides

@Module
class MyPlayersMatchesListFragmentModule(
    fragment: MyPlayersMatchesListFragment,
    @get:Provides val listType: MyPlayerListMatchType
) {

    @Provides
    fun provideMyPlayerMatchesMapper(
        formatter: MyPlayerMatchFormatter
    ): MyPlayerMatchesMapper = MyPlayerMatchesMapper(formatter)

    @Provides
    fun provideVMFactory(
        listType: MyPlayerListMatchType,
        repository: MyPlayersMatchesRepository,
        mapper: MyPlayerMatchesMapper
    ) = MyPlayersMatchesListViewModelFactory(repository, listType, mapper)

    @Provides
    fun provideTournamentFormatter(context: Context): MyPlayerMatchFormatter = MyPlayerMatchFormatter(context)
}
