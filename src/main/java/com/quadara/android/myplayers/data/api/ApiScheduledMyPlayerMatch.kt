/*
 * Holds one scheduled match as the API delivers it, mapping JSON keys to property names where they
 * differ. plannedTimestamp, player3 and player4 may be absent or null, and every other field is
 * required.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiScheduledMyPlayerMatch(
    @param:Json(name = "match_id") val matchId: Long,
    val status: Int,
    @param:Json(name = "planned_utc") val plannedTimestamp: Long?,
    val highlights: Int,
    val result: String,
    val round: Int,
    val junior: Int,
    @param:Json(name = "player_1") val player1: ApiMyPlayerMatchPlayer,
    @param:Json(name = "player_2") val player2: ApiMyPlayerMatchPlayer,
    @param:Json(name = "player_3") val player3: ApiMyPlayerMatchPlayer?,
    @param:Json(name = "player_4") val player4: ApiMyPlayerMatchPlayer?,
    val tournament: ApiMyPlayerMatchTournament
)
