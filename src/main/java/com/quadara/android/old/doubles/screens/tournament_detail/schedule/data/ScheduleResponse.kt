/*
 * Models the schedule endpoint's payload, with each court's entry kept in a map keyed by a string.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleResponse(
    val courts: Map<String, ApiCourt>?,
    @Json(name = "printable_link") val printableLink: String?,
    @Json(name = "available_days") val availableDays: List<String>,
    val tournament: ApiCourtTournament?,
) {
    /**
     * Labels use the JSON key names, as ApiCourtTournament's toString does.
     */
    override fun toString(): String =
        "ScheduleResponse(courts=$courts, printable_link=$printableLink, available_days=$availableDays" +
            ", tournament=$tournament)"
}
