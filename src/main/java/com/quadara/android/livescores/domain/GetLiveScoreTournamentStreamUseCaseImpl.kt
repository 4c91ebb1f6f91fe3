/*
 * Builds a stream of tournaments with their live matches, where each player in every match is
 * rebuilt through Player.withMyPlayerFlag using App.instance.hasPlayer on that player's id. A new
 * list is produced on each emission, and tournaments and matches are replaced through copy rather
 * than changed in place.
 */
package com.quadara.android.livescores.domain

import com.quadara.android.App
import com.quadara.android.myplayers.domain.MyPlayersRepository
import com.quadara.android.myplayers.domain.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetLiveScoreTournamentStreamUseCaseImpl(
        private val livescoresRepository: LivescoresRepository,
        private val myPlayersRepository: MyPlayersRepository
) : GetLiveScoreTournamentStreamUseCase {

    override suspend fun invoke(): Flow<List<TournamentWithMatches>> {
        // combine emits only after both streams have produced a value, then reruns the block
        // whenever either one emits. The my-players value is ignored and only triggers
        // recomputation, so the flags refresh when that list changes even if no new scores arrive.
        return combine(
                myPlayersRepository.getMyPlayersChangedStream(),
                livescoresRepository.getLivescoreTournamentMatchesStream()
        ) { _, tournaments ->
            tournaments.map { tournament ->
                tournament.copy(
                        matches = tournament.matches.map { match ->
                            match.copy(
                                    player1 = Player.withMyPlayerFlag(match.player1, App.instance.hasPlayer(match.player1.id.toInt())),
                                    player2 = Player.withMyPlayerFlag(match.player2, App.instance.hasPlayer(match.player2.id.toInt())),
                                    player3 = match.player3?.let { Player.withMyPlayerFlag(it, App.instance.hasPlayer(it.id.toInt())) },
                                    player4 = match.player4?.let { Player.withMyPlayerFlag(it, App.instance.hasPlayer(it.id.toInt())) },
                            )
                        }
                )
            }
        }
    }
}
