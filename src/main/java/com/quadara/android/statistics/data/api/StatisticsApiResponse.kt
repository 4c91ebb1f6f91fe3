/*
 * Top-level response body: the player rows plus their shared metadata block.
 */
package com.quadara.android.statistics.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsApiResponse(
  val players: List<ApiPlayerStats>,
  val meta: StatisticsApiMetaData,
)
