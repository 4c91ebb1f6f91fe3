/*
 * Rx callback for the matches request. Kind 0 handles success: it hides progress and sets up the
 * button that jumps to the sibling tournament. Any other kind treats its argument as a Throwable.
 * It stops the view's progress through InfoAction(2), then hands the error to the presenter.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import android.view.View
import com.quadara.android.old.utils.getFabIcon
import com.quadara.android.shared.domain.GenderCategory
import app.tournament.TournamentClickListener

class MatchesResponseAction constructor(private val presenter: BaseMatchesPresenter?, private val kind: Int) : rx.functions.Action1<Any> {

    override fun call(arg: Any) {
        when (kind) {
            0 -> {
                val view = arg as IMatchesView?
                (view as BaseMatchFragment<*>).showProgress(false)

                val response = presenter!!.matchesResponse!!
                // A sibling of 0 means there is no linked tournament, so the button is hidden.
                if (response.sibling == 0) {
                    view.fabSiblingTournament!!.visibility = View.GONE
                } else {
                    val tournamentId = presenter.matchesResponse!!.sibling
                    // backend category id -> gender category
                    val category = when (presenter.tournament!!.category_id) {
                        3, 7, 8, 11, 13 -> GenderCategory.MEN
                        4, 6, 12 -> GenderCategory.WOMEN
                        18, 20, 22, 24 -> GenderCategory.BOYS
                        19, 21, 23, 25 -> GenderCategory.GIRLS
                        else -> GenderCategory.WOMEN
                    }

                    view.fabSiblingTournament!!.visibility = View.VISIBLE
                    val fabIconRes = getFabIcon(category)

                    view.fabSiblingTournament!!.setImageResource(fabIconRes)
                    // The click listener gets the view and the sibling tournament id.
                    view.fabSiblingTournament!!.setOnClickListener(TournamentClickListener(view, tournamentId))
                }
            }
            else -> {
                val throwable = arg as Throwable?
                presenter!!.viewIfExists().subscribe(InfoAction(2))
                presenter.handleError(throwable)
            }
        }
    }

}
