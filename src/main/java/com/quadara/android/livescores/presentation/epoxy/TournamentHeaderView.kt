/*
 * Shows a tournament header row: setTournament writes the city and country to the right text and
 * the name plus the surface label to the left text.
 */
package com.quadara.android.livescores.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ItemTeamActivityMatchHeaderBinding
import com.quadara.android.livescores.domain.Tournament

class TournamentHeaderView : FrameLayout {

    private val tournamentHeaderBinding: ItemTeamActivityMatchHeaderBinding

    constructor(context: Context) : super(context, null, 0)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_team_activity_match_header, this, false)
        addView(view)
        tournamentHeaderBinding = ItemTeamActivityMatchHeaderBinding.bind(view)
    }

    fun setTournament(tournament: Tournament) {
        tournamentHeaderBinding.apply {
            // Empty parts are dropped before joining with ", ": city "Paris" with an empty country
            // gives "Paris", and both empty give an empty string.
            rightText.text = listOfNotNull(tournament.city.takeIf { it.isNotEmpty() }, tournament.country.takeIf { it.isNotEmpty() }).joinToString()
            // The surface label is always included, so an empty name leaves just that label.
            leftText.text = listOfNotNull(tournament.name.takeIf { it.isNotEmpty() }, context.getString(tournament.surface.labelRes)).joinToString()
        }
    }
}
