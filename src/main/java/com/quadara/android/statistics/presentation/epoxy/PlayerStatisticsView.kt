/*
 * Shows one player's statistic as a row. The init block inflates the row layout, checks that each
 * of the four text views it needs exists, and only then creates the binding, so the binding is
 * ready before any setter runs. setPlayerStats fills the rank, a styled name with tour rank, the
 * change over the year and the value. setOnClick attaches a listener to the whole row rather than
 * to a single child view.
 */
package com.quadara.android.statistics.presentation.epoxy

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.viewbinding.ViewBindings
import com.quadara.android.R
import com.quadara.android.databinding.PlayerStatisticsRowBinding
import com.quadara.android.statistics.domain.entity.ChangeInYear
import com.quadara.android.statistics.domain.entity.PlayerStatistics

class PlayerStatisticsView constructor(context: Context) : FrameLayout(context,null,0) {
    val binding: PlayerStatisticsRowBinding

    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.player_statistics_row, this, false)
        addView(view)
        // Binds the row's views, failing with the id of the first one that is missing
        this.binding = run {
            // missingId is moved forward before each lookup, so if txt_rank is absent the
            // exception names txt_rank and not an earlier view.
            var missingId = R.id.txt_move
            val txtMove = ViewBindings.findChildViewById<TextView>(view, R.id.txt_move) as TextView?
            if (txtMove != null) {
                missingId = R.id.txt_name_and_order
                val txtNameAndOrder = ViewBindings.findChildViewById<TextView>(view, R.id.txt_name_and_order) as TextView?
                if (txtNameAndOrder != null) {
                    missingId = R.id.txt_rank
                    val txtRank = ViewBindings.findChildViewById<TextView>(view, R.id.txt_rank) as TextView?
                    if (txtRank != null) {
                        missingId = R.id.txt_value
                        val txtValue = ViewBindings.findChildViewById<TextView>(view, R.id.txt_value) as TextView?
                        if (txtValue != null) {
                            // The row layout's root must be a LinearLayout, otherwise this cast
                            // throws.
                            view as LinearLayout
                            return@run PlayerStatisticsRowBinding.bind(view)
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setPlayerStats(playerStatistics: PlayerStatistics) {
        binding.txtRank.text = playerStatistics.ranking.toString()
        binding.txtNameAndOrder.text =
            buildSpannedString {
                color(Color.BLACK) {
                    // The trailing space separates the bold black name from the tour rank.
                    bold { append("${playerStatistics.first} ${playerStatistics.last} ") }
                }
                // An alpha of 127 out of 255 draws the tour rank in roughly half-transparent
                // black.
                color(ColorUtils.setAlphaComponent(Color.BLACK, 127)) {
                    // The tour rank is drawn at 80% of the text size.
                    scale(0.8f) {
                        // With first "A", last "B" and tourRank 5, the text reads "A B #5", with
                        // the name in bold black.
                        append("#${playerStatistics.tourRank}")
                    }
                }
            }
        // A Delta of 0 clears the text, 3 gives "⇡ 3" and -2 gives "⇣ -2", since the sign is kept.
        // Any other kind of change shows "NEW".
        binding.txtMove.text = when (val change = playerStatistics.changeInYear) {
            is ChangeInYear.Delta -> {
                if (change.change == 0) {
                    null
                } else {
                    val delta = change.change
                    if (change.change > 0) "⇡ $delta"
                    else "⇣ $delta"
                }
            }
            else -> "NEW"
        }
        binding.txtValue.text = playerStatistics.value.toString()
    }
}
