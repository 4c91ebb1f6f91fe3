/*
 * Fetches the livescores_v3 response from the API and turns it into one TournamentWithMatches per
 * tournament. Missing tournament fields get defaults, and surface codes are mapped to Surface
 * values. Each tournament's matches are taken from the response's flat match list by tournament
 * id, and each match's latest score JSON is decoded through LivescoreParser.
 */
package com.quadara.android.livescores.data

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.livescores.domain.LivescoreMatch
import com.quadara.android.livescores.domain.Tournament
import com.quadara.android.livescores.domain.TournamentWithMatches
import com.quadara.android.myplayers.data.api.toPlayer
import com.quadara.android.myplayers.data.api.toRound
import com.quadara.android.myplayers.domain.Surface
import org.threeten.bp.Instant

class LivescoresRemoteDataSource(
    private val api: QuadaraApi,
    private val parser: LivescoreParser
) {
    suspend fun fetchLivescores(): List<TournamentWithMatches> {
        val response = api.call<ApiLivescoresResponse>("livescores_v3", emptyMap(), ApiLivescoresResponse::class.java)
        val data = response.requiredData
        // The whole match list is filtered once per tournament, so a match whose tournament id
        // matches no tournament entry is dropped.
        return data.tournaments.map {
            // Each entry gets its own fetchTime from Instant.now(), read while mapping after the
            // response has arrived.
            TournamentWithMatches(
                tournament = Tournament(
                    id = it.tournament_id,
                    category = it.category ?: 3,
                    city = it.city ?: "",
                    country = it.country ?: "",
                    prizeMoney = it.prize_money ?: "",
                    surface = when (it.surface_id) {
                        // Surface code 2, 3 or 4 selects carpet, clay or grass, and any other
                        // value falls back to hard.
                        2 -> Surface.CARPET
                        3 -> Surface.CLAY
                        4 -> Surface.GRASS
                        else -> Surface.HARD
                    },
                    playsIndoor = it.indoor != 0,
                    name = it.tour_name ?: ""
                ),
                matches = data.matches
                    .filter { m -> m.tournamentId == it.tournament_id }
                    .map { m ->
                        LivescoreMatch(
                            id = m.matchId,
                            score = parser.parseLivescore(m.matchId, m.latest),
                            round = toRound(m.round),
                            court = m.court ?: "",
                            player1 = m.player1.toPlayer(),
                            player2 = m.player2.toPlayer(),
                            player3 = m.player3?.toPlayer(),
                            player4 = m.player4?.toPlayer()
                        )
                    },
                fetchTime = Instant.now()
            )
        }
    }
}
