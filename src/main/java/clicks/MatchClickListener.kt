/*
 * Turns a click on a live-score list item into an Intent and starts it from the fragment. Each
 * instance comes from one of the two public constructors, so it holds either a tournament or a
 * match, never both. onClick branches on which one is set, checking the tournament first.
 */
package clicks

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.quadara.android.livescores.domain.LivescoreMatch
import com.quadara.android.livescores.domain.TournamentWithMatches
import com.quadara.android.livescores.presentation.LivescoresFragment
import com.quadara.android.matchdetail.presentation.MatchDetailActivity
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity
import com.quadara.android.old.model.Tournament

/**
 * Live-score clicks: a tournament header opens the tournament, a match opens its detail screen
 * (the doubles one when the match has a third player).
 */
class MatchClickListener private constructor(
    private val fragment: LivescoresFragment,
    private val tournament: TournamentWithMatches?,
    private val match: LivescoreMatch?,
) : OnModelClickListener<EpoxyModel<*>, View> {

    constructor(tournament: TournamentWithMatches, fragment: LivescoresFragment) : this(fragment, tournament, null)

    constructor(fragment: LivescoresFragment, match: LivescoreMatch) : this(fragment, null, match)

    override fun onClick(model: EpoxyModel<*>, parentView: View, clickedView: View, position: Int) {
        val activity = fragment.requireActivity()
        val intent = when {
            // The tournament screen opens on its singles tab; the Long id is narrowed with toInt,
            // which keeps only its low 32 bits.
            tournament != null -> TournamentDetailActivity.createIntent(
                activity, Tournament(tournament.tournament.id.toInt()), TournamentDetailActivity.Tab.SINGLES
            )
            // This branch runs only when tournament is null, and the constructors then always set
            // match, so the !! assertion holds; the match id is narrowed to Int the same way.
            match!!.player3 != null -> DoubleMatchDetailActivity.createIntent(match.id.toInt(), activity)
            else -> MatchDetailActivity.createIntent(activity, match.id.toInt(), false)
        }
        fragment.startActivity(intent)
    }
}
