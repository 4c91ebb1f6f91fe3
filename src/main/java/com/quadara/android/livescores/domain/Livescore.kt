/*
 * Holds the live score of the match given by matchId, with one PlayerScore for each of the two
 * sides.
 */
package com.quadara.android.livescores.domain

data class Livescore(
        val matchId: Long,
        val message: String,
        val matchTime: String,
        val serve: Int,
        val status: Int,
        val winner: Winner,
        val player1: PlayerScore,
        val player2: PlayerScore,
)
