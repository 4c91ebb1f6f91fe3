/*
 * Models one entry in a court's schedule, which is either a plain info text or a full match. A
 * RegularMatch always has player1 and player2, while player3, player4, plannedAt and livescore may
 * be null.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain

import com.quadara.android.livescores.domain.Livescore
import com.quadara.android.myplayers.domain.MatchStatus
import org.threeten.bp.Instant

sealed class CourtMatch {

  data class InfoTextMatch constructor(
    val info: String
  ) : CourtMatch()

  data class RegularMatch constructor(
    val id: Long,
          val plannedText: String,
    val result: String,
    val round: Int,
    val doubles: Boolean,
    val player1: CourtMatchPlayer,
    val player2: CourtMatchPlayer,
    val player3: CourtMatchPlayer?,
    val player4: CourtMatchPlayer?,
    val matchStatus: MatchStatus,
    val plannedAt: Instant?,
    val livescore: Livescore?
  ) : CourtMatch()
}
