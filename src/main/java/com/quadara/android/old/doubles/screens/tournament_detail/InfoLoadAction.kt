/*
 * Rx callback: as a Func2, it calls the target as a two-argument function and casts the result to
 * Pair. As an Action1, it shows the target presenter's tournament on an InfoFragment.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import rx.functions.Action1
import rx.functions.Func2

class InfoLoadAction constructor(private val target: Any) : Action1<Any?>, Func2<Any?, Any?, Any?> {

    override fun call(tournamentResponse: Any?, error: Any?): Any? {
        return (target as (Any?, Any?) -> Any?)(tournamentResponse, error) as Pair<*, *>
    }

    override fun call(o: Any?) {
        val view = o as IInfoView?
        (view as InfoFragment).showTournament((target as InfoPresenter).tournament)
    }

}
