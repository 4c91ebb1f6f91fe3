/*
 * Builds one row of the my-players match list and fills it from a UiMatch. The constructor
 * inflates the row layout into this FrameLayout, looks up each required child and wraps them in
 * the generated binding. setMatch then writes text, icons, backgrounds and visibility through that
 * binding. It can be called again on the same instance, because each view it touches is set on
 * both sides of every condition.
 */
package com.quadara.android.myplayers.presentation.list.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.quadara.android.R
import com.quadara.android.databinding.ListItemMyPlayerMatchBinding
import com.quadara.android.myplayers.domain.MatchStatus
import com.quadara.android.myplayers.presentation.list.UiMatch

class MatchView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Built once in init. Its root is the inflated LinearLayout, which setMatch uses for the row
     * background.
     */
    internal val binding: ListItemMyPlayerMatchBinding

    init {
        // The parent is passed only so the root gets layout params built for this FrameLayout.
        // With attachToRoot false it is then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_my_player_match, this, false)
        addView(view)

        // Stops construction with the resource name of any child id the inflated layout lacks, so
        // no binding is built around a null view.
        fun missing(id: Int): Nothing {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missing(R.id.divider)
        val imgPin = ViewBindings.findChildViewById<ImageView>(view, R.id.imgPin) ?: missing(R.id.imgPin)
        val imgUnread = ViewBindings.findChildViewById<ImageView>(view, R.id.imgUnread) ?: missing(R.id.imgUnread)
        val imgWinOrLoss = ViewBindings.findChildViewById<ImageView>(view, R.id.imgWinOrLoss) ?: missing(R.id.imgWinOrLoss)
        val layoutLeftRoundInfo = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layoutLeftRoundInfo) ?: missing(R.id.layoutLeftRoundInfo)
        val layoutMilestone = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutMilestone) ?: missing(R.id.layoutMilestone)
        val textComments = ViewBindings.findChildViewById<TextView>(view, R.id.textComments) ?: missing(R.id.textComments)
        val textMatchInfo = ViewBindings.findChildViewById<TextView>(view, R.id.textMatchInfo) ?: missing(R.id.textMatchInfo)
        val textPlayerCountry = ViewBindings.findChildViewById<TextView>(view, R.id.textPlayerCountry) ?: missing(R.id.textPlayerCountry)
        val textPlayerName = ViewBindings.findChildViewById<TextView>(view, R.id.textPlayerName) ?: missing(R.id.textPlayerName)
        val textRound = ViewBindings.findChildViewById<TextView>(view, R.id.textRound) ?: missing(R.id.textRound)
        val textTournamentInfo = ViewBindings.findChildViewById<TextView>(view, R.id.textTournamentInfo) ?: missing(R.id.textTournamentInfo)
        val textUpdated = ViewBindings.findChildViewById<TextView>(view, R.id.textUpdated) ?: missing(R.id.textUpdated)
        val txtMilestone = ViewBindings.findChildViewById<TextView>(view, R.id.txtMilestone) ?: missing(R.id.txtMilestone)

        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        binding = ListItemMyPlayerMatchBinding(
            view as LinearLayout,
            divider,
            imgUnread,
            imgWinOrLoss,
            layoutMilestone,
            textComments,
            textMatchInfo,
            textPlayerCountry,
            textPlayerName,
            textRound,
            textTournamentInfo,
            textUpdated,
            txtMilestone
        )
    }

    fun setMatch(match: UiMatch) {
        with(binding) {
            // Highlights above DEFAULT_VALUE show their count, e.g. 3 shows "3". A count of 0 or
            // below hides the text and frees its space.
            if (match.highlights > DEFAULT_VALUE) {
                textComments.visibility = View.VISIBLE
                textComments.text = match.highlights.toString()
            } else textComments.visibility = View.GONE
            textPlayerName.text = match.myPlayer.name
            textPlayerCountry.text = match.myPlayer.country
            textMatchInfo.text = match.matchInfo
            textRound.text = match.roundShortcut
            textTournamentInfo.text = match.tourInfo
            // Only finished matches show the win or loss icon, which is set as a background. Other
            // statuses use INVISIBLE, so the icon keeps its space and the row does not shift.
            when (match.matchStatus) {
                MatchStatus.FINISHED -> {
                    imgWinOrLoss.visibility = View.VISIBLE
                    imgWinOrLoss.setBackgroundResource(if (match.isWin) R.drawable.icon_win else R.drawable.icon_loss)
                }
                else -> imgWinOrLoss.visibility = View.INVISIBLE
            }

            // Both branches set the icon and the root background, so a row reused from an unseen
            // match goes back to the default selector.
            if (match.isUnseen) {
                imgUnread.visibility = View.VISIBLE
                root.setBackgroundResource(R.drawable.bgr_unread_selector)
            } else {
                imgUnread.visibility = View.GONE
                root.setBackgroundResource(R.drawable.bgr_default_selector)
            }

            val milestone = match.milestone
            // A null or empty milestone hides the divider and the milestone block together.
            if (!milestone.isNullOrEmpty()) {
                divider.visibility = View.VISIBLE
                layoutMilestone.visibility = View.VISIBLE
                txtMilestone.text = milestone
            } else {
                divider.visibility = View.GONE
                layoutMilestone.visibility = View.GONE
            }

            textUpdated.text = match.date
        }
    }

    companion object {
        /**
         * Highlights must be greater than this to be shown.
         */
        const val DEFAULT_VALUE = 0
    }
}
