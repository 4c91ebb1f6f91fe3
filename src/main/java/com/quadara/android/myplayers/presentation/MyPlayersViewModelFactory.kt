/*
 * Builds view models for the provider; only MyPlayersViewModel is recognized, and it gets the
 * repository passed to the constructor.
 */
package com.quadara.android.myplayers.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadara.android.myplayers.data.MyPlayersMatchesRepositoryImpl
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository

class MyPlayersViewModelFactory(
    myPlayersMatchesRepository: MyPlayersMatchesRepositoryImpl,
) : ViewModelProvider.Factory {

    /**
     * Held under the domain interface type, so the created view model sees only the repository
     * contract and not the data-layer class.
     */
    private val myPlayersMatchesRepository: MyPlayersMatchesRepository = myPlayersMatchesRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Compares the exact requested class, so a subclass or supertype of MyPlayersViewModel
        // falls to the else branch.
        return when (modelClass) {
            MyPlayersViewModel::class.java -> {
                MyPlayersViewModel(myPlayersMatchesRepository)
            }
            else -> {
                // Unknown classes yield null, which fails the cast below
                modelClass.toString()
                null
            }
        } as T
    }
}
