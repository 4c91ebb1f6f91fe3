/*
 * Builds the Epoxy coach list: a header first, only when the list is non-empty, then one row per
 * coach whose click passes that coach to the callback.
 */
package com.quadara.android.coaches.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.quadara.android.coaches.domain.Coach

class CoachesController(
    private val onCoachClick: (Coach) -> Unit,
) : TypedEpoxyController<List<Coach>>() {

    override fun buildModels(data: List<Coach>) {

        if(data.isNotEmpty()) {
            headerView {
                id("header")
            }
        }

        data
            .forEach { coach ->
                coachItemView {
                    // The coach id keeps each row stable across rebuilds.
                    id(coach.id)
                    coach(coach)
                    onClick { onCoachClick(coach) }
                }
            }
    }
}
