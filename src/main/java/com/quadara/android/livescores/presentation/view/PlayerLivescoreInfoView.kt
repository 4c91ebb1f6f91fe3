/*
 * Player row that shows a name, country, seed and a star for isMyPlayer entries beside an embedded
 * livescore view. bindPlayer fills one player's details, while bindMatchup shows only the first
 * player's name with a shared seed and hides the country and star. Both make the name bold for the
 * winner, and updateScore forwards score updates to LivescoreBinder.
 */
package com.quadara.android.livescores.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadara.android.R
import com.quadara.android.databinding.ViewLivescoreItemPlayerInfoBinding
import com.quadara.android.livescores.domain.PlayerScore
import com.quadara.android.myplayers.domain.Player

class PlayerLivescoreInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val binding: ViewLivescoreItemPlayerInfoBinding
    init{
        // Inflated straight into this layout, so the binding is bound to this view itself.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_livescore_item_player_info, this)
        binding = ViewLivescoreItemPlayerInfoBinding.bind(this)
    }

    private fun setWinnerNameStyle(isWinner : Boolean){
        binding.textPlayerName.typeface = if (isWinner) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun bindMatchup(firstPlayer: Player, secondPlayer: Player?, winner: Boolean){
        binding.textPlayerCountry.setVisibility(GONE)
        binding.imgStar.visibility = GONE
        binding.textPlayerName.text = firstPlayer.lastName
        // Uses the second player's seed when the first has none; with no second player it stays empty.
        binding.textPlayerSeed.text = firstPlayer.seed ?: secondPlayer?.seed
        setWinnerNameStyle(winner)
    }

    fun bindPlayer(player: Player, winner: Boolean){
        binding.textPlayerName.text = player.lastName
        binding.textPlayerCountry.text = player.country
        binding.textPlayerCountry.visibility = View.VISIBLE
        binding.textPlayerSeed.text = player.seed
        // The star is shown only for players flagged isMyPlayer and is removed from the layout
        // otherwise.
        binding.imgStar.visibility = if (player.isMyPlayer) View.VISIBLE else View.GONE
        setWinnerNameStyle(winner)
    }

    fun updateScore(score: PlayerScore, showServer: Boolean, showBold: Boolean) {
        // Passes the embedded livescore view and both flags through to bindScore in the same
        // order.
        LivescoreBinder.bindScore(binding.livescore, score, showServer, showBold)
    }

}
