package com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain

import org.threeten.bp.LocalDate

/**
 * day is a parsed LocalDate, but availableDays holds the raw strings.
 */
data class TournamentScheduleForDay(
  val day: LocalDate,
  val availableDays: List<String>,
  val courts: List<Court>,
  val printableLink: String?,
  val tournamentInfo: TournamentInfo,
)
