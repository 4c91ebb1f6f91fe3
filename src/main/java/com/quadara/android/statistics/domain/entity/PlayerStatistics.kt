/*
 * One player's statistics row: ranking, names, tour rank, yearly change and value.
 */
package com.quadara.android.statistics.domain.entity

data class PlayerStatistics(
    val ranking: Int,
    val playerId: Long,
    val first: String,
    val last: String,
    val tourRank: Int,
    val changeInYear: ChangeInYear,
    val value: Int,
)
