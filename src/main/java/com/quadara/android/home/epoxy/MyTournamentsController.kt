package com.quadara.android.home.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.quadara.android.home.data.TournamentItem

class MyTournamentsController(private val onRankingClick: (TournamentItem) -> Unit) : TypedEpoxyController<List<TournamentItem>>() {
    override fun buildModels(data: List<TournamentItem>) {
        data.forEach { playerRanking ->
            if (playerRanking.isHeader) {
                // Header rows must have a headerTitle or this throws. The title is the id, so each
                // tour's header gets its own.
                MyTournamentHeaderViewModel_()
                        .id(playerRanking.headerTitle)
                        .header(playerRanking.headerTitle!!)
                        .addTo(this)
            } else {
                // Only non-header rows use tournament_id as their id; these rows must carry a
                // tournament or the call below throws.
                MyTournamentViewModel_()
                        .id(playerRanking.tournament?.tournament_id)
                        .myTournament(playerRanking.tournament!!)
                        .onClick {
                            onRankingClick(playerRanking)
                        }
                        .addTo(this)
            }
        }
    }
}
