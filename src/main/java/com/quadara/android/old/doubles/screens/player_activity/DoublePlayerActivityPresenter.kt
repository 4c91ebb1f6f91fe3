package com.quadara.android.old.doubles.screens.player_activity

import android.os.Bundle
import com.quadara.android.App
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter
import com.quadara.android.old.model.response.PlayerActivityDoublesResponse
import com.quadara.android.play.mvp.datasource.RetrofitDataSource
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class DoublePlayerActivityPresenter : BaseErrorPresenter<IDoublePlayerActivityView>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class YearInfo {
        var meta: PlayerActivityDoublesResponse.Meta? = null

        var list: ArrayList<IPlayerActivityAdapter.Item>? = null
    }

    class TournamentsCategoryDetail {
        var name: String? = null
        var description: String? = null
        var items: ArrayList<Any>? = null
    }

    class TeamPlayer {
        var id: Int = 0
        var name: String? = null

    }

    var playerId: Int = 0
    var categoryDetail: TournamentsCategoryDetail? = null

    var year: Int = 0
    var currentYear: Int = 0

    @Inject
    @JvmField
    var dataSource: RetrofitDataSource? = null
    var yearInfo: YearInfo? = null
    var subscription: Subscription? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        App.appComponent.inject(this)
        val calendar = Calendar.getInstance()
        // currentYear keeps today's year, while year follows whichever year was last loaded
        // successfully.
        year = calendar.get(Calendar.YEAR)
        currentYear = year

        // Loads data whenever viewIfExists() emits a view.
        viewIfExists().subscribe { loadData() }

        val changeInPlayersSubject: PublishSubject<*> = App.instance.changeInPlayersSubject
        val deliver = deliverLatestCache<Any>()
        // Any change to players triggers a reload of the currently selected year.
        add(deliver.call(changeInPlayersSubject as Observable<Any>).subscribe(split<Any> { _, _ -> loadData() }))
    }

    override fun loadData() {
        loadPlayerActivity(year)
    }

    fun loadPlayerActivity(year: Int) {
        val current = subscription
        if (current != null && !current.isUnsubscribed) {
            subscription!!.unsubscribe()
        }

        viewIfExists().a { view -> view != null }.subscribe { view -> view.viewAction(DoublePlayerViewAction.ShowProgress()) }
        dataSource!!.getPlayerActivityDoubles(playerId, year)
                .o(Schedulers.computation())
                .i<YearInfo> { data ->
                    val sets = java.util.ArrayList<IPlayerActivityAdapter.Item>()
                    // Builds a flat list in which each subIdTitle group starts with a HeaderSubId
                    // followed by a HeaderRow, e.g. titles A, A, B give [A(count 2), HeaderRow,
                    // a1, a2, B(count 1), HeaderRow, b1].
                    for (item in data.list) {
                        // Header
                        var groupHeader: HeaderSubId? = null
                        // Linear search for an existing header with this title. New items are
                        // always appended at the end, so an item sits under its header only when
                        // equal titles are adjacent in data.list; the count still goes to the
                        // matching header.
                        for (i in 0 until sets!!.size) {
                            if ((sets[i] as? HeaderSubId)?.title == item.subIdTitle) {
                                groupHeader = sets[i] as HeaderSubId?
                                break
                            }
                        }
                        if (groupHeader == null) {
                            groupHeader = HeaderSubId(item.subIdTitle!!)
                            sets.add(groupHeader)
                            sets.add(HeaderRow())
                        }

                        groupHeader.count = groupHeader.count + 1
                        sets.add(item)
                    }

                    val yearInfo = YearInfo()
                    yearInfo.meta = data.meta
                    yearInfo.list = sets
                    Observable.just(yearInfo)
                }
                .subscribe({ info ->
                    this.year = year
                    yearInfo = info
                    viewIfExists().subscribe { view -> view.viewAction(DoublePlayerViewAction.SetUi(info)) }
                }, { throwable ->
                    viewIfExists().subscribe { view -> view.viewAction(DoublePlayerViewAction.Error(throwable)) }
                })
    }
}
