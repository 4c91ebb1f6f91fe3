/*
 * Immutable record of one match, with its status, times, result, tournament and two to four
 * players.
 */
package com.quadara.android.myplayers.domain

import org.threeten.bp.ZonedDateTime

data class MyPlayerMatch(
    val matchId: Long,
    val matchStatus: MatchStatus,
    val finished: ZonedDateTime?,
    val planned: ZonedDateTime?,
    val highlights: Int,
    val result: String,
    val round: Round,
    val isUnseen: Boolean,
    val player1: Player,
    val player2: Player,
    val player3: Player?,
    val player4: Player?,
    val tournament: Tournament,
    val milestone: String?,

) {
    /**
     * Doubles is decided by player3 alone; player4 is not checked.
     */
    val isDoublesMatch: Boolean get() = player3 != null
}
