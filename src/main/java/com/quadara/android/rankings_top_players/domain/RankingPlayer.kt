/*
 * One ranked player's row, held entirely as strings; only the two career-best fields may be null.
 */
package com.quadara.android.rankings_top_players.domain

data class RankingPlayer(
    val position: String,
    val id: String,
    val week_id: String,
    val firstname: String,
    val lastname: String,
    val born: String,
    val rank: String,
    val plus_minus: String,
    val career_best: String?,
    val career_best_date: String?
)
