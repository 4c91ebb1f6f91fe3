/*
 * Holds the coach list screen's state in LiveData. Each call to loadCoachesForNationality cancels
 * any running load, publishes a loading state, then stores either the fetched coaches or the
 * exception.
 */
package com.quadara.android.coaches.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.coaches.data.CoachesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoachesListViewModel(private val repository: CoachesRepository) : ViewModel() {

    val state = MutableLiveData(
        ScreenState(
            loading = false,
            coachesWithNationalities = null,
            selectedNationality = null,
            error = null
        )
    )

    /**
     * Kept so that a newer request cancels the older one, and only the latest result reaches
     * state.
     */
    private var loadJob: Job? = null

    init {
        // Loads with no nationality chosen, so the screen fills on creation.
        loadCoachesForNationality(null)
    }

    /**
     * Reads the current state, which the initial value keeps non-null, and writes back the result.
     */
    private suspend fun updateState(function: suspend (ScreenState) -> (ScreenState)) {
        state.value = function(state.value!!)
    }

    fun loadCoachesForNationality(nationality: String?) {
        // loading = true
        // Run repository for a nationality
        // Store results in state
        // loading = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            updateState {
                // Built fresh rather than copied, so the previous load's coaches and error are
                // cleared.
                ScreenState(
                    loading = true,
                    coachesWithNationalities = null,
                    selectedNationality = nationality,
                    error = null
                )
            }
            try {

                // The fetch runs inside the update, so state changes only after it returns; copy
                // keeps selectedNationality.
                updateState { screenState: ScreenState ->
                    screenState.copy(
                        loading = false,
                        coachesWithNationalities = repository.fetchCoaches(nationality)
                    )
                }
            } catch (exception: Exception) {
                // A cancelled load is rethrown, not recorded as an error.
                if (exception is CancellationException) throw exception
                updateState { screenState: ScreenState ->
                    screenState.copy(loading = false, error = exception)
                }
            }
        }
    }

}
