/*
 * Fetches one day of a tournament's schedule from the API and maps it into the domain model.
 * getSchedule sends the request, picks the date the result belongs to, and passes both to
 * mapScheduleResponse. That method parses the available days, converts courts and derives the
 * gender category and sibling id.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.livescores.data.LivescoreParser
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.TournamentInfo
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.TournamentScheduleForDay
import com.quadara.android.shared.domain.GenderCategory

import org.threeten.bp.LocalDate

/**
 * livescoreParser is only passed through to each court's conversion.
 */
class ScheduleDataSource(
    private val api: QuadaraApi,
    private val livescoreParser: LivescoreParser,
) {

    suspend fun getSchedule(
        tournamentId: Long,
        requestedDate: LocalDate?,
    ): TournamentScheduleForDay {
        // When no date is requested, the date parameter is sent as an empty string rather than
        // omitted.
        val response = api.call<ScheduleResponse>(
            method = "schedule",
            params = mapOf(
                "tournament_id" to tournamentId.toString(),
                "date" to (requestedDate?.format(ScheduleDataSourceKt.dateFormatter) ?: ""),
            ),
            type = ScheduleResponse::class.java
        )

        val data = response.requiredData

        // Resolve actual date: from requested date, from params, or today
        val resolvedDate: LocalDate = requestedDate
            ?: (response.params["date"] as String?)
                ?.let { dateString ->
                    LocalDate.parse(dateString, ScheduleDataSourceKt.dateFormatter)
                }
            ?: LocalDate.now()

        // The day comes from resolvedDate, not from the response body, so it may differ from the
        // entries in availableDays.
        return mapScheduleResponse(data, resolvedDate)
    }

    private fun mapScheduleResponse(
        data: ScheduleResponse,
        date: LocalDate,
    ): TournamentScheduleForDay {
        // Court map keys are dropped, and the order of the courts follows the map's iteration
        // order. A null courts map yields an empty list.
        return TournamentScheduleForDay(
            day = date,
            availableDays = data.availableDays.map {
                // Any entry that does not match the date format throws, which fails the whole
                // schedule.
                LocalDate.parse(it, ScheduleDataSourceKt.dateFormatter)
            },
            courts = (data.courts ?: emptyMap()).values.map { it.toDomainCourt(livescoreParser) },
            printableLink = data.printableLink?.ifEmpty { null },
            tournamentInfo = TournamentInfo(
                category = data.tournament?.category?.let {
                    // Unlisted category numbers, a null tournament and a null category all end up
                    // as WOMEN. For example, 7 gives MEN, 19 gives GIRLS, and 5 gives WOMEN.
                    when (it) {
                        3, 7, 8, 11, 13 -> GenderCategory.MEN
                        4, 6, 12 -> GenderCategory.WOMEN
                        18, 20, 22, 24 -> GenderCategory.BOYS
                        19, 21, 23, 25 -> GenderCategory.GIRLS
                        else -> GenderCategory.WOMEN
                    }
                } ?: GenderCategory.WOMEN,
                siblingTournamentId = data.tournament?.sibling?.takeIf { it > 0L }
            )
        )
    }

}
