/*
 * Loads a tournament's matches together with the tournament itself, keeps the result, and shows it
 * in the attached view through one of five filters. downloadData fills matchesResponse and
 * tournament, then reapplies the stored filterMode through filterChanged. filterChanged builds
 * each filtered list from matchesResponse.matches and stores it in its own field.
 * initLivescoreObserving merges live score updates into the same match items. Both downloadData
 * and each live score update clear every cached list before refiltering, so no cache outlives the
 * data it was built from.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import android.view.View
import com.quadara.android.livescores.data.mergeLivescore
import com.quadara.android.livescores.domain.LivescoresRepository
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter
import com.quadara.android.old.model.BaseMatch
import com.quadara.android.old.model.BaseMatchItem
import com.quadara.android.old.model.DoubleMatch
import com.quadara.android.old.model.Match
import com.quadara.android.old.model.MatchHeader
import com.quadara.android.old.model.Tournament
import com.quadara.android.old.model.response.GetMatchesResponse
import com.quadara.android.play.mvp.datasource.RetrofitDataSource
import kotlinx.coroutines.coroutineScope
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Subclasses supply the livescore stream, the data source and the livescore repository; views
 * reached through viewIfExists are cast to BaseMatchFragment, so they must be of that type.
 */
abstract class BaseMatchesPresenter : BaseErrorPresenter<IMatchesView>() {
    abstract fun getLivescoresRepository(): LivescoresRepository

    /**
     * Must be set before downloadData, which reads tournament_id from it with a non-null
     * assertion; it is then replaced by the tournament loaded alongside the matches.
     */
    var tournament: Tournament? = null

    override fun loadData() {
        downloadData()
    }

