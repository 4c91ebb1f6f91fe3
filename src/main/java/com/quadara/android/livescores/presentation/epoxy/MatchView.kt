/*
 * Renders one livescore match row as a home side and an away side. setMatch chooses singles or
 * doubles by whether a third player exists, then marks the winning side. If a score exists, it
 * also shows each side's score and who serves.
 */
package com.quadara.android.livescores.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ListItemLivescoreMatchBinding
import com.quadara.android.livescores.domain.LivescoreMatch
import com.quadara.android.livescores.domain.Winner

class MatchView : FrameLayout {

    private val matchBinding: ListItemLivescoreMatchBinding

    constructor(context: Context) : super(context, null, 0)

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.list_item_livescore_match, this, false)
        addView(view)
        matchBinding = ListItemLivescoreMatchBinding.bind(view)
    }

    fun setMatch(match: LivescoreMatch): Unit = with(matchBinding) {
        val score = match.score
        match.apply {
            // Singles match: no partners to show
            player3 ?: run {
                // The return@apply below skips only the doubles binding; the score block after
                // apply still runs for singles.
                homeInfo.bindPlayer(
                    player = player1,
                    winner = score?.winner == Winner.FIRST
                )
                awayInfo.bindPlayer(
                    player = player2,
                    winner = score?.winner == Winner.SECOND
                )
                return@apply
            }
            // Doubles pairs player1 with player3 at home and player2 with player4 away; with no
            // score, both winner flags are false.
            homeInfo.bindMatchup(
                firstPlayer = player1,
                secondPlayer = player3,
                winner = score?.winner == Winner.FIRST
            )
            awayInfo.bindMatchup(
                firstPlayer = player2,
                secondPlayer = player4,
                winner = score?.winner == Winner.SECOND
            )
        }

        // A null score shows no scores or server. Serve 1 marks home as serving, 2 marks away, and
        // any other value marks neither; both sides turn bold together once winner is not NONE.
        score?.let {
            it.serve.apply {
                homeInfo.updateScore(
                    score = it.player1,
                    showServer = this == 1,
                    showBold = it.winner != Winner.NONE
                )
                awayInfo.updateScore(
                    score = it.player2,
                    showServer = this == 2,
                    showBold = it.winner != Winner.NONE,
                )
            }
        }
    }

    fun setOnMatchClick( listener: OnClickListener?){
        setOnClickListener(listener)
    }
}
