/*
 * Holds one schedule entry as it arrives in JSON, with property names equal to its keys. Players
 * and text fields may be null, the numbers may not, and planned_time counts seconds.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCourtMatch(
    val match_id: Long,
    val position: Int,
    val doubles: Int,
    val player_1: ApiCourtMatchPlayer?,
    val player_2: ApiCourtMatchPlayer?,
    val player_3: ApiCourtMatchPlayer?,
    val player_4: ApiCourtMatchPlayer?,
    val status: Int,
    val result: String?,
    val round: String?,
    val planned_text: String?,
    val planned_time: Long,
    val info: String?,
    val latest: String?
)
