/*
 * Holds a match player's first name, last name, seed and country, all as non-null strings.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain

data class CourtMatchPlayer(
  val firstName: String,
  val lastName: String,
  val seed: String,
  val country: String
)
