/*
 * Shows one trending player row with the last name in upper case and the first name with the
 * country below. A filled or empty star and a remove or add icon are chosen from my_player. The
 * layout is inflated once in init, and setTrendingPlayer sets all four views on every call, so a
 * reused row never keeps a previous player's icons.
 */
package com.quadara.android.home.epoxy

import android.content.Context
import android.widget.FrameLayout
import android.view.LayoutInflater
import com.quadara.android.R
import com.quadara.android.databinding.ListItemTrendingPlayerBinding
import com.quadara.android.home.data.TrendingPlayer

class TrendingPlayerView(context: Context) : FrameLayout(context, null, defaultValue) {
    val binding: ListItemTrendingPlayerBinding
    fun setTrendingPlayer(ranking: TrendingPlayer) {
        binding.txtPlayer1.text = ranking.last.uppercase()
        binding.txtCountry1.text = String.format("%s, %s", ranking.first, ranking.country)

        if (ranking.my_player) {
            binding.imgStar.setImageResource(R.drawable.icon_star_on)
            binding.imagePlusMinus.setImageResource(R.drawable.ic_remove)
        } else {
            binding.imgStar.setImageResource(R.drawable.icon_star_off)
            binding.imagePlusMinus.setImageResource(R.drawable.ic_add)
        }
    }

    fun setOnClick(function: (() -> Unit)?) {
        // A null function clears the listener; otherwise each click calls the given function.
        if (function == null) setOnClickListener(null) else setOnClickListener { function() }
    }

    companion object {
        const val defaultValue = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.list_item_trending_player, this, false)
        addView(view)
        binding = ListItemTrendingPlayerBinding.bind(view)
    }
}
