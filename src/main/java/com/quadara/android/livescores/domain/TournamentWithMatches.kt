/*
 * Pairs a tournament with its live matches and a fetchTime Instant, which copy keeps unchanged.
 */
package com.quadara.android.livescores.domain

import org.threeten.bp.Instant

data class TournamentWithMatches(
        val tournament: Tournament,
        val matches: List<LivescoreMatch>,
        val fetchTime: Instant,
)
