/*
 * Describes one live match with its round, court and two to four players. The score, player3 and
 * player4 may be null.
 */
package com.quadara.android.livescores.domain

import com.quadara.android.myplayers.domain.Player
import com.quadara.android.myplayers.domain.Round

data class LivescoreMatch(
        val id: Long,
        val score: Livescore?,
        val round: Round,
        val court: String,
        val player1: Player,
        val player2: Player,
        val player3: Player?,
        val player4: Player?
)
