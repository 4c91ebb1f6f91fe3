/*
 * Shows top-player rankings grouped by category, with the list narrowed to one country. On
 * creation the countries loader runs first; its result fills countries and picks selectedCountry
 * from the device locale, then updateTitleAndLoadPlayers restarts the players loader. The players
 * loader reads selectedCountry when it is created, so the country must be set before that restart.
 * Its results are flattened into header, player and no-record rows for the adapter. The options
 * menu lists the same countries in a dialog whose listener receives this activity.
 */
package com.quadara.android.rankings_top_players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import listeners2.CountryDialogClickListener
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.ActivityRankingsTopPlayersBinding
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.rankings_top_players.domain.CategoryType
import com.quadara.android.rankings_top_players.domain.Country
import com.quadara.android.rankings_top_players.domain.TopRankingsResponse
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import java.util.Locale

class RankingsTopPlayersActivity : BaseMenuActivity() {

    internal lateinit var viewBinding: ActivityRankingsTopPlayersBinding
    /**
     * Tapping a player row in the adapter opens that player's detail screen.
     */
    private val adapter = RankingsAdapter { openPlayerDetail(it) }

    /**
     * The dialog items are built from this list in the same order, so a dialog index lines up with
     * an index here.
     */
    internal val countries = mutableListOf<Country>()
    /**
     * Stays null when no country matches the device locale; the title then has no suffix and the
     * players loader gets a null id.
     */
    internal var selectedCountry: Country? = null

