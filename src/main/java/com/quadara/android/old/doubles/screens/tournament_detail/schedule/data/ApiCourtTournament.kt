/*
 * Holds one tournament record from the schedule response, and its toString labels each value with
 * the snake_case JSON key it is read from and written to.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonClass

/**
 * All seventeen fields are required except city, which may be null or absent in the JSON. For
 * example, a tournament_id of 5 prints as "tournament_id=5".
 */
@JsonClass(generateAdapter = true)
data class ApiCourtTournament(
    val tournamentId: Long,
    val category: Int,
    val city: String?,
    val country: String,
    val prizeMoney: String,
    val weekId: String,
    val surfaceId: Int,
    val indoor: Int,
    val lastYearId: Long,
    val start: String,
    val defendingChampion: String,
    val tourName: String,
    val text: String,
    val cutMd: String,
    val cutQ: String,
    val sibling: Long,
    val timezone: Int,
) {
    override fun toString(): String =
        "ApiCourtTournament(tournament_id=$tournamentId, category=$category, city=$city, country=$country" +
            ", prize_money=$prizeMoney, week_id=$weekId, surface_id=$surfaceId, indoor=$indoor" +
            ", last_year_id=$lastYearId, start=$start, defending_champion=$defendingChampion" +
            ", tour_name=$tourName, text=$text, cut_md=$cutMd, cut_q=$cutQ, sibling=$sibling" +
            ", timezone=$timezone)"
}
