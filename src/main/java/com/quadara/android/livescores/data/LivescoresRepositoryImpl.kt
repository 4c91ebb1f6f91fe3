/*
 * Combines a one-time REST snapshot of tournaments and matches with the realtime stream of live
 * scores. The tournament stream lays each realtime emission over that snapshot, and the
 * single-match stream picks one match's score from each emission.
 */
package com.quadara.android.livescores.data

import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource
import com.quadara.android.livescores.domain.Livescore
import com.quadara.android.livescores.domain.LivescoresRepository
import com.quadara.android.livescores.domain.TournamentWithMatches
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class LivescoresRepositoryImpl(
    private val remoteDataSource: LivescoresRemoteDataSource,
    private val realtimeDatabaseDataSource: LivescoresRealtimeDatabaseDataSource
) : LivescoresRepository {

    override suspend fun getLivescoreTournamentMatchesStream(): Flow<List<TournamentWithMatches>> {
        // The snapshot is fetched when the flow is created and is then replaced on every emission.
        // Each merge therefore compares the incoming score with the previously emitted one, and a
        // match absent from an emission keeps its last score.
        var tournamentWithMatches = remoteDataSource.fetchLivescores()
        return realtimeDatabaseDataSource.getLiveMatchesStream()
            .map { liveMatches ->
                tournamentWithMatches = tournamentWithMatches.map { tm ->
                    tm.copy(
                        matches = tm.matches.map { match ->
                            val liveScore = liveMatches.find { it.matchId == match.id }
                            match.copy(score = liveScore?.mergeLivescore(match.score) ?: match.score)
                        }
                    )
                }
                tournamentWithMatches
            }
    }

    /**
     * Emissions without this match are skipped, so this flow never actually emits null.
     */
    override fun getLivescoreForMatchStream(matchId: Long): Flow<Livescore?> =
        realtimeDatabaseDataSource.getLiveMatchesStream()
            .mapNotNull { list ->
                list.find { it.matchId == matchId }
            }

}
