/*
 * Pairs a tournament's gender category with a sibling tournament id, which may be null.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain

import com.quadara.android.shared.domain.GenderCategory

data class TournamentInfo(
  val category: GenderCategory,
  val siblingTournamentId: Long?
)
