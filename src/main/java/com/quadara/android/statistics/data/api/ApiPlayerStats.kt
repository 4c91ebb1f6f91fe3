/*
 * Holds one player entry of the statistics payload as decoded from JSON; snake_case keys map to
 * camelCase properties through @Json.
 */
package com.quadara.android.statistics.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPlayerStats(
    val ranking: Int,
    val id: Long,
    val last: String,
    val first: String,
    @Json(name = "tour_rank") val tourRank: Int,
    @Json(name = "ytd_change") val yearChange: String,
    val value: Int,
)
