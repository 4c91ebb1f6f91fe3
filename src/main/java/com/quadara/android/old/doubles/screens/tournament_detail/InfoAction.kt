/*
 * Rx callback: the two-argument form shows a Tournament on an InfoFragment only when kind is 0,
 * and does nothing for other kinds. The one-argument form hides the progress indicator for every
 * kind.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import com.quadara.android.old.model.Tournament
import rx.functions.Action1
import rx.functions.Action2

class InfoAction constructor(private val kind: Int) : Action2<Any?, Any?>, Action1<Any?> {

    override fun call(tournamentResponse: Any?, error: Any?) {
        val view = tournamentResponse as IInfoView?

        when (kind) {
            // The second argument carries the Tournament, despite its parameter name.
            0 -> (view as InfoFragment).showTournament(error as Tournament)
            else -> {
            }
        }
    }

    override fun call(o: Any?) {
        val view = o as IMatchesView?
        (view as BaseMatchFragment<*>).showProgress(false)
    }
}
