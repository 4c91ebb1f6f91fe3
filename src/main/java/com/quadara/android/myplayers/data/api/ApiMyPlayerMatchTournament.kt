/*
 * Holds the tournament a match belongs to, with snake_case JSON keys mapped by @Json; all nine
 * properties are non-nullable.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiMyPlayerMatchTournament(
    @Json(name = "tournament_id") val tournamentId: Long,
    val category: Int,
    val city: String,
    val country: String,
    @Json(name = "prize_money") val prizeMoney: String,
    @Json(name = "week_id") val weekId: String,
    @Json(name = "surface_id") val surfaceId: Int,
    val indoor: Int,
    @Json(name = "tour_name") val tourName: String,
)
