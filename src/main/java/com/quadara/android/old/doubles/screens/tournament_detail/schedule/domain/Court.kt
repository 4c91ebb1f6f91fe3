/*
 * Groups a court's id and name with the matches listed for it.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain

data class Court(
  val id: Long,
  val name: String,
  val matches: List<CourtMatch>
)
