package com.quadara.android.livescores.domain

import kotlinx.coroutines.flow.Flow

/**
 * LivescoresViewModel_Factory takes it through a wildcard provider.
 */
interface GetLiveScoreTournamentStreamUseCase {
    suspend operator fun invoke(): Flow<List<TournamentWithMatches>>
}
