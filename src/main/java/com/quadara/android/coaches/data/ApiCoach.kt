/*
 * Holds one coach row as the server sends it; only id is required.
 */
package com.quadara.android.coaches.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCoach(
    val id: Long,
    val last_name: String?,
    val first_name: String?,
    val nat: String?,
    val languages: String?,
    val worked_with: String?,
)
