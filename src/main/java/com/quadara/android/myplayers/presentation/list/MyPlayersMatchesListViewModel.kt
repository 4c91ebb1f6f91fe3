/*
 * Loads the user's players' matches, either completed or planned, and exposes them as a LiveData
 * ScreenState of display-ready rows. refreshData runs in viewModelScope and starts once on
 * construction; setMatchAsSeen and selectedGenderFilter then change only the cached list or the
 * filter. The full unfiltered domain list is kept in matches, and every emission runs it through
 * filterMatches and toUiMatches, so filter changes need no reload.
 */
package com.quadara.android.myplayers.presentation.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadara.android.App
import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import com.quadara.android.shared.domain.GenderCategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

class MyPlayersMatchesListViewModel(
    private val myPlayersMatchesRepository: MyPlayersMatchesRepository,
    private val listMatchType: MyPlayerListMatchType,
    private val myPlayerMatchesMapper: MyPlayerMatchesMapper
) : ViewModel() {
    /**
     * Starts as not loading, no error, the ALL filter and null matches, which is how the screen
     * can tell that nothing has been loaded yet.
     */
    val state = MutableLiveData(ScreenState(false, null, GenderFilter.ALL, null))
    private var matches: List<MyPlayerMatch> = listOf()
    private var refreshJob: Job? = null

    /**
     * The !! holds because state is created with a value and is only ever assigned non-null
     * copies.
     */
    private fun currentState(): ScreenState {
        return state.value!!
    }

    init {
        refreshData(false)
    }

    fun refreshData(forceRefresh: Boolean) {
        // Cancelling the previous job first means an older, slower load can never overwrite the
        // result of a newer one.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            state.value = currentState().copy(loading = true, error = null)
            try {
                // For COMPLETED, forceRefresh triggers a repository refresh before reading;
                // planned matches ignore forceRefresh.
                matches = if (listMatchType == MyPlayerListMatchType.COMPLETED) {
                    if (forceRefresh) {
                        myPlayersMatchesRepository.refreshCompletedMatches()
                    }
                    myPlayersMatchesRepository.getCompletedMatches()
                } else {
                    myPlayersMatchesRepository.getPlannedMatches()
                }
                state.value = currentState().copy(
                    loading = false,
                    error = null,
                    matches = filterMatches(matches, state.value!!.selectedGender).toUiMatches()
                )
                // Only reached after a successful load: calls updateReady(false) and stores the
                // current time under "timestamp" in the "mp" preferences; commit writes
                // synchronously.
                App.instance.updateReady(false)
                App.instance.getSharedPreferences("mp", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("timestamp", Calendar.getInstance().timeInMillis)
                    .commit()
            } catch (e: Exception) {
                // Rethrowing keeps a job cancelled by a newer refreshData from ending in the error
                // state.
                if (e is CancellationException) throw e
                // The previous matches and filter stay in place, so the list can still be shown
                // alongside the error.
                state.value = currentState().copy(loading = false, error = e)
            }
        }
    }

    fun setMatchAsSeen(matchId: Long) {
        // Updates the unfiltered list so the change survives later filter switches; an unknown id
        // changes nothing but still re-emits state.
        matches = matches.map { if (it.matchId == matchId) it.copy(isUnseen = false) else it }
        state.value = currentState().copy(matches = filterMatches(matches, currentState().selectedGender).toUiMatches())
    }

    fun selectedGenderFilter(gender: GenderFilter) {
        // Filtering always starts from the full list, so switching back to ALL restores every
        // match.
        state.value = currentState().copy(selectedGender = gender, matches = filterMatches(matches, gender).toUiMatches())
    }

    private fun List<MyPlayerMatch>.toUiMatches(): List<UiMatch> {
        return map {
            // isWin below is true when the user's player has the same id as player1.
            val player1 = MyPlayerMatchesMapper.findUserPlayer(it)
            UiMatch(
                id = it.matchId,
                highlights = it.highlights,
                tourInfo = myPlayerMatchesMapper.formatter.formatTournamentInfo(it.tournament),
                myPlayer = UiPlayer(
                    name = "${player1.firstName} ${player1.lastName}",
                    country = player1.country
                ),
                isWin = player1.id == it.player1.id,
                roundShortcut = it.round.code,
                matchInfo = myPlayerMatchesMapper.formatPlayerNamesWithScore(it, player1),
                isUnseen = it.isUnseen,
                milestone = it.milestone,
                isDoublesMatch = it.isDoublesMatch,
                date = when {
                    // A finished time takes precedence over a planned one, and a match with
                    // neither gets an empty date.
                    it.finished != null -> MyPlayerMatchFormatter.formatMatchDate(it.finished)
                    it.planned != null -> MyPlayerMatchFormatter.formatMatchDate(it.planned)
                    else -> ""
                },
                matchStatus = it.matchStatus
            )
        }
    }

    companion object {
        /**
         * Returns a new list in the original order, and ALL keeps every match. For example, with
         * MEN a category 4 match is dropped, while a category 5 match is not listed and so counts
         * as WOMEN.
         */
        fun filterMatches(
            matches: List<MyPlayerMatch>,
            gender: GenderFilter
        ): ArrayList<MyPlayerMatch> {
            val filteredMatches = arrayListOf<MyPlayerMatch>()
            matches.forEach {
                if (gender != GenderFilter.ALL) {
                    val tournamentGender = when (it.tournament.category) {
                        3, 7, 8, 11, 13 -> GenderCategory.MEN
                        4, 6, 12 -> GenderCategory.WOMEN
                        18, 20, 22, 24 -> GenderCategory.BOYS
                        19, 21, 23, 25 -> GenderCategory.GIRLS
                        else -> GenderCategory.WOMEN
                    }
                    val genderCategory = when (gender) {
                        GenderFilter.MEN -> GenderCategory.MEN
                        GenderFilter.WOMEN -> GenderCategory.WOMEN
                        GenderFilter.BOYS -> GenderCategory.BOYS
                        GenderFilter.GIRLS -> GenderCategory.GIRLS
                        else -> throw IllegalStateException("Cant convert $gender to GenderCategory")
                    }
                    if (tournamentGender != genderCategory)
                        return@forEach
                }
                filteredMatches.add(it)
            }
            return filteredMatches
        }
    }
}
