package com.quadara.android.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HomeViewModel(val homeRepository: HomeRemoteDataSource) : ViewModel() {
    val state = MutableLiveData(ScreenState())

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so the last one to
     * finish sets the state.
     */
    fun fetchData() {
        viewModelScope.launch {
            updateState { it.copy(loading = true) }
            try {
                val trendingPlayers = homeRepository.fetchTrendingPlayers()
                updateState { it.copy(loading = false, trendingPLayers = trendingPlayers) }
            } catch (e: Exception) {
                updateState { it.copy(loading = false, error = e) }
            }
        }
    }

    private fun updateState(update: (ScreenState) -> ScreenState) {
        // state starts non-null, so update always runs. Setting value needs the main thread, which
        // viewModelScope uses.
        state.value = state.value?.let { update(it) }
    }
}
