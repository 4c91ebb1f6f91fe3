/*
 * Lets an EpoxyController's build code create a header or coach item model, configure it in a
 * lambda and add it in one call.
 */
package com.quadara.android.coaches.presentation.epoxy

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.headerView(modelInitializer: HeaderViewModel_.() -> Unit) {
    HeaderViewModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.coachItemView(modelInitializer: CoachItemViewModel_.() -> Unit) {
    CoachItemViewModel_().apply { modelInitializer() }.addTo(this)
}
