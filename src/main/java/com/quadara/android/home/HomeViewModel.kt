/*
 * Keeps the home ScreenState in LiveData and refreshes the trending players in viewModelScope,
 * marking loading before the call and setting either the list or the error afterwards.
 */
package com.quadara.android.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(val homeRepository: HomeRemoteDataSource) : ViewModel() {
    val state = MutableLiveData(ScreenState())
    private var fetchJob: Job? = null

    /**
     * Each call cancels the earlier load, so only the latest one sets the state.
     */
    fun fetchData() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            updateState { it.copy(loading = true) }
            try {
                val trendingPlayers = homeRepository.fetchTrendingPlayers()
                updateState { it.copy(loading = false, trendingPLayers = trendingPlayers) }
            } catch (e: Exception) {
                // Rethrown so a job cancelled by a newer fetch or a cleared scope ends without
                // recording an error.
                if (e is CancellationException) throw e
                updateState { it.copy(loading = false, error = e) }
            }
        }
    }

    private fun updateState(update: (ScreenState) -> ScreenState) {
        // state starts with a non-null ScreenState, so update runs; viewModelScope runs on the
        // main thread, as setting value requires.
        state.value = state.value?.let { update(it) }
    }
}
