/*
 * Publishes the livescores screen state by collecting the use case's tournament stream, caching
 * the full list, and exposing a filtered ScreenState through LiveData. Loading starts on
 * construction and on each refresh. A filter change re-filters the cached list without fetching
 * again, and a resume fetches again once the data is stale.
 */
package com.quadara.android.livescores.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.livescores.domain.GetLiveScoreTournamentStreamUseCase
import com.quadara.android.livescores.domain.TournamentWithMatches
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant

internal class LivescoresViewModel(private val tournamentStreamUseCase: GetLiveScoreTournamentStreamUseCase) :
    ViewModel(),
    LifecycleObserver {

    /**
     * Unfiltered result of the latest emission. filterTournaments reads only this list, so a
     * filter change makes no new request.
     */
    private var fetchedTournaments = emptyList<TournamentWithMatches>()
    /**
     * Starts non-null so that updateState has a value to copy. A null value would make every later
     * update a no-op.
     */
    private val _state = MutableLiveData<ScreenState?>(
        ScreenState(
            loading = false,
            filter = TourFilter.ALL,
            tournaments = fetchedTournaments,
            error = null
        )
    )
    val state: LiveData<ScreenState?>
        get() = _state

    private var refreshJob: Job? = null

    init {
        refresh()
    }

    private fun updateState(update: ScreenState.() -> ScreenState) {
        _state.value = _state.value?.update()
    }

    fun refresh() {
        // Cancelling the earlier collection first keeps an older stream from overwriting newer
        // results.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            updateState { copy(loading = true) }
            try {
                tournamentStreamUseCase().collect { stream ->
                    fetchedTournaments = stream
                    updateState {
                        // The filter is read at each emission, so a filter picked while the stream
                        // runs also applies to later data.
                        copy(
                            loading = false,
                            error = null,
                            tournaments = filterTournaments(_state.value?.filter ?: TourFilter.ALL)
                        )
                    }
                }
            } catch (exception: Exception) {
                // Coroutine cancellation, from a newer refresh or from clearing the scope, arrives
                // as this type and is not shown as an error.
                if (exception is CancellationException) return@launch
                // The previous tournaments and filter stay in place; only loading and error
                // change.
                updateState { copy(loading = false, error = exception) }
            }
        }
    }

    fun filtersChanged(filter: TourFilter) {
        updateState {
            copy(
                filter = filter,
                tournaments = filterTournaments(filter)
            )
        }
    }

    /**
     * ALL keeps every tournament, and FUTURES matches two category values. For example, categories
     * [4, 3, 8] under FUTURES keep the last two.
     */
    private fun filterTournaments(filter: TourFilter): List<TournamentWithMatches> {
        return fetchedTournaments
            .filter {
                when (filter) {
                    TourFilter.ALL -> true
                    TourFilter.ATP -> it.tournament.category == 4
                    TourFilter.WTA -> it.tournament.category == 6
                    TourFilter.ITF -> it.tournament.category == 7
                    TourFilter.FUTURES -> it.tournament.category == 3 || it.tournament.category == 8
                }
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResumed() {
        // Example: data fetched at 12:00 is reloaded on a resume at 12:06 but kept on a resume at
        // 12:04.
        val reloadThreshold = Duration.ofMinutes(5)
        // Never refreshes before anything has been fetched. Otherwise it refreshes once the first
        // tournament's fetchTime is more than five minutes old.
        if (fetchedTournaments.isNotEmpty() &&
            Instant.now() > fetchedTournaments.first().fetchTime + reloadThreshold
        ) {
            refresh()
        }
    }
}
