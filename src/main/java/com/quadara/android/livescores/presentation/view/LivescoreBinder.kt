/*
 * Turns one player's PlayerScore into text and visibility on a PlayerListLivescoreView. bindScore
 * fills the points cell and the five set cells, formatting each set with formatSet. It sizes the
 * view for three or five sets through setAppearance. It then swaps in a fresh
 * PlayerPointsBackground, and whether that background animates depends on the drawable it
 * replaces, so the previous background carries state from one bind to the next.
 */
package com.quadara.android.livescores.presentation.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import com.quadara.android.livescores.domain.PlayerScore
import com.quadara.android.livescores.domain.Set

object LivescoreBinder {

    @JvmStatic
    fun bindScore(view: PlayerListLivescoreView, playerScore: PlayerScore, isServing: Boolean, hidePoints: Boolean) {
        // A points value of 50 is shown as "A"; any other value is shown as its number.
        view.points.text = if (playerScore.points == 50) "A" else playerScore.points.toString()
        val setScores = playerScore.sets
        view.set1.text = formatSet(setScores.getOrNull(0))
        view.set2.text = formatSet(setScores.getOrNull(1))
        view.set3.text = formatSet(setScores.getOrNull(2))
        view.set4.text = formatSet(setScores.getOrNull(3))
        view.set5.text = formatSet(setScores.getOrNull(4))
        // Columns four and five appear only when there are exactly five sets; with four sets the
        // fourth score is still formatted but stays hidden.
        view.set4.visibility = if (setScores.size == 5) View.VISIBLE else View.GONE
        view.set5.visibility = if (setScores.size == 5) View.VISIBLE else View.GONE
        view.setAppearance(setScores.size == 5)

        val background = view.points.background
        val earnedPoints = playerScore.earnedPoints

        // The new background animates only when the old one was a visible PlayerPointsBackground
        // and points are earned again, so the flash runs on back-to-back earned updates; because
        // animate also requires earnedPoints, an animated background is always a visible one.
        view.points.background = PlayerPointsBackground(
                earnedPoints,
                background is PlayerPointsBackground && background.visible && earnedPoints
        )

        view.points.visibility = if (hidePoints) View.INVISIBLE else View.VISIBLE
        view.pointsDivider.visibility = if (hidePoints) View.INVISIBLE else View.VISIBLE
        view.servingIndicator.visibility = if (!isServing || hidePoints) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Returns an empty string when the set or its points are null. Example: points 7 with tieBreak
     * 5 gives "75", where "5" is raised and drawn at 0.7 size; a winning set then makes the whole
     * text bold.
     */
    fun formatSet(set : Set?): CharSequence{
        set?.points ?: return ""
        val sb = SpannableStringBuilder()

        sb.append(set.points.toString())

        set.tieBreak?.let {
            val span = RelativeSizeSpan(0.7f)
            val startIndex = sb.length

            //super
            val superSpan = SuperscriptSpan()
            val spanStart = sb.length
            sb.append(set.tieBreak.toString())
            sb.setSpan(superSpan, spanStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(span, startIndex, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        var text : CharSequence = SpannedString(sb)
        if(set.winning) {
            val sb2 = SpannableStringBuilder()
            val styleSpan = StyleSpan(Typeface.BOLD)
            val styleStartIndex = sb2.length
            sb2.append(text)
            sb2.setSpan(styleSpan, styleStartIndex, sb2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = SpannedString(sb2)
        }
        return text
    }
}
