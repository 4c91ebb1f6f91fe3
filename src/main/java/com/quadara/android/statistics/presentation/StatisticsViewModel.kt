/*
 * Loads statistics for one gender into a LiveData screen state, first with default filters at
 * construction and then whenever filters are applied. Each fetch cancels the previous job, marks
 * the state as loading, asks the repository, and then replaces the state with a UI model that
 * holds the data, a title, the chosen type and the year.
 */
package com.quadara.android.statistics.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.statistics.domain.StatisticsRepository
import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.StatisticsFilters
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StatisticsViewModel(private val repository: StatisticsRepository, private val gender: Gender) : ViewModel() {

    /**
     * Starts as not loading, with no error and no model, so the non-null copies in fetchData have
     * a value to copy.
     */
    val screenState = MutableLiveData<StatisticsScreen>().apply { value = StatisticsScreen(false, null, null) }
    var filters = DefaultFiltersProvider(gender).getDefaultFilters()
    private var fetchJob: Job? = null

    init {
        fetchData(filters)
    }

    fun applyFilters(filters: StatisticsFilters) {
        fetchData(filters)
    }

    fun fetchData(filters: StatisticsFilters) {
        // Runs when the launched block throws; copy keeps the other fields of the current state,
        // so an earlier model stays alongside the error.
        val handler = CoroutineExceptionHandler { _, ex ->
            screenState.value = screenState.value!!.copy(loading = false, error = ex)
        }
        // Cancelling the earlier job stops an older, slower request from overwriting the result of
        // a newer one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(handler) {
            screenState.value = screenState.value!!.copy(loading = true, error = null)
            val data = repository.getStatistics(gender, filters.year, filters.type, filters.ranking)
            // Title is the year, a space, then the type's display name.
            // The default type (empty key) is the server's first one.
            val type = data.availableTypes.firstOrNull { it.key == filters.type.key || filters.type.key.isEmpty() } ?: filters.type
            val title = "%d %s".format(filters.year, type.title)
            screenState.value = StatisticsScreen(false, null, StatisticsUiModel(data, title, type, filters.year))
        }
    }
}
