/*
 * Holds one side's points and sets. withEarnedPoints returns a copy that changes only that flag.
 */
package com.quadara.android.livescores.domain

data class PlayerScore(
        val points: Int,
        val sets: List<Set>,
        val earnedPoints: Boolean
) {
    fun withEarnedPoints(earnedPoints: Boolean): PlayerScore = copy(earnedPoints = earnedPoints)
}
