/*
 * Holds one tournament from the livescore JSON; only tournament_id is required, and property names
 * equal the JSON keys.
 */
package com.quadara.android.livescores.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLivescoreTournament(
    val tournament_id: Long,
    val category: Int?,
    val sub_category: Int?,
    val city: String?,
    val country: String?,
    val prize_money: String?,
    val week_id: Int?,
    val surface_id: Int?,
    val indoor: Int?,
    val tour_name: String?,
)