    /**
     * The error view is hidden and progress shown before the request, and MatchesResponseAction
     * receives 0 on success or 1 with the throwable on failure.
     */
    fun downloadData() {
        viewIfExists()
            .doOnNext { (it as BaseMatchFragment<*>).errorView!!.visibility = View.GONE }
            .subscribe { (it as BaseMatchFragment<*>).showProgress(true) }
        val livescoreStream = getLivescoreStream()

        // zip emits only once both the matches stream and the tournament request have each
        // emitted, pairing them in order; a failure in either one goes to the error callback.
        Observable.zip<GetMatchesResponse, Tournament, Pair<GetMatchesResponse, Tournament>>(
                livescoreStream,
                getDataSource().getTournament(tournament!!.tournament_id),
                { response, loadedTournament -> Pair(response, loadedTournament) })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { pair ->
                            matchesResponse = pair.first
                            tournament = pair.second
                            // Cached filtered lists are cleared because they were built from the
                            // previous matchesResponse.
                            latestMatches = null
                            groupMatches = null
                            playoffMatches = null
                            myPlayerMatches = null
                            viewIfExists().subscribe(MatchesResponseAction(this, 0))
                            // Reapplies the filter chosen while loading, since filterChanged
                            // stores a mode even when there is no response yet.
                            filterChanged(filterMode)
                        },
                        { e -> MatchesResponseAction(this, 1).call(e) })
    }

    abstract fun getLivescoreStream(): Observable<GetMatchesResponse>

    abstract fun getDataSource(): RetrofitDataSource

    var matchesResponse: GetMatchesResponse? = null
    var latestMatches: List<BaseMatchItem>? = null
    var groupMatches: List<BaseMatchItem>? = null
    var playoffMatches: List<BaseMatchItem>? = null
    var myPlayerMatches: List<BaseMatchItem>? = null
    /**
     * Selects the list filterChanged shows: 0 all, 1 latest, 2 my player, 3 group rounds, 4
     * playoff rounds.
     */
    var filterMode: Int = 0

    // Filtered lists are built once and cached until the matches change.
    fun filterChanged(filterMode: Int) {
        // The mode is stored before the null check, so a choice made before loading ends is
        // applied when downloadData calls this again.
        this.filterMode = filterMode
        if (matchesResponse == null) {
            return
        }
        when(filterMode) {
            // The unfiltered list is shown as it stands, with no caching needed.
            FILTER_ALL -> viewIfExists()
                            .subscribe { fragment -> fragment.showMatches(matchesResponse!!.matches) }
            // Latest filter: a match counts only if isLatest, and a header is added before the
            // first such match and whenever its round differs from the previous latest match.
            1 -> viewIfExists()
                            .subscribe { fragment ->
                                var matchItems = latestMatches
                                if (matchItems == null) {
                                    matchItems = ArrayList<BaseMatchItem>()
                                    var lastBaseMatch: BaseMatchItem? = null
                                    var roundHeaderMatch: MatchHeader? = null
                                    matchesResponse!!.matches!!.forEach({ item ->
                                        if (item is MatchHeader) {
                                            roundHeaderMatch = item
                                        }
                                        if (item is BaseMatch && item.isLatest) {
                                            // The header added is the most recent MatchHeader
                                            // seen. For example, H1, m1(round 1, latest), m2(round
                                            // 1, latest), H2, m3(round 2, not latest), m4(round 2,
                                            // latest) gives H1, m1, m2, H2, m4.
                                            if (lastBaseMatch == null || (lastBaseMatch as BaseMatch).round != item.round) {
                                                (matchItems as ArrayList<BaseMatchItem>).add(roundHeaderMatch!!)
                                            }
                                            (matchItems as ArrayList<BaseMatchItem>).add(item)
                                            lastBaseMatch = item
                                        }
                                    })
                                    latestMatches = matchItems
                                }
                                fragment.showMatches(matchItems)
                            }
            // matches of rounds below 9, each preceded by its header
            3 -> viewIfExists()
                            .subscribe { fragment ->
                                var matchItems = groupMatches
                                if (matchItems == null) {
                                    matchItems = ArrayList<BaseMatchItem>()
                                    var roundHeaderMatch: BaseMatchItem? = null
                                    matchesResponse!!.matches!!.forEach({ item ->
                                        if (item is BaseMatch && item.round < 9) {
                                            // roundHeaderMatch holds the item just before this
                                            // one, so a header is added only when it directly
                                            // precedes a kept match. For example, H, m1(round 2),
                                            // m2(round 2) gives H, m1, m2.
                                            if (roundHeaderMatch != null && roundHeaderMatch is MatchHeader) {
                                                (matchItems as ArrayList<BaseMatchItem>).add(roundHeaderMatch!!)
                                            }
                                            (matchItems as ArrayList<BaseMatchItem>).add(item)
                                        }
                                        // Updated for every item, kept or not, so only the
                                        // immediate predecessor is checked.
                                        roundHeaderMatch = item
                                    })
                                    groupMatches = matchItems
                                }
                                fragment.showMatches(matchItems)
                            }
            // matches of round 9 and later, each preceded by its header
            4 -> viewIfExists()
                            .subscribe { fragment ->
                                var matchItems = playoffMatches
                                if (matchItems == null) {
                                    matchItems = ArrayList<BaseMatchItem>()
                                    var roundHeaderMatch: BaseMatchItem? = null
                                    matchesResponse!!.matches!!.forEach({ item ->
                                        if (item is BaseMatch && item.round >= 9) {
                                            // Uses the same immediate-predecessor header rule as
                                            // the group filter, with the round condition reversed.
                                            if (roundHeaderMatch != null && roundHeaderMatch is MatchHeader) {
                                                (matchItems as ArrayList<BaseMatchItem>).add(roundHeaderMatch!!)
                                            }
                                            (matchItems as ArrayList<BaseMatchItem>).add(item)
                                        }
                                        roundHeaderMatch = item
                                    })
                                    playoffMatches = matchItems
                                }
                                fragment.showMatches(matchItems)
                            }
            // My-player filter: keeps matches with isHasMyPlayer, and adds one header per round
            // before the first such match in that round.
            2 -> viewIfExists()
                            .subscribe { fragment ->
                                var matchItems = myPlayerMatches
                                if (matchItems == null) {
                                    matchItems = ArrayList<BaseMatchItem>()
                                    var roundHeaderMatch: MatchHeader? = null
                                    var hasTitle = false
                                    matchesResponse!!.matches!!.forEach({ item ->
                                        if (item is MatchHeader) {
                                            // A header with the same roundNum as the current one
                                            // is ignored. Repeated headers for one round therefore
                                            // reset nothing, and the round's title is added at
                                            // most once.
                                            if (roundHeaderMatch == null || roundHeaderMatch!!.roundNum != item.roundNum) {
                                                roundHeaderMatch = item
                                                hasTitle = false
                                            }
                                        }
                                        if (item is BaseMatch && item.isHasMyPlayer) {
                                            // hasTitle is reset only when a new round header
                                            // arrives, so later matches in the same round are
                                            // added without another header.
                                            if (!hasTitle) {
                                                (matchItems as ArrayList<BaseMatchItem>).add(roundHeaderMatch!!)
                                                hasTitle = true
                                            }
                                            (matchItems as ArrayList<BaseMatchItem>).add(item)
                                        }
                                    })
                                    myPlayerMatches = matchItems
                                }
                                fragment.showMatches(matchItems)
                            }
        }
    }

    /**
     * Suspends while the livescore stream is collected, and returns only when that collection
     * ends.
     */
    suspend fun initLivescoreObserving() {
        coroutineScope {
            getLivescoresRepository().getLivescoreTournamentMatchesStream()
                .collect { tournaments ->
                    val livescores = tournaments.flatMap { it.matches }.mapNotNull { it.score }
                    // Updates that arrive before any matchesResponse exists are ignored, because
                    // there is nothing to merge into.
                    matchesResponse?.let { response ->
                        response.matches = response.matches?.map { item ->
                            if (item is Match) {
                                val prevList = item.livescore
                                // Match items are looked up by match_id and DoubleMatch items by
                                // id, each converted to Long to compare with matchId; the first
                                // score found wins.
                                val livescore = livescores.find { it.matchId == item.match_id.toLong() }

                                // With no score for this match, its existing livescore list is
                                // kept as it was.
                                val newList = if (livescore != null) livescore.mergeLivescore(prevList) else prevList
                                item.livescore = newList
                            } else if (item is DoubleMatch) {
                                val prevList = item.livescore
                                val livescore = livescores.find { it.matchId == item.id.toLong() }

                                val newList = if (livescore != null) livescore.mergeLivescore(prevList) else prevList
                                item.livescore = newList
                            }
                            // The same item object is returned after its livescore is set, so the
                            // mapped list contains the original objects.
                            item
                        }
                        // The cached lists were built before this update and are cleared so the
                        // refilter below rebuilds them.
                        latestMatches = null
                        groupMatches = null
                        playoffMatches = null
                        myPlayerMatches = null
                        // Runs on whatever context collects the stream, and shows the current
                        // filter with the merged scores.
                        filterChanged(filterMode)
                    }
                }
        }
    }

    companion object {
        /**
         * Only the "all" mode has a named constant; modes 1 to 4 are matched by their literal
         * numbers in filterChanged.
         */
        const val FILTER_ALL = 0
    }
}
