/*
 * Metadata block of the response: a map from type key to title, and the list of available years.
 */
package com.quadara.android.statistics.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsApiMetaData(
  @Json(name = "available_types") val availableTypes: Map<String, String>,
  @Json(name = "available_years") val availableYears: List<Int>,
)
