/*
 * Turns match data into display text: the instance method joins a tournament's non-empty details,
 * resolving the surface label through the Android context, while the companion renders a match
 * time relative to the device's current date.
 */
package com.quadara.android.myplayers.presentation.list

import android.content.Context
import com.quadara.android.myplayers.domain.Tournament
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

class MyPlayerMatchFormatter(
    private val context: Context
) {

    /**
     * "City, Country, prize money, surface".
     */
    fun formatTournamentInfo(tournament: Tournament): String =
        listOf(tournament.city, tournament.country, tournament.prizeMoney, context.getString(tournament.surface.labelRes))
            .filter { it.isNotEmpty() }
            .joinToString(", ")

    companion object {

        private val yearMonthFormatter = DateTimeFormatter.ofPattern("MM/yyyy")

        fun formatMatchDate(matchDate: ZonedDateTime): String {
            val now = ZonedDateTime.now()
            // Moves the match into the device zone first, so both the day comparison and the shown
            // time use local dates.
            val localMatchDate = matchDate.withZoneSameInstant(now.zone)
            // Counts calendar days rather than 24-hour spans: a match at 00:30 seen at 23:50 the
            // day before gives 1. Past matches give negatives and show the full date.
            val dayDiff = ChronoUnit.DAYS.between(now.toLocalDate(), localMatchDate.toLocalDate())
            val timeFormatter = DateTimeFormatter.ofPattern("H:mm")
            val dateFormatter = DateTimeFormatterBuilder()
                .appendPattern("d.M. yyyy")
                .toFormatter(Locale.getDefault())

            return when (dayDiff) {
                0L -> "Today ${timeFormatter.format(localMatchDate)}"
                1L -> "Tomorrow ${timeFormatter.format(localMatchDate)}"
                else -> dateFormatter.format(localMatchDate)
            }
        }
    }
}
