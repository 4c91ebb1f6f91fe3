package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonClass

/**
 * Only id must be present; name and matches may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class ApiCourt(
    val id: String,
    val name: String?,
    val matches: List<ApiCourtMatch>?
)
