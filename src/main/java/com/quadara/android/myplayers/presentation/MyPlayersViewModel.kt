/*
 * Loads the followed players' matches once, when the view model is created. It publishes them
 * through matches and only then marks them as seen.
 */
package com.quadara.android.myplayers.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.myplayers.data.MyPlayersMatchesRepositoryImpl
import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import kotlinx.coroutines.launch

class MyPlayersViewModel(private val myPlayersMatchesRepository: MyPlayersMatchesRepository) : ViewModel() {

    val matches = MutableLiveData<List<MyPlayerMatch>>()

    init {
        viewModelScope.launch {
            try {
                // Reached through the concrete implementation type; any exception here or below
                // skips both publishing and seen-marking, and matches stays without a value.
                val fetchedMatches = (myPlayersMatchesRepository as MyPlayersMatchesRepositoryImpl).fetchMyPlayerMatches()
                matches.value = fetchedMatches
                myPlayersMatchesRepository.markMyPlayerMatchesAsSeen()
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
}
