/*
 * Holds one completed match as decoded from JSON: scalar match fields, two required and two
 * optional players, an optional milestone and its tournament.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With codegen enabled, Moshi looks up ApiCompletedMyPlayerMatchJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ApiCompletedMyPlayerMatch(
    @Json(name = "match_id") val matchId: Long,
    val status: Int,
    val finished: String,
    val highlights: Int,
    val result: String,
    val round: Int,
    val junior: Int,
    val unread: Int,
    val milestone: String?,
    @Json(name = "player_1") val player1: ApiMyPlayerMatchPlayer,
    @Json(name = "player_2") val player2: ApiMyPlayerMatchPlayer,
    @Json(name = "player_3") val player3: ApiMyPlayerMatchPlayer?,
    @Json(name = "player_4") val player4: ApiMyPlayerMatchPlayer?,
    val tournament: ApiMyPlayerMatchTournament,
)
