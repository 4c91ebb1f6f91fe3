/*
 * Fetches the trending players from QuadaraApi's trending_players call with no parameters.
 */
package com.quadara.android.home

import com.quadara.android.home.data.TrendingPlayer
import com.quadara.android.libraries.networking.QuadaraApi
import com.squareup.moshi.Types

class HomeRemoteDataSource constructor(private val quadaraApi: QuadaraApi) {

    /**
     * Generic type arguments are erased at runtime, so the List<TrendingPlayer> type is passed
     * explicitly for parsing.
     */
    suspend fun fetchTrendingPlayers(): List<TrendingPlayer> =
        quadaraApi.call<List<TrendingPlayer>>(
            "trending_players",
            emptyMap(),
            Types.newParameterizedType(List::class.java, TrendingPlayer::class.java)
        ).requiredData

}
