/*
 * Shows a ranking list in a RecyclerView, mixing header, player and empty-state rows from
 * RankingsRow. ListAdapter diffs each new list with Diff, and getItemViewType maps every row class
 * to a number. onCreateViewHolder and onBindViewHolder both rely on that same mapping, so the
 * casts in binding hold only while the numbers agree. Player rows are rebound from scratch each
 * time, because recycled holders keep whatever a previous row set.
 */
package com.quadara.android.rankings_top_players

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quadara.android.R
import kotlin.math.abs
import listeners2.PlayerRowClickListener

class RankingsAdapter(
        val onPlayerClick: (RankingsRow.PlayerRow) -> Unit
) : ListAdapter<RankingsRow, RecyclerView.ViewHolder>(Diff()) {

    class Diff : DiffUtil.ItemCallback<RankingsRow>() {
        override fun areContentsTheSame(oldItem: RankingsRow, newItem: RankingsRow): Boolean {
            return oldItem == newItem
        }

        /**
         * Player rows share identity when their position strings match, and headers when their
         * titles match. Any other pairing, including two NoRecord rows, counts as different items.
         */
        override fun areItemsTheSame(oldItem: RankingsRow, newItem: RankingsRow): Boolean {
            return when {
                oldItem is RankingsRow.Header && newItem is RankingsRow.Header -> oldItem.title == newItem.title
                oldItem is RankingsRow.PlayerRow && newItem is RankingsRow.PlayerRow -> oldItem.position == newItem.position
                else -> false
            }
        }
    }

    /**
     * View type numbers: 1 header, 2 player, 3 empty state. They must stay in step with
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is RankingsRow.Header -> 1
            is RankingsRow.PlayerRow -> 2
            is RankingsRow.NoRecord -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 ->
                HeaderVH(LayoutInflater.from(parent.context).inflate(
                        R.layout.header_rankings_top_player,
                        parent,
                        false
                ))
            3 ->
                NoRecordVH(LayoutInflater.from(parent.context).inflate(
                        R.layout.no_record_rankings_top_player,
                        parent,
                        false
                ))
            else ->
                PlayerVH(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_rankings_top_player,
                        parent,
                        false
                ), onPlayerClick)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(item) {
            is RankingsRow.Header -> {
                (holder as HeaderVH).apply {
                    titleView.text = item.title
                    dateView.text = item.date
                }
            }
            is RankingsRow.PlayerRow -> {
                (holder as PlayerVH).apply {
                    // The listener is set on every bind, so a click reports the row now shown
                    // rather than the one the holder was first bound to.
                    itemView.setOnClickListener { onPlayerClick(item) }
                    positionView.text = item.position

                    val lastname = item.lastname
                    val firstname = item.firstname
                    nameView.text = "$lastname $firstname"

                    careerBestView.apply {
                        val careerBest = item.career_best
                        val careerBestDate = item.career_best_date
                        // INVISIBLE keeps the line's space, so rows with and without a career best
                        // stay the same height.
                        if(careerBest == null) {
                            visibility = View.INVISIBLE
                        }
                        else {
                            visibility = View.VISIBLE
                            text = "Career best: $careerBest ($careerBestDate)"
                        }
                    }

                    rankView.text = item.rank

                    // These views start hidden on every bind, because a recycled holder may still
                    // show them from a previous "^" row.
                    weekPositionView.visibility = View.GONE
                    lastDividerView.visibility = View.GONE
                    lastDivider2View.visibility = View.GONE
                    fullRankingsButton.visibility = View.GONE

                    // Only a row whose position is "^" shows the dividers and the week position
                    // view. It shows the full-rankings button only when playersCount is 5 or more,
                    // so 4 players leave it hidden.
                    if(item.position == "^") {
                        lastDividerView.visibility = View.VISIBLE
                        lastDivider2View.visibility = View.VISIBLE

                        weekPositionView.visibility = View.VISIBLE
                        if(item.playersCount >= 5) {
                            fullRankingsButton.visibility = View.VISIBLE
                        }
                    }

                    fullRankingsButton.setOnClickListener(PlayerRowClickListener(this, item, 1))

                    plusMinusView.apply {
                        // Background and colour are reset first, since a recycled holder may carry
                        // a previous row's red or blue badge.
                        setBackgroundResource(0)
                        setTextColor(Color.BLACK)

                        // plus_minus must parse as an integer; a non-numeric string makes toInt
                        // throw during binding.
                        val plusMinus = item.plus_minus.toInt()

                        if(plusMinus > 0) {
                            setBackgroundResource(R.drawable.bgr_plus_minus_blue)
                        }
                        else if(plusMinus < 0) {
                            setBackgroundResource(R.drawable.bgr_plus_minus_red)
                        }

                        // Examples: "5" gives a blue badge with white "+5", "-3" a red badge with
                        // white "-3", and "0" no badge with black "0". The sign is added by hand
                        // and joined to abs(plusMinus).
                        val plusMinusText = if(plusMinus > 0) "+" else if(plusMinus < 0) "-" else ""

                        if(plusMinusText.isNotEmpty()) {
                            setTextColor(Color.WHITE)
                        }

                        text = StringBuilder(plusMinusText)
                            .append(abs(plusMinus))
                            .toString()
                    }
                }
            }
            is RankingsRow.NoRecord -> {
                // The empty-state row has nothing to bind; its layout is static.
                holder as NoRecordVH
            }
        }
    }


    class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(R.id.tvCategory)
        val dateView = view.findViewById<TextView>(R.id.tvDate)
    }

    class NoRecordVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Keeps the view lookups for one player row so binding does not search the layout again.
     */
    class PlayerVH(
            view: View,

            val onPlayerClick: (RankingsRow.PlayerRow) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        val positionView = view.findViewById<TextView>(R.id.tvPosition)
        val nameView = view.findViewById<TextView>(R.id.tvName)
        val careerBestView = view.findViewById<TextView>(R.id.tvCareerBest)
        val rankView = view.findViewById<TextView>(R.id.tvRank)
        val plusMinusView = view.findViewById<TextView>(R.id.tvPlusMinus)

        val weekPositionView = view.findViewById<View>(R.id.weekPositionView)
        val lastDividerView = view.findViewById<View>(R.id.lastDivider)
        val lastDivider2View = view.findViewById<View>(R.id.lastDivider2)
        val fullRankingsButton = view.findViewById<View>(R.id.btnFullRankings)

        companion object {
            @JvmField
            val defaultValue = 0
        }
    }
}
