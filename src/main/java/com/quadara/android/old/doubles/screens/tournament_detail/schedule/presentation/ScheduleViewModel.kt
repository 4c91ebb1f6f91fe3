/*
 * Loads one day of a tournament's schedule into the `state` LiveData and keeps its regular matches
 * updated with livescores. `fetchSchedule` cancels any earlier fetch, posts a loading state, and
 * then posts either the loaded schedule with its neighbouring days or the error. `init` starts a
 * first fetch with no day and also collects the livescore stream for the lifetime of
 * `viewModelScope`. That collector rebuilds the loaded schedule with merged livescores. All writes
 * go through `state.value`, so both paths share one `ScreenState` and see each other's latest
 * result.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.livescores.data.mergeLivescore
import com.quadara.android.livescores.domain.LivescoresRepository
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.data.ScheduleDataSource
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.Court
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatch
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.TournamentScheduleForDay
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class ScheduleViewModel(
    private val tournamentId: Long,
    private val scheduleDataSource: ScheduleDataSource,
    private val livescoresRepository: LivescoresRepository,
) : ViewModel() {

    /**
     * Starts non-null and is never set to null, which `currentState()` relies on. The initial idle
     * value is replaced by the loading state as soon as `init` fetches.
     */
    val state = MutableLiveData(ScreenState(loading = false, error = null, data = null))

    /**
     * Only the latest schedule fetch is kept here so it can be cancelled; the livescore collector
     * is a separate job that is never cancelled by a fetch.
     */
    private var fetchJob: Job? = null

    init {
        // With a null day, `getSchedule` is asked for no specific day, and the returned
        // `schedule.day` decides which day is shown.
        fetchSchedule(null)
        // While data is null (loading or failed), livescore batches are dropped and not replayed
        // later.
        viewModelScope.launch {
            // Merge incoming livescores into the regular matches of the loaded schedule
            livescoresRepository.getLivescoreTournamentMatchesStream().collect { tournaments ->
                val updatedLivescores = tournaments.flatMap { it.matches }.mapNotNull { it.score }
                // When data is null the state is returned unchanged. `scrollToTop` is forced to
                // false so a livescore refresh does not scroll the list.
                val updatedState = currentState().let { originalState ->
                    originalState.copy(
                        data = originalState.data?.let { originalData ->
                            LoadedData(
                                schedule = originalData.schedule.let { originalSchedule ->
                                    TournamentScheduleForDay(
                                        day = originalSchedule.day,
                                        availableDays = originalSchedule.availableDays,
                                        courts = originalSchedule.courts.map { originalCourt ->
                                            Court(
                                                id = originalCourt.id,
                                                name = originalCourt.name,
                                                matches = originalCourt.matches.map { originalMatch ->
                                                    when (originalMatch) {
                                                        is CourtMatch.RegularMatch -> {
                                                            // `find` takes the first livescore with this match
                                                            // id, so later entries for the same match in one
                                                            // batch are ignored. With no entry, the existing
                                                            // livescore is kept.
                                                            val livescore = updatedLivescores.find { it.matchId == originalMatch.id }
                                                            CourtMatch.RegularMatch(
                                                                id = originalMatch.id,
                                                                plannedText = originalMatch.plannedText,
                                                                result = originalMatch.result,
                                                                round = originalMatch.round,
                                                                doubles = originalMatch.doubles,
                                                                player1 = originalMatch.player1,
                                                                player2 = originalMatch.player2,
                                                                player3 = originalMatch.player3,
                                                                player4 = originalMatch.player4,
                                                                matchStatus = originalMatch.matchStatus,
                                                                plannedAt = originalMatch.plannedAt,
                                                                livescore = if (livescore != null) livescore.mergeLivescore(originalMatch.livescore) else originalMatch.livescore
                                                            )
                                                        }
                                                        else -> originalMatch
                                                    }
                                                }
                                            )
                                        },
                                        printableLink = originalSchedule.printableLink,
                                        tournamentInfo = originalSchedule.tournamentInfo,
                                    )
                                },
                                nextDate = originalData.nextDate,
                                prevDate = originalData.prevDate,
                                scrollToTop = false
                            )
                        }
                    )
                }

                // Equality is the data-class `equals`, so a batch that touches no shown match
                // posts nothing. The first batch after a load still counts as a change, because it
                // flips `scrollToTop` from true to false.
                if (updatedState != state.value) state.value = updatedState
            }
        }
    }

    fun fetchSchedule(requestedDay: LocalDate?) {
        // Cancelling the earlier fetch keeps its late result from overwriting the day requested
        // now.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Clears the previous schedule and error, so livescore batches arriving during the
            // load are dropped.
            updateState { _ ->
                ScreenState(
                    loading = true,
                    error = null,
                    data = null,
                )
            }

            try {
                // currentState is read before getSchedule suspends; an earlier fetch is cancelled
                // first, so only the latest one writes.
                updateState { currentState ->
                    val schedule = scheduleDataSource.getSchedule(tournamentId, requestedDay)
                    // For example, with `availableDays` [d1, d2, d3] and day d2 at index 1, prev
                    // is d1 and next is d3. If the day is missing (index -1), prev is null and
                    // next is `availableDays[0]`. With an empty list, both are null.
                    val availableDays = schedule.availableDays
                    currentState.copy(
                        loading = false,
                        data = LoadedData(
                            schedule = schedule,
                            prevDate = availableDays.indexOf(schedule.day).let { if (it <= 0) null else availableDays.get(it - 1) },
                            nextDate = availableDays.indexOf(schedule.day).let { if (it >= (availableDays.size - 1)) null else availableDays.get(it + 1) },
                            scrollToTop = true,
                        )
                    )
                }
            } catch (e: Exception) {
                // Rethrowing keeps a cancelled fetch from being recorded as an error.
                if (e is CancellationException) throw e
                // Data stays null from the loading state, so a failure shows no schedule.
                updateState { currentState ->
                    currentState.copy(
                        error = e,
                        loading = false
                    )
                }
            }
        }
    }

    /**
     * Reads the state, lets the possibly suspending lambda build the next one, then assigns it.
     * `state.value` is set directly, so this must run on the main thread, as `viewModelScope`
     * does.
     */
    private suspend fun updateState(newState: suspend (currentState: ScreenState) -> ScreenState) {
        val currentState = currentState()
        val updatedState = newState(currentState)
        state.value = updatedState
    }

    private fun currentState(): ScreenState {
        return state.value!!
    }
}
