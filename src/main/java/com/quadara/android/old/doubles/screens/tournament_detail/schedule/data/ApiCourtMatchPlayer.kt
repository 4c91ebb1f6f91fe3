/*
 * Holds one player inside a match entry as decoded from JSON. Only id is non-null.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCourtMatchPlayer(
    val id: Long,
    val first: String?,
    val last: String?,
    val seed: String?,
    val country: String?,
    val my_player: Boolean?
)
