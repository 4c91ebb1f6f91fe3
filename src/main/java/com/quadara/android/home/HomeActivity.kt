/*
 * Shows a home screen with two lists: tournaments loaded by a LoaderManager loader, and trending
 * players fetched by HomeViewModel and observed through its LiveData state. onCreate binds both
 * Epoxy controllers to their RecyclerViews, starts observing, then calls loadData, which restarts
 * the loader and asks the view model to fetch; pull-to-refresh calls the same method.
 * onLoadFinished fills the tournament list, hides both progress indicators and passes the loader's
 * error code to ErrorUtils. A what's new dialog is shown depending on timestamps kept in
 * SharedPreferences.
 */
package com.quadara.android.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.ActivityHomeBinding
import com.quadara.android.home.data.TournamentItem
import com.quadara.android.home.epoxy.MyTournamentsController
import com.quadara.android.home.epoxy.TrendingPlayerController
import com.quadara.android.old.dialog.WhatsNewDialogFragment
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.old.model.Tournament
import com.quadara.android.old.utils.ErrorUtils
import com.quadara.android.old.utils.WhatsNewManager
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity

class HomeActivity : BaseMenuActivity(), LoaderManager.LoaderCallbacks<List<TournamentItem>> {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityHomeBinding

    /**
     * Created lazily on first access, which happens after the inject call in onCreate.
     */
    private val homeViewModel by viewModels<HomeViewModel> { menuVmFactory }
    private val trendingPlayerController = TrendingPlayerController { player ->
        startActivity(PlayerActivityActivityNew.createIntent(this, player.id.toInt(), false))
    }

    /**
     * A row whose tournament or tournament_id is null throws NullPointerException at the !!;
     * otherwise the detail screen opens on the SINGLES tab.
     */
    private val myTournamentsController = MyTournamentsController { tournamentItem ->
        startActivity(
            TournamentDetailActivity.createIntent(
                this,
                Tournament(tournamentItem.tournament?.tournament_id!!.toInt()),
                TournamentDetailActivity.Tab.SINGLES
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before homeViewModel is first touched, because the lazy view model is built
        // with menuVmFactory.
        App.appComponent.inject(this)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setOwnContentView(binding.root)
        setTitle(R.string.home)

        binding.apply {
            // Stays visible until the first loader result reaches onLoadFinished.
            progressBar.visibility = View.VISIBLE
            content.setController(myTournamentsController)
            content.layoutManager = LinearLayoutManager(this@HomeActivity)
            trendingPlayersList.setController(trendingPlayerController)
            trendingPlayersList.layoutManager = LinearLayoutManager(this@HomeActivity)
        }

        // Each new state only pushes the trending list; the loading and error fields are not read
        // here.
        homeViewModel.state.observe(this) { state ->
            trendingPlayerController.setData(state.trendingPLayers)
        }

        binding.swipeRefresh.setOnRefreshListener {
            loadData()
        }

        loadData()
        showWhatsNewDialogFragment()
    }

    internal fun loadData() {
        // restartLoader replaces any running loader with id 111 with a new one from
        // onCreateLoader.
        supportLoaderManager.restartLoader(111, null, this)

        homeViewModel.fetchData()
    }

    // Shown on the first launch, afterwards only once the interval has passed
    private fun showWhatsNewDialogFragment() {
        val prefs = getSharedPreferences("whatsNewPrefs", Context.MODE_PRIVATE)
        // isFirstLaunch defaults to true, so with no stored prefs the dialog always shows; later,
        // if the last showing was 1,000 ms ago and windowMillis is larger, the method returns
        // early.
        if (!prefs.getBoolean("isFirstLaunch", true)) {
            // A missing timestamp reads as 0, making the difference huge, so the dialog shows.
            val lastShown = prefs.getLong("lastShownTimestamp", 0L)
            if (System.currentTimeMillis() - lastShown < WhatsNewManager.windowMillis) {
                return
            }
        }
        WhatsNewDialogFragment().show(supportFragmentManager, WhatsNewDialogFragment::class.java.name)
        // apply writes asynchronously; the flag and timestamp are saved right after showing.
        getSharedPreferences("whatsNewPrefs", Context.MODE_PRIVATE).edit()
            .putLong("lastShownTimestamp", System.currentTimeMillis())
            .putBoolean("isFirstLaunch", false)
            .apply()
    }

    companion object {
        const val DEFAULT_ID = 0
    }


    /**
     * The id and args are ignored; every call returns a new loader.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<TournamentItem>> =
        GetMyTournamentsActivityLoader(this@HomeActivity) as Loader<List<TournamentItem>>

    /**
     * A null result keeps the current list, but the spinners are still stopped.
     */
    override fun onLoadFinished(loader: Loader<List<TournamentItem>>, data: List<TournamentItem>?) {
        data?.let {
            myTournamentsController.setData(it)
        }
        binding.progressBar.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        ErrorUtils.redirectToPurchaseOnError(this@HomeActivity, (loader as BaseLoader<*>).errorCode)
    }

    /**
     * Nothing is released here; the controller keeps its last data.
     */
    override fun onLoaderReset(loader: Loader<List<TournamentItem>>) {
    }
}
