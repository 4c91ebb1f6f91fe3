/*
 * Lets an EpoxyController's build code add tournament headers, match headers, matches, match
 * footers and a powered-by footer through a configuring lambda. Each helper creates a new model,
 * runs the lambda on it, then calls addTo. The lambda must therefore set everything the model
 * needs, including the id Epoxy requires.
 */
package com.quadara.android.livescores.presentation.epoxy

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.tournamentHeaderView(modelInitializer: TournamentHeaderViewModel_.() -> Unit) {
    TournamentHeaderViewModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.matchHeaderView(modelInitializer: MatchHeaderViewModel_.() -> Unit) {
    MatchHeaderViewModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.matchView(modelInitializer: MatchViewModel_.() -> Unit) {
    MatchViewModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.matchFooterView(modelInitializer: MatchFooterViewModel_.() -> Unit) {
    MatchFooterViewModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.poweredByFooterView(modelInitializer: PoweredByFooterViewModel_.() -> Unit) {
    PoweredByFooterViewModel_().apply { modelInitializer() }.addTo(this)
}
