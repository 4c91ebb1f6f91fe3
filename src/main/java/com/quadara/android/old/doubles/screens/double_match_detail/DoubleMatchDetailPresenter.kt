/*
 * Loads a doubles match's detail and its highlight groups together, updates them from a live score
 * stream and toggles the user's emotion on the match. Results go into the public fields, and then
 * DoubleMatchDetailAction instances are dispatched, which read those fields back into the view's
 * adapter. onCreate injects both data sources, so it must run before any loading. matchId must
 * also be set first, because every request uses it.
 */
package com.quadara.android.old.doubles.screens.double_match_detail

import android.os.Bundle
import androidx.core.util.Pair
import com.quadara.android.App
import com.quadara.android.livescores.data.mergeLivescore
import com.quadara.android.livescores.domain.Livescore
import com.quadara.android.livescores.domain.LivescoresRepository
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailAction.Action
import com.quadara.android.old.model.DoubleMatchDetail
import com.quadara.android.old.model.MatchHighlightGroup
import com.quadara.android.play.mvp.datasource.RetrofitDataSource
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DoubleMatchDetailPresenter : BaseErrorPresenter<IMatchDetailView>() {

    @Inject
    internal lateinit var retrofitDataSource: RetrofitDataSource

    @Inject
    internal lateinit var livescoresRepository: LivescoresRepository

    /**
     * These fields are shared with DoubleMatchDetailAction and stay null until the first
     * successful load.
     */
    var detail: DoubleMatchDetail? = null
    var highlights: List<MatchHighlightGroup>? = null
    var matchId: Int = 0
    var livescore: Livescore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    /**
     * Suspends for as long as the stream emits. Each emission is merged into the stored livescore,
     * and a null emission sets it to null through the safe call.
     */
    suspend fun initLivescoreListening() {
        livescoresRepository.getLivescoreForMatchStream(matchId.toLong()).collect { newLivescore ->
            livescore = newLivescore?.mergeLivescore(livescore)
            // Until loadData() has stored both detail and highlights, updates are only kept; the
            // adapter would otherwise get null through the !! below.
            if (detail != null && highlights != null) {
                viewIfExists().subscribe(Action1<IMatchDetailView> {
                    (it as DoubleMatchDetailActivity).adapter
                            .apply { match = detail!! }
                            .apply { highlightGroups = highlights!! }
                            .apply { livescore = this@DoubleMatchDetailPresenter.livescore }
                            .notifyDataSetChanged()
                })
            }
        }
    }

    override fun loadData() {
        viewIfExists().subscribe(Action1<IMatchDetailView> {
            it.showProgress(true)
        })
        // combineLatest emits only after both requests have emitted, with the highlights first and
        // the detail second in the Pair. It emits again whenever either source emits once more.
        Observable.combineLatest(retrofitDataSource.getDoublesHighlights(matchId),
                retrofitDataSource.getDoubleMatchDetail(matchId),
                { hlts, detail -> Pair(hlts, detail) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    detail = it.second
                    highlights = it.first

                    // The detail's own livescore replaces any value merged from the stream so far.
                    livescore = it.second.livescore

                    viewIfExists().subscribe(DoubleMatchDetailAction(this, Action.DETAIL_LOADED))
                }, { DoubleMatchDetailAction(this, Action.LOAD_FAILED).call(it) })
    }

    /**
     * Toggles the user's emotion. With user_emotion at 2, id 2 sets it to 0 and id 3 sets it to 3.
     * This requires detail to be loaded.
     */
    fun emotionChanged(id: Int) {

        if (detail!!.user_emotion == id) {
            detail!!.user_emotion = 0
        } else {
            detail!!.user_emotion = id
        }
        // The local toggle is shown at once, before the server replies.
        viewIfExists().subscribe(DoubleMatchDetailAction(this, Action.EMOTION_SELECTED))
        // The reply's four counters overwrite the local ones. On failure, the empty handler leaves
        // the toggled user_emotion and the old counts in place.
        retrofitDataSource.setUserEmotion(detail!!.id, detail!!.user_emotion, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    detail!!.wows = it.wows
                    detail!!.downs = it.downs
                    detail!!.loves = it.loves
                    detail!!.ups = it.ups

                    viewIfExists().subscribe(DoubleMatchDetailAction(this, Action.EMOTIONS_LOADED))
                }, { })
    }

    companion object {
        const val noPosition = 0
    }
}
