/*
 * Turns presenter events into view updates. The presenter builds one instance per event kind and
 * passes the view to call, except on a failed load, where it passes the throwable. Each branch
 * reads the presenter's detail, highlights and livescore fields, so the presenter has to set them
 * before it dispatches the action.
 */
package com.quadara.android.old.doubles.screens.double_match_detail

import com.quadara.android.old.model.Surface
import rx.functions.Action1

class DoubleMatchDetailAction(
        private val presenter: DoubleMatchDetailPresenter,
        private val kind: Int) : Action1<Any> {

    override fun call(obj: Any) {
        when (kind) {

            // Both detail and highlights must be non-null here, because loadData stores them
            // before it dispatches this kind. The action bar then shows the tournament city as its
            // title.
            Action.DETAIL_LOADED -> {
                val view = obj as IMatchDetailView
                (view as DoubleMatchDetailActivity).apply {
                    showProgress(false)
                    adapter
                            .apply { match = presenter.detail!! }
                            .apply { highlightGroups = presenter.highlights!! }
                            .apply { livescore = presenter.livescore }
                            .notifyDataSetChanged()
                    supportActionBar!!.setTitle(presenter.detail!!.tournament.city)
                    // The subtitle joins the category description and the surface name that
                    // Surface resolves from its id, with a comma between them.
                    supportActionBar!!.setSubtitle(presenter.detail!!.tournament.categoryDescription + ", " + Surface.getNameById(presenter.detail!!.tournament.surface, view))
                }
            }

            // Here obj is the error rather than the view, so the view is fetched from the
            // presenter to hide the progress indicator.
            Action.LOAD_FAILED -> {
                val e = obj as Throwable
                presenter.viewIfExists().
                        subscribe(Action1<IMatchDetailView> { it.showProgress(false) })
                presenter.handleError(e)
            }

            Action.EMOTIONS_LOADED -> {
                val view = obj as IMatchDetailView
                (view as DoubleMatchDetailActivity).adapter
                        .apply { match = presenter.detail }
                        .notifyDataSetChanged()
            }

            else -> {
                // EMOTION_SELECTED has no branch of its own, so it lands here and any unknown kind
                // does too. Only match is rebound, and the highlights and livescore stay as they
                // were.
                val view = obj as IMatchDetailView
                (view as DoubleMatchDetailActivity).adapter
                        .apply { match = presenter.detail }
                        .notifyDataSetChanged()
            }
        }
    }

    /**
     * Integer codes for the kind constructor argument.
     */
    class Action {
        companion object {
            val EMOTIONS_LOADED = 0
            val DETAIL_LOADED = 1
            val LOAD_FAILED = 2
            val EMOTION_SELECTED = 3
        }
    }
}
