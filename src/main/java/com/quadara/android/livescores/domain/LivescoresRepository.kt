package com.quadara.android.livescores.domain

import kotlinx.coroutines.flow.Flow

/**
 * The use case factory asks for this interface, not LivescoresRepositoryImpl.
 */
interface LivescoresRepository {
    suspend fun getLivescoreTournamentMatchesStream(): Flow<List<TournamentWithMatches>>
    fun getLivescoreForMatchStream(matchId: Long): Flow<Livescore?>
}
