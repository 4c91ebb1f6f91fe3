/*
 * One category's ranking at a given date, with its players.
 */
package com.quadara.android.rankings_top_players.domain

data class TopRankingsResponse(
    val type: CategoryType,
    val date: String,
    val players: List<RankingPlayer>
)
