/*
 * Immutable snapshot of the home screen, replaced through copy; defaults mean idle, empty and
 * error-free.
 */
package com.quadara.android.home

import com.quadara.android.home.data.TournamentItem
import com.quadara.android.home.data.TrendingPlayer

data class ScreenState(
    val loading: Boolean = false,
    val trendingPLayers: List<TrendingPlayer> = emptyList(),
    val myTournaments: List<TournamentItem> = emptyList(),
    val error: Throwable? = null
)
