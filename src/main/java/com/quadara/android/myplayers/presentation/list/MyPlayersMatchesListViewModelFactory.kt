/*
 * Builds MyPlayersMatchesListViewModel from the repository, match type and mapper it was given, so
 * ViewModelProvider can create it with those arguments.
 */
package com.quadara.android.myplayers.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository

class MyPlayersMatchesListViewModelFactory(
    private val repository: MyPlayersMatchesRepository,
    private val listMatchType: MyPlayerListMatchType,
    private val mapper: MyPlayerMatchesMapper
) : ViewModelProvider.Factory {

    /**
     * Only MyPlayersMatchesListViewModel is constructed; any other class yields null, and the cast
     * to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == MyPlayersMatchesListViewModel::class.java ->
                MyPlayersMatchesListViewModel(repository, listMatchType, mapper)
            else -> {
                modelClass.toString()
                null
            }
        } as T
    }
}
