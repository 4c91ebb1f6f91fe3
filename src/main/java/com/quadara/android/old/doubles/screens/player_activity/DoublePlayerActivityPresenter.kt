/*
 * Loads a player's doubles activity for one year and hands the result to the view. onCreate
 * injects the data source, sets the year and starts loadData in two cases: whenever viewIfExists()
 * emits, and whenever the app's readyEvents subject fires. Each load cancels the request still
 * running, then fetches and maps the response on the computation scheduler. The result or the
 * error goes back on the main thread.
 */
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
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class DoublePlayerActivityPresenter : BaseErrorPresenter<IDoublePlayerActivityView>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Result of one year's load: the response meta plus its categories. categories starts as an
     * empty list rather than null, so it can be iterated without a check.
     */
    class YearInfo {
        @JvmField var meta: PlayerActivityDoublesResponse.Meta? = null

        @JvmField var categories: ArrayList<TournamentsCategoryDetail> = ArrayList()
    }

    /**
     * One category of a year. items is typed Any so that rows of different kinds can share one
     * list.
     */
    class TournamentsCategoryDetail {
        @JvmField var categoryKey: String? = null
        @JvmField var categoryName: String? = null
        @JvmField var items: ArrayList<Any>? = null
    }

    class TeamPlayer {
        var id: Int = 0
        var name: String? = null

    }

    @JvmField var playerId: Int = 0
    @JvmField var selectedCategory: TournamentsCategoryDetail? = null

    @JvmField var year: Int = 0
    @JvmField var currentYear: Int = 0

    @Inject
    @JvmField
    var dataSource: RetrofitDataSource? = null
    @JvmField var yearInfo: YearInfo? = null
    /**
     * Handle of the latest request, kept so that a newer load can cancel it before starting.
     */
    @JvmField var subscription: Subscription? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        App.appComponent.inject(this)
        val calendar = Calendar.getInstance()
        // currentYear keeps today's year, while year is the year shown; the fragment's year
        // arrows change it before loading.
        year = calendar.get(Calendar.YEAR)
        currentYear = year

        // Every emission reloads the year held in the year field.
        viewIfExists().subscribe { loadData() }

        // readyEvents is typed PublishSubject<*>, so it is cast to Observable<Any> to fit
        // deliverLatestCache. split ignores both of its values and only triggers a reload.
        val changeInPlayersSubject: PublishSubject<*> = App.instance.readyEvents
        val deliver = deliverLatestCache<Any>()
        add(deliver.call(changeInPlayersSubject as Observable<Any>).subscribe(split<Any> { _, _ -> loadData() }))
    }

    override fun loadData() {
        loadPlayerActivity(year)
    }

    /**
     * Takes the year as a parameter, apart from the field, and passes it to both the request and
     * YearInfoAction.
     */
    fun loadPlayerActivity(year: Int) {
        val current = subscription
        // An older request still in flight is dropped, so a slow earlier year cannot overwrite a
        // newer one.
        if (current != null && !current.isUnsubscribed) {
            subscription!!.unsubscribe()
        }

        // The view gets DoublePlayerViewAction(1) before the request starts. DoublePlayerCallbacks
        // with code 0 maps the response, and code 6 handles any failure.
        viewIfExists().subscribe(DoublePlayerViewAction(1))
        // The response is grouped into sorted categories of tournament, partner and match rows;
        // YearInfoAction then selects the first category and fills the view.
        subscription = dataSource!!.getPlayerActivityDoubles(playerId, year)
                .subscribeOn(Schedulers.computation())
                .map(DoublePlayerCallbacks(this, 0)::apply)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(YearInfoAction(this, year), { throwable -> DoublePlayerCallbacks(this, 6).call(throwable) })
    }
}
