package com.quadara.android.livescores.data

import com.quadara.android.livescores.domain.Livescore

/**
 * Compare old state with new state to detect scores
 * @return Current score with earned points flags calculated
 */
internal fun Livescore.mergeLivescore(livescore: Livescore?): Livescore {

    // Without a previous score, the new one is returned unchanged.
    if (livescore == null) return this

    // Player 2 falling from 50 to 40 against 40 counts for player 1.
    val player1NoAdScore = livescore.player1.points.toInt() == 40
            && livescore.player2.points.toInt() == 50
            && this.player2.points.toInt() == 40

    val player2NoAdScore = livescore.player1.points.toInt() == 50
            && livescore.player2.points.toInt() == 40
            && this.player1.points.toInt() == 40

    // Other point changes count only when the new score is not 0-0.
    val gameInProgress = this.player1.points.toInt() != 0 || this.player2.points.toInt() != 0

    val player1Scored =
        player1NoAdScore || (!player2NoAdScore && livescore.player1.points != this.player1.points && gameInProgress)

    val player2Scored =
        player2NoAdScore || (!player1NoAdScore && livescore.player2.points != this.player2.points && gameInProgress)

    return copy(
        player1 = player1.withEarnedPoints(player1Scored),
        player2 = player2.withEarnedPoints(player2Scored)
    )
}
