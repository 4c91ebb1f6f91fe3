/*
 * Turns one day's schedule into list rows: for each court a header row, then one row per match in
 * the court's order. Info entries become text rows and regular matches become clickable match
 * rows. Null data builds no rows. A click on a match row hands that match to the onMatchClick
 * passed to the constructor.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatch
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.TournamentScheduleForDay

class ScheduleController(
    private val onMatchClick: (CourtMatch.RegularMatch) -> Unit
) : TypedEpoxyController<TournamentScheduleForDay>() {

    override fun buildModels(data: TournamentScheduleForDay?) {
        data ?: return

        // Courts keep the order of data.courts, and each header sits directly before its own
        // matches.
        data.courts.forEach { court ->
            add(
                CourtHeaderViewModel_()
                    .id(court.id)
                    .name(court.name)
            )

            // Info rows are keyed by court id plus their text, so two equal texts on one court
            // yield equal ids.
            val courtId = court.id
            court.matches.forEach { match ->
                when (match) {
                    is CourtMatch.InfoTextMatch ->
                        add(
                            MatchInfoViewModel_()
                                .id("$courtId ${match.info}")
                                .info(match.info)
                        )

                    is CourtMatch.RegularMatch ->
                        add(
                            CourtMatchViewModel_()
                                .id(match.id)
                                .match(match)
                                .onClick { onMatchClick(match) }
                        )

                }
            }
        }
    }
}
