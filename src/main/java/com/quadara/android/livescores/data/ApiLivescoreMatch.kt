/*
 * Holds one live match as read from JSON, with snake_case keys mapped through @Json; ids, status,
 * result, round and the first two players are required, while players three and four, court and
 * latest may be null or absent.
 */
package com.quadara.android.livescores.data

import com.quadara.android.myplayers.data.api.ApiMyPlayerMatchPlayer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLivescoreMatch(
    @Json(name = "match_id") val matchId: Long,
    val status: Int,
    val result: String,
    val round: Int,
    @Json(name = "player_1") val player1: ApiMyPlayerMatchPlayer,
    @Json(name = "player_2") val player2: ApiMyPlayerMatchPlayer,
    @Json(name = "player_3") val player3: ApiMyPlayerMatchPlayer?,
    @Json(name = "player_4") val player4: ApiMyPlayerMatchPlayer?,
    @Json(name = "tournament_id") val tournamentId: Long,
    val court: String?,
    val latest: String?,
)
