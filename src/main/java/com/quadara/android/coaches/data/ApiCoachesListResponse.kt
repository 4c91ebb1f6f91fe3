/*
 * Coaches endpoint payload: coach rows plus nationality names, both optional.
 */
package com.quadara.android.coaches.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCoachesListResponse(
    val coaches: List<ApiCoach>?,
    val nationalities: List<String>?,
)
