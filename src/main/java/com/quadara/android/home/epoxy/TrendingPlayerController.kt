/*
 * Builds one Epoxy model per trending player in list order, keyed by the player's id. Tapping a
 * row hands that player to onRankingClick.
 */
package com.quadara.android.home.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.quadara.android.home.data.TrendingPlayer

class TrendingPlayerController(private val onRankingClick: (TrendingPlayer) -> Unit) : TypedEpoxyController<List<TrendingPlayer>>() {
    override fun buildModels(data: List<TrendingPlayer>) {
        data.forEach { playerRanking ->

            TrendingPlayerViewModel_()
                    .id(playerRanking.id)
                    .trendingPlayer(playerRanking)
                    .onClick {
                        onRankingClick(playerRanking)
                    }
                    .addTo(this)
        }
    }
}