    companion object {
        private const val COUNTRIES_LOADER_ID = 112
        private const val MY_PLAYERS_LOADER_ID = 111

        fun updateTitleAndLoadPlayers(activity: RankingsTopPlayersActivity) {
            // The title shows the selected country's short name after the screen name, when a country is selected.
            activity.setTitle(activity.getString(R.string.rankings_top_players) + (activity.selectedCountry?.short?.let { " - $it" } ?: ""))
            // restartLoader is used rather than initLoader so that a new loader is built with the
            // current selectedCountry instead of reusing the old one.
            activity.supportLoaderManager.restartLoader(MY_PLAYERS_LOADER_ID, null, activity.myPlayersLoaderCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        setTitle(R.string.rankings_top_players)

        viewBinding = ActivityRankingsTopPlayersBinding.inflate(LayoutInflater.from(this))
        setOwnContentView(viewBinding.root)

        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.apply {
            setLayoutManager(layoutManager)
            adapter = this@RankingsTopPlayersActivity.adapter
            setHasFixedSize(true)
        }

        // The progress layout stays visible through both loads and is hidden only after the player
        // rows arrive.
        viewBinding.layoutProgress.visibility = View.VISIBLE
        // Players are not requested here; that happens only when the countries load finishes.
        supportLoaderManager.restartLoader(COUNTRIES_LOADER_ID, null, countriesLoaderCallback)

    }

    private fun openPlayerDetail(row: RankingsRow.PlayerRow) {
        val playerIdInt = row.id.toInt()
        this.startActivity(PlayerActivityActivityNew.createIntent(this, playerIdInt, true))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_rankings_top_players, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId

        if (menuId == R.id.menu_countries) {

            // This follows the filtered, sorted order of countries, so the dialog's item positions
            // match that list.
            val items = countries.map { it.full }.toTypedArray()

            AlertDialog.Builder(this).apply {
                setTitle("Vyber zemi")
                setItems(items, CountryDialogClickListener(this@RankingsTopPlayersActivity))
                setNegativeButton("Zrušit", null)
                show()
            }

        }

        // The superclass is still called after the country dialog is shown.
        return super.onOptionsItemSelected(item)
    }

    private val countriesLoaderCallback = object : LoaderManager.LoaderCallbacks<List<Country>> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<Country>> {
            return GetCountriesLoader(this@RankingsTopPlayersActivity) as Loader<List<Country>>
        }

        override fun onLoadFinished(loader: Loader<List<Country>>, data: List<Country>?) {
            hideProgressDialog()
            if (data != null) {
                // Countries with a null or blank full name are dropped, and the rest are sorted
                // alphabetically by full name.
                val filtered = data
                    .filter {
                        val full = it.full
                        !full.isNullOrBlank()
                    }

                    .sortedBy { it.full }
                countries.clear()
                countries.addAll(filtered)

                val deviceIso = Locale.getDefault().country


                // The match ignores case, so a device country "CZ" matches iso "cz"; when nothing
                // matches, indexOfFirst gives -1 and getOrNull(-1) gives null.
                val index = countries.indexOfFirst { it.iso.equals(deviceIso, ignoreCase = true) }
                selectedCountry = countries.getOrNull(index)
                updateTitleAndLoadPlayers(this@RankingsTopPlayersActivity)
            } else {
                // A null result goes to checkForError instead; this assumes the loader is a
                // BaseLoader.
                checkForError(loader as BaseLoader)
            }
        }

        override fun onLoaderReset(loader: Loader<List<Country>>) {}
    }

    val myPlayersLoaderCallback = object : LoaderManager.LoaderCallbacks<List<TopRankingsResponse>> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<TopRankingsResponse>> {
            // selectedCountry is read only here, when the loader is created.
            return GetRankingsTopPlayersActivityLoader(this@RankingsTopPlayersActivity, selectedCountry?.id) as Loader<List<TopRankingsResponse>>
        }

        override fun onLoadFinished(loader: Loader<List<TopRankingsResponse>>, data: List<TopRankingsResponse>?) {
            hideProgressDialog()
            if (data != null) {
                // Fixes the display order of categories; a type missing from the map gets
                // Int.MAX_VALUE and goes last, and sortedBy is stable, so such types keep their
                // incoming order.
                val typeToGroup = mapOf(
                    CategoryType.ATP_SINGLES to 1,
                    CategoryType.WTA_SINGLES to 2,
                    CategoryType.ATP_DOUBLES to 3,
                    CategoryType.WTA_DOUBLES to 4,
                    CategoryType.ITF_BOYS to 5,
                    CategoryType.ITF_GIRLS to 6,
                    CategoryType.U16_BOYS to 7,
                    CategoryType.U16_GIRLS to 8,
                    CategoryType.U14_BOYS to 9,
                    CategoryType.U14_GIRLS to 10
                )
                val sortedResponses = data.sortedBy { typeToGroup[it.type] ?: Int.MAX_VALUE }
                val rows = mutableListOf<RankingsRow>()
                sortedResponses.forEach { response ->
                    rows.add(RankingsRow.Header(response.type.label, "(${response.date})"))
                    val sortedPlayers =
                        response.players.sortedBy { it.position.toIntOrNull() ?: Int.MAX_VALUE }
                    if (sortedPlayers.isEmpty()) {
                        // A category with no players still shows its header, followed by a single
                        // no-record row.
                        rows.add(RankingsRow.NoRecord)
                    } else {
                        sortedPlayers.forEach { player ->
                            rows.add(
                                RankingsRow.PlayerRow(
                                    position = player.position,
                                    id = player.id,
                                    categoryType = response.type,
                                    playersCount = response.players.size,
                                    firstname = player.firstname,
                                    lastname = player.lastname,
                                    week_id = player.week_id,
                                    born = player.born,
                                    rank = player.rank,
                                    plus_minus = player.plus_minus,
                                    career_best = player.career_best,
                                    career_best_date = player.career_best_date
                                )
                            )
                        }
                    }
                }

                // The built rows replace the adapter's whole list.
                adapter.submitList(rows)

                viewBinding.layoutProgress.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            } else {
                checkForError(loader as BaseLoader)
            }
        }

        override fun onLoaderReset(loader: Loader<List<TopRankingsResponse>>) {}
    }
}
