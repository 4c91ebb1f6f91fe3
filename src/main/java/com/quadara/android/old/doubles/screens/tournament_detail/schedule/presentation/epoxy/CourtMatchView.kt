/*
 * Fills one schedule row from a regular match: planned text and time, round, both sides' names,
 * countries and seeds, then either a live score block or a plain result. The live block is used
 * only when the match carries a livescore and is not finished; otherwise the result text is shown.
 * Both branches set visibility and typeface, so a reused view keeps nothing from an earlier match.
 * Row clicks go to a callback supplied through setOnClick.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quadara.android.databinding.ListItemCourtMatchBinding
import com.quadara.android.livescores.domain.Winner
import com.quadara.android.livescores.presentation.view.LivescoreBinder
import com.quadara.android.myplayers.domain.MatchStatus
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatch
import com.quadara.android.old.model.Round
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class CourtMatchView : FrameLayout {

    /**
     * Runs after the FrameLayout constructor, so context is already set; the inflated layout is
     * attached to this frame as its child.
     */
    val binding = ListItemCourtMatchBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context, null, 0)

    fun setMatch(match: CourtMatch.RegularMatch) {
        val binding = this.binding

        binding.txtPlannedText.setText(match.plannedText)
        val plannedAt = match.plannedAt

        // Finished matches and matches with no planned time get an empty time text.
        val plannedTimeText = if (plannedAt != null && match.matchStatus != MatchStatus.FINISHED) {
            // Duration.between(now, plannedAt) is negative for a past time, which shows no text;
            // hour truncation turns 150 minutes ahead into "(in ~2h)".
            val durationToFuture = Duration.between(Instant.now(), plannedAt)
            if (durationToFuture.isNegative) "" else "(in ~${durationToFuture.toHours()}h)"
        } else ""

        binding.txtPlannedTime.setText(plannedTimeText)

        val roundStringId = Round.getStringResourceById(match.round)
        binding.txtRound.setText(roundStringId)

        val isDoubles = match.doubles
        val p1 = match.player1
        val p2 = match.player2

        // Doubles rows pair last names per side, e.g. "Smith / Jones", leave the country blank and
        // use one seed per side.
        if (isDoubles) {
            // The double-bang throws if a doubles match lacks its third or fourth player.
            val p3 = match.player3!!
            val p4 = match.player4!!

            binding.textPlayer1Name.setText("${p1.lastName} / ${p3.lastName}".trim())
            binding.textPlayer1Country.setText("")
            // The first player's seed wins unless it is empty: seeds "" and "3" show "3".
            binding.textPlayer1Seed.setText(
                p1.seed.takeIf { it.isNotEmpty() } ?: p3.seed
            )

            binding.textPlayer2Name.setText("${p2.lastName} / ${p4.lastName}".trim())
            binding.textPlayer2Country.setText("")
            binding.textPlayer2Seed.setText(
                p2.seed.takeIf { it.isNotEmpty() } ?: p4.seed
            )
        } else {
            // Trim drops the gap left by an empty first name, so "" and "Smith" give "Smith"
            // rather than " Smith".
            binding.textPlayer1Name.setText("${p1.firstName} ${p1.lastName}".trim())
            binding.textPlayer1Country.setText(p1.country)
            binding.textPlayer1Seed.setText(p1.seed)

            binding.textPlayer2Name.setText("${p2.firstName} ${p2.lastName}".trim())
            binding.textPlayer2Country.setText(p2.country)
            binding.textPlayer2Seed.setText(p2.seed)
        }

        // Decides below whether the plain result branch still has to run.
        var hasLivescore = false

        // A finished match with a livescore skips this block and shows its result instead.
        match.livescore?.let { livescore ->
            if (match.matchStatus != MatchStatus.FINISHED) {
                binding.run {
                    hasLivescore = true
                    txtResult.visibility = View.GONE
                    liveScore1.visibility = View.VISIBLE
                    liveScore2.visibility = View.VISIBLE

                    livescoreFooter.root.visibility = View.VISIBLE
                    livescoreFooter.message.text = livescore.message
                    livescoreFooter.time.text = livescore.matchTime

                    // Serve 1 marks the first side, 2 the second; any other value marks neither
                    // side as serving.
                    val serveFirst = livescore.serve == 1
                    // The last argument turns true once the livescore names any winner.
                    LivescoreBinder.bindScore(liveScore1, livescore.player1, serveFirst, livescore.winner != Winner.NONE)
                    val serveSecond = livescore.serve == 2
                    LivescoreBinder.bindScore(liveScore2, livescore.player2, serveSecond, livescore.winner != Winner.NONE)

                    // Only the winning side's name is bold; while winner is NONE both names stay
                    // plain.
                    textPlayer1Name.setTypeface(
                        if (livescore.winner == Winner.FIRST) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)
                    textPlayer2Name.setTypeface(
                        if (livescore.winner == Winner.SECOND) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT
                    )
                }
            }
        }

        // Without live scoring a finished match bolds the first name only, and the second name is
        // always plain.
        if (!hasLivescore) {
            if (match.matchStatus == MatchStatus.FINISHED) {
                binding.textPlayer1Name.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.textPlayer1Name.setTypeface(Typeface.DEFAULT)
            }
            binding.textPlayer2Name.setTypeface(Typeface.DEFAULT)

            binding.run {
                txtResult.visibility = View.VISIBLE
                liveScore1.visibility = View.GONE
                liveScore2.visibility = View.GONE
                livescoreFooter.root.visibility = View.GONE

                // The result string is shown as given, and the live score views and footer are
                // hidden.
                txtResult.text = match.result
            }
        }
    }

    // Epoxy passes null when the view is unbound.
    fun setOnClick(onClick: (() -> Unit)?) {
        // Wrapping the lambda in a listener lets a null argument remove any earlier listener.
        setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick() })
    }
}
