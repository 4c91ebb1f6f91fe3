/*
 * Immutable screen snapshot; an error persists until a later successful emission clears it.
 */
package com.quadara.android.livescores.presentation

import com.quadara.android.livescores.domain.TournamentWithMatches

internal data class ScreenState(
    val loading: Boolean,
    val filter: TourFilter,
    val tournaments: List<TournamentWithMatches>,
    val error: Throwable?
)
