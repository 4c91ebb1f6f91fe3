/*
 * Holds one day's schedule together with the neighbouring dates, which are null when there is
 * none, and a flag that tells the screen whether to rebuild its list.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation

import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.TournamentScheduleForDay
import org.threeten.bp.LocalDate

data class LoadedData(
    val schedule: TournamentScheduleForDay,
    val nextDate: LocalDate?,
    val prevDate: LocalDate?,
    val scrollToTop: Boolean
)
