package com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain

import org.threeten.bp.LocalDate

/**
 * day and availableDays are parsed LocalDates, so day can be looked up in availableDays.
 */
data class TournamentScheduleForDay(
  val day: LocalDate,
  val availableDays: List<LocalDate>,
  val courts: List<Court>,
  val printableLink: String?,
  val tournamentInfo: TournamentInfo,
)
