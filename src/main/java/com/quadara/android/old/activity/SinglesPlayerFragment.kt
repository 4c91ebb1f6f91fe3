/*
 * Shows one player's singles results for a single year and lets the user follow or unfollow that
 * player. onViewCreated starts a loader for the player id and the current year. onLoadFinished
 * stores the model in mPlayerActivity and hands it to the host activity. setupViews then fills the
 * header and the match list, and setupListForCategory, setupPlayerStatus and setupLiveRank run in
 * that order for the chosen category. The year arrows and refresh restart the same loader with a
 * new year. The star toggle runs separate add and remove loaders, and a subscription to
 * App.instance.readyEvents repaints the star whenever that observable emits.
 */
package com.quadara.android.old.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import butterknife.BindView
import butterknife.ButterKnife

import app.ui.listeners.ViewInflater
import app.util.CommonHelpers

import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.matchdetail.presentation.MatchDetailActivity
import com.quadara.android.old.adapter.PlayerActivityMatchAdapter
import com.quadara.android.old.dialog.InfoDialogFragment
import com.quadara.android.old.dialog.SubscriptionExpiredDialogFragment
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.old.loader.GetPlayesActivityLoader
import com.quadara.android.old.loader.myplayer.AddPlayerLoader
import com.quadara.android.old.loader.myplayer.RemovePlayerLoader
import com.quadara.android.old.model.BasePlayerActivityMatch
import com.quadara.android.old.model.MyPlayer
import com.quadara.android.old.model.PlayerActivityHeader
import com.quadara.android.old.model.PlayerActivityMatch
import com.quadara.android.old.model.Tournament
import com.quadara.android.old.model.playeractivity.Meta
import com.quadara.android.old.model.playeractivity.SinglePlayerActivityUIModels
import com.quadara.android.old.model.playeractivity.TournamentsCategoryDetail
import com.quadara.android.old.model.response.AddPlayerResponse
import com.quadara.android.old.model.response.RemovePlayerResponse
import com.quadara.android.old.utils.ScaleDrawable
import com.quadara.android.old.utils.Utils
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import rx.Observable
import rx.Subscription

class SinglesPlayerFragment : Fragment(), AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<SinglePlayerActivityUIModels> {

    /**
     * Runs whenever initLoader creates a loader or restartLoader replaces one. It hides the
     * content and the empty text and shows progress until onLoadFinished. showProgressInLayout
     * calls requireView, so this must run only after the view exists, which onViewCreated ensures.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<SinglePlayerActivityUIModels> {
        showProgressInLayout(true)
        layout.visibility = View.GONE
        txtEmpty.visibility = View.GONE
        // A null args bundle throws here because of the !!. If the "year" key is absent, getInt
        // returns 0.
        return GetPlayesActivityLoader(activity, args?.getInt("player_id")!!, args.getInt("year"))
    }

    /**
     * The lateinit views are assigned by ButterKnife.bind in onViewCreated. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.progress_layout)
    lateinit var progressLayout: View

    @BindView(R.id.img_star)
    lateinit var imgStar: ImageView

    @BindView(R.id.layout)
    lateinit var layout: LinearLayout

    @BindView(R.id.list_matches)
    lateinit var listMatches: ListView

    @BindView(R.id.txt_empty)
    lateinit var txtEmpty: TextView

    /**
     * Created empty in onCreate. setupViews refills it only when there is more than one category,
     * and setupActivityToolbar installs it in the host activity's spinner.
     */
    var spinnerCategoriesAdapter: CategoriesAdapter? = null

    /**
     * The category whose matches are listed. setupViews resets it to the first category, the
     * spinner changes it, and setupActivityToolbar uses it to restore the spinner position.
     */
    private var selectedCategory: TournamentsCategoryDetail? = null

    /**
     * Stays null until the first non-null load result. Most methods dereference it with !!, so
     * they may run only after onLoadFinished has stored a model.
     */
    private var mPlayerActivity: SinglePlayerActivityUIModels? = null

    /**
     * Held so onDestroyView can stop star updates once the bound views are gone.
     */
    private var myPlayersSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        spinnerCategoriesAdapter = CategoriesAdapter(activity as Context, ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_players_acvitivy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // This seeds the first request only. setupViews later overwrites currYear with the year
        // the server returned.
        currYear = Calendar.getInstance().get(Calendar.YEAR)
        val bundle = Bundle()
        bundle.putInt("year", currYear)
        bundle.putInt("player_id", requireArguments().getInt("player_id"))
        // If a loader with this id already exists, for example after the view is recreated,
        // LoaderManager reuses it and delivers its last result instead of reading this bundle.
        loaderManager.initLoader(GET_PLAYERS_ACTIVITY_LOADER_ID, bundle, this@SinglesPlayerFragment)

        // The coach dialog is shown only once, to subscribed users
        val sharedPreferences: SharedPreferences = App.instance.getSharedPreferences("coachSp", Context.MODE_PRIVATE)
        // The flag defaults to true, so the first visit qualifies. It is cleared only when the
        // dialog is actually shown, so a user without a subscription can still see it after
        // subscribing.
        if (sharedPreferences.getBoolean("paVisited", true) && (activity as BaseMenuActivity).hasUserSubscription()) {
            InfoDialogFragment.newInstance(getString(R.string.myPlayersList), getString(R.string.playerActivityCoach))
                .show(fragmentManager!!, InfoDialogFragment::class.java.name)
            sharedPreferences.edit().putBoolean("paVisited", false).apply()
        }

        val changeInPlayersSubject: Observable<Boolean> = App.instance.readyEvents
        // Registered after ButterKnife.bind, because showPlayerFavorited touches imgStar. Each
        // emission only repaints the star from the stored model.
        myPlayersSubscription = changeInPlayersSubject.subscribe { showPlayerFavorited() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView always follows onViewCreated, so the subscription has been assigned by the
        // time this runs.
        myPlayersSubscription!!.unsubscribe()
    }

    /**
     * The toolbar title and category spinner belong to the host activity, so they are configured
     * only while this fragment is visible. Before data arrives setupActivityToolbar returns early,
     * and setupViews calls it again after a load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            setupActivityToolbar()
        }
    }

    private fun showProgressInLayout(show: Boolean) {
        progressLayout.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Runs only when showing progress, so hiding it leaves any shown text untouched.
            Utils.showRandomGag(requireView())
        }
    }

    /**
     * handleUberMessage receives the loader's params whatever the result. On a null result the
     * content layout and empty text stay hidden, as onCreateLoader left them, and only the
     * progress view is removed.
     */
    override fun onLoadFinished(loader: Loader<SinglePlayerActivityUIModels>,
                                playerActivityUIModel: SinglePlayerActivityUIModels?) {
        showProgressInLayout(false)
        (activity as BaseMenuActivity).handleUberMessage((loader as BaseLoader<*>).params)
        if (playerActivityUIModel != null) {
            // Stored before setupViews, because every later setup step reads mPlayerActivity. The
            // host activity gets the same model before its menu is invalidated, so the rebuilt
            // menu sees the new data.
            mPlayerActivity = playerActivityUIModel
            (activity as PlayerActivityActivityNew).uiModel = mPlayerActivity
            (activity as PlayerActivityActivityNew).supportInvalidateOptionsMenu()

            setupViews()

            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onLoaderReset(loader: Loader<SinglePlayerActivityUIModels>) {

    }

    /**
     * With one category the spinner is hidden and that category's title is shown in the action
     * bar. Otherwise the spinner replaces the title.
     */
    private fun setupActivityToolbar() {
        val myPlayerActivity = mPlayerActivity ?: return

        if (myPlayerActivity.categories.size == 1) {
            (activity as PlayerActivityActivityNew).spinnerCategories.visibility = View.GONE

            (activity as PlayerActivityActivityNew).supportActionBar!!.setDisplayShowTitleEnabled(true)
            (activity as PlayerActivityActivityNew).supportActionBar!!.setTitle(mPlayerActivity!!.categories[0].title)
        } else {
            (activity as PlayerActivityActivityNew).spinnerCategories.onItemSelectedListener = null
            (activity as PlayerActivityActivityNew).spinnerCategories.visibility = View.VISIBLE

            (activity as PlayerActivityActivityNew).supportActionBar!!.setDisplayShowTitleEnabled(false)

            (activity as PlayerActivityActivityNew).spinnerCategories.adapter = spinnerCategoriesAdapter
            (activity as PlayerActivityActivityNew).spinnerCategories.setSelection(mPlayerActivity!!.categories.indexOf(selectedCategory))
            (activity as PlayerActivityActivityNew).spinnerCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The spinner position indexes categories directly. This works because setupViews
                // fills the adapter with the same list in the same order.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    selectedCategory = mPlayerActivity!!.categories[position]
                    // Rebuilds the list and statistics for the picked category, while the player
                    // header stays as it is.
                    setupListForCategory(selectedCategory!!, mPlayerActivity!!.meta)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
    }

    /**
     * Called after each successful load. The list for the first category and selectedCategory are
     * set before setupActivityToolbar, because that method uses selectedCategory to choose the
     * spinner position.
     */
    private fun setupViews() {
        layout.visibility = View.VISIBLE

        val txtPlayerName = requireView().findViewById<View>(R.id.textPlayerName) as TextView
        val txtCountry = requireView().findViewById<View>(R.id.textCountry) as TextView

        val txtYear = requireView().findViewById<View>(R.id.textYear) as TextView

        val nextYear = requireView().findViewById<View>(R.id.imgNextYear) as ImageView
        val prevYear = requireView().findViewById<View>(R.id.imgPrevYear) as ImageView

        txtPlayerName.text = mPlayerActivity!!.meta.first + " " + mPlayerActivity!!.meta.last

        txtCountry.text = mPlayerActivity!!.meta.country

        // An empty categories list throws here. Each reload returns the view to the first
        // category.
        setupListForCategory(mPlayerActivity!!.categories[0], mPlayerActivity!!.meta)
        selectedCategory = mPlayerActivity!!.categories[0]

        // With a single category the adapter keeps its previous contents, but the spinner is
        // hidden in that case.
        if (mPlayerActivity!!.categories.size != 1) {
            spinnerCategoriesAdapter!!.clear()
            spinnerCategoriesAdapter!!.addAll(mPlayerActivity!!.categories)
            spinnerCategoriesAdapter!!.notifyDataSetChanged()
        }

        if (userVisibleHint) {
            setupActivityToolbar()
        }

        listMatches.onItemClickListener = this

        val now = Calendar.getInstance()

        // The buttons step from the year the server answered with. For example, with meta.year
        // 2023 in calendar year 2024, both arrows show; tapping next loads 2024, after which the
        // next arrow is hidden.
        txtYear.text = mPlayerActivity!!.meta.year.toString() + ""
        currYear = mPlayerActivity!!.meta.year

        nextYear.visibility = if (currYear == now.get(Calendar.YEAR)) View.INVISIBLE else View.VISIBLE

        // The previous arrow disappears when the shown year equals meta.bottom_year, the earliest
        // year offered.
        prevYear.visibility = if (currYear == mPlayerActivity!!.meta.bottom_year) View.INVISIBLE else View.VISIBLE

        // These listeners are replaced on every load. restartLoader drops the old loader, so
        // onCreateLoader runs again with the new year.
        nextYear.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("year", currYear + 1)
            bundle.putInt("player_id", requireArguments().getInt("player_id"))
            loaderManager.restartLoader(GET_PLAYERS_ACTIVITY_LOADER_ID, bundle, this@SinglesPlayerFragment)
        }

        prevYear.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("year", currYear - 1)
            bundle.putInt("player_id", requireArguments().getInt("player_id"))
            loaderManager.restartLoader(GET_PLAYERS_ACTIVITY_LOADER_ID, bundle, this@SinglesPlayerFragment)
        }

        requireView().findViewById<View>(R.id.layoutMyPlayers).setOnClickListener { toggleMyPlayer() }

        showPlayerFavorited()
    }

    /**
     * A new adapter is built on each call. The statistics shown come from meta for this category's
     * key.
     */
    private fun setupListForCategory(category: TournamentsCategoryDetail, meta: Meta) {
        listMatches.adapter = PlayerActivityMatchAdapter(meta.id, context, category
            .items)

        setupPlayerStatus(meta, meta.getStatisticsForKey(category.key), category.key)

    }

    /**
     * The list mixes tournament headers and matches. A header opens the tournament on its singles
     * tab. Every other row is cast to PlayerActivityMatch and opens match details, unless the
     * opponent's last name is "BYE".
     */
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val listDadaApp = parent.getItemAtPosition(position) as BasePlayerActivityMatch
        if (listDadaApp is PlayerActivityHeader) {
            val tournamentHeader = listDadaApp as PlayerActivityHeader

            startActivity(TournamentDetailActivity.createIntent(activity, Tournament(tournamentHeader.getTournamentId(), tournamentHeader.city, null, tournamentHeader.surface), TournamentDetailActivity.Tab.SINGLES))
        } else {
            val match = listDadaApp as PlayerActivityMatch
            if (!match.match.player_2.last.equals("BYE")) {
                startActivity(MatchDetailActivity.createIntent(activity, match.match.match_id, false))
            }
        }
    }

    /**
     * Reloads the year currently held in currYear, which equals the shown year once a load has
     * finished.
     */
    fun refresh() {
        val bundle = Bundle()
        bundle.putInt("year", currYear)
        bundle.putInt("player_id", requireArguments().getInt("player_id"))
        loaderManager.restartLoader(GET_PLAYERS_ACTIVITY_LOADER_ID, bundle, this@SinglesPlayerFragment)
    }

    private var currYear: Int = 0

    /**
     * The progress dialog opens in onCreateLoader and is hidden at the end of onLoadFinished,
     * whatever the response. Only result 1 changes local state.
     */
    private val mAddPlayerCallback = object : LoaderManager.LoaderCallbacks<AddPlayerResponse> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<AddPlayerResponse> {
            (activity as BaseMenuActivity).showProgressDialog()
            return AddPlayerLoader(activity, args?.getInt("playerid")!!)
        }

        override fun onLoadFinished(loader: Loader<AddPlayerResponse>, playerResponse: AddPlayerResponse?) {
            (activity as BaseMenuActivity).handleUberMessage((loader as BaseLoader<AddPlayerResponse>).params)

            if (playerResponse != null) {
                if (playerResponse.result == 1) {
                    // The followed player is built from the loaded meta, so mPlayerActivity must
                    // be set. toggleMyPlayer can only be reached after setupViews.
                    val myPlayer = MyPlayer()
                    myPlayer.first_name = mPlayerActivity!!.meta.first
                    myPlayer.last_name = mPlayerActivity!!.meta.last
                    myPlayer.player_id = mPlayerActivity!!.meta.id

                    App.instance.playerIds.add(myPlayer)

                    showPlayerFavorited()

                    // The follower count is updated in the model only. The followers text is
                    // rewritten the next time setupPlayerStatus runs.
                    mPlayerActivity!!.meta.followers = playerResponse.popularity
                    Toast.makeText(activity, R.string.playerWasAdded, Toast.LENGTH_SHORT).show()
                    requireActivity().supportInvalidateOptionsMenu()

                    App.instance.updateReady(true)
                }
            }

            (activity as BaseMenuActivity).hideProgressDialog()
        }

        override fun onLoaderReset(loader: Loader<AddPlayerResponse>) {
        }
    }


    /**
     * Mirrors the add callback. The entry is removed from App.instance.playerIds by comparing a
     * newly built MyPlayer with the same names and id, so the match depends on MyPlayer's
     * equality.
     */
    private val mRemovePlayerCallback = object : LoaderManager.LoaderCallbacks<RemovePlayerResponse> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<RemovePlayerResponse> {
            (activity as BaseMenuActivity).showProgressDialog()
            return RemovePlayerLoader(activity, args?.getInt("playerid")!!)
        }

        override fun onLoadFinished(loader: Loader<RemovePlayerResponse>, playerResponse: RemovePlayerResponse?) {
            (activity as BaseMenuActivity).handleUberMessage((loader as BaseLoader<*>).params)

            if (playerResponse != null) {
                if (playerResponse.result == 1) {
                    val myPlayer = MyPlayer()
                    myPlayer.first_name = mPlayerActivity!!.meta.first
                    myPlayer.last_name = mPlayerActivity!!.meta.last
                    myPlayer.player_id = mPlayerActivity!!.meta.id

                    App.instance.playerIds.remove(myPlayer)
                    showPlayerFavorited()
                    mPlayerActivity!!.meta.followers = playerResponse.popularity
                    Toast.makeText(activity, R.string.playerWasRemoved, Toast.LENGTH_SHORT).show()
                    (activity as BaseMenuActivity).supportInvalidateOptionsMenu()

                    App.instance.updateReady(true)
                }
            }

            (activity as BaseMenuActivity).hideProgressDialog()
        }

        override fun onLoaderReset(loader: Loader<RemovePlayerResponse>) {

        }
    }

    /**
     * Also runs on readyEvents emissions before any data has loaded; then hasPlayer stays false
     * and the off star is shown. A null answer from App.instance.hasPlayer counts as not followed.
     */
    private fun showPlayerFavorited() {
        val playerView = mPlayerActivity

        var hasPlayer = false
        if (playerView != null && playerView.meta != null) {
            hasPlayer = App.instance.hasPlayer(playerView.meta.id)?:false
        }

        if (hasPlayer) {
            imgStar.setBackgroundResource(R.drawable.icon_star_on)
        } else {
            imgStar.setBackgroundResource(R.drawable.icon_star_off)
        }
    }

    /**
     * Users without a subscription get the expired dialog and no request is sent. Otherwise the
     * current followed state picks the remove or add loader.
     */
    private fun toggleMyPlayer() {


        if (!(activity as BaseMenuActivity).hasUserSubscription()) {
            SubscriptionExpiredDialogFragment().show(fragmentManager!!,
                SubscriptionExpiredDialogFragment::class.java.name)
            return
        }

        // A null answer from hasPlayer throws here because of the !!. restartLoader makes each tap
        // send a fresh request, even if a loader with that id already exists.
        if (App.instance.hasPlayer(mPlayerActivity!!.meta.id)!!) {
            loaderManager.restartLoader(REMOVE_PLAYER_LOADER_ID, bundleOf().apply {
                putInt("playerid", mPlayerActivity!!.meta.id)
            }, mRemovePlayerCallback)
        } else {
            loaderManager.restartLoader(ADD_PLAYER_LOADER_ID, bundleOf().apply {
                putInt("playerid", mPlayerActivity!!.meta.id)
            }, mAddPlayerCallback)
        }
    }

    private fun setupLiveRank(meta: Meta, statistics: Meta.Statistics, txtLiveRank: TextView) {
        // mutate gives this icon its own drawable state, so the black tint does not change other
        // users of the same resource.
        var liveRankImg: Drawable? = DrawableCompat.wrap(ContextCompat.getDrawable(activity as Context, R.drawable.ic_live_rankings)?.mutate()!!)
        DrawableCompat.setTint(liveRankImg!!, Color.BLACK)

        val liveRankSize = resources.getDimension(R.dimen.player_activity_live_rank_icon).toInt()

        liveRankImg = ScaleDrawable(liveRankImg, liveRankSize, liveRankSize)

        // Only the start drawable is replaced. The top, end and bottom drawables the TextView
        // already had are passed back unchanged.
        txtLiveRank.setCompoundDrawablesWithIntrinsicBounds(liveRankImg,
            txtLiveRank.compoundDrawables[1], txtLiveRank.compoundDrawables[2],
            txtLiveRank.compoundDrawables[3])
        // The row is hidden when there is no live ranking. Its click listener is still attached,
        // but a hidden view cannot be tapped.
        if (statistics.live_ranking == null) {
            txtLiveRank.visibility = View.GONE
        } else {
            txtLiveRank.visibility = View.VISIBLE
            txtLiveRank.text = formatLiveRankText(statistics).toString()
        }

        // Opens the breakdown screen with the player's sex and id, read from the meta passed in at
        // setup.
        txtLiveRank.setOnClickListener { view ->
            val breakDownActivityIntent = Intent(activity, BreakDownActivity::class.java)

            startActivity(breakDownActivityIntent.putExtras(bundleOf().apply {
                putInt("type", meta.sex)
                putInt("player_id", meta.id)
            }))
        }
    }

    /**
     * A null, empty or non-numeric live_ranking_delta becomes 0, so no arrow and no bracket are
     * added. For example, delta "-2" with ranking 10 yields the label, a space, the second arrow
     * escape and a space, then "10(-2)". The sign string is empty there because %d prints the
     * minus itself; a delta of "3" gives "(+3)".
     */
    private fun formatLiveRankText(statistics: Meta.Statistics): StringBuilder {
        val delta: Int
        delta = try {
            if (statistics.live_ranking_delta != null && statistics.live_ranking_delta.isNotEmpty()) statistics
                .live_ranking_delta.toInt() else 0
        } catch (e: Exception) {
            0
        }

        val liveRank = StringBuilder(getString(R.string.player_activity_live_ranking))
        liveRank.append(" ")

        if (delta > 0) {
            liveRank.append("\u21e1 ")
        } else if (delta < 0) {
            liveRank.append("\u21e3 ")
        }

        liveRank.append(statistics.live_ranking)
        if (delta != 0) {
            val sign = if (delta > 0) "+" else ""
            liveRank.append(String.format(Locale.getDefault(), "(%s%d)", sign, delta))
        }
        return liveRank
    }

    /**
     * Resource id 0 is passed because both view methods are overridden and inflate their own
     * layouts. convertView is ignored, so a new view is inflated for every row.
     */
    class CategoriesAdapter(context: Context, objects: List<TournamentsCategoryDetail>) : ArrayAdapter<TournamentsCategoryDetail>(context, 0, objects) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = ViewInflater.inflate(parent, R.layout.spinner_category_dropdown, parent, false)

            (view.findViewById<View>(R.id.txt_category) as TextView).text = getItem(position)!!.title

            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = ViewInflater.inflate(parent, R.layout.spinner_activity_category, parent, false) as TextView
            view.text = getItem(position)!!.title
            return view
        }
    }

    /**
     * Writes the header statistics for one category. It runs on every category change, so every
     * field is rewritten each time.
     */
    fun setupPlayerStatus(meta: Meta, statistics: Meta.Statistics, key: String) {
        val player_age = requireView().findViewById<View>(R.id.textAge) as TextView

        val player_wins_loses = requireView().findViewById<View>(R.id.textWinsLoses) as TextView

        val player_current_rank = requireView().findViewById<View>(R.id.textCurrentRank) as TextView

        val player_followers = requireView().findViewById<View>(R.id.textFollowers) as TextView


        val player_rank_title = requireView().findViewById<View>(R.id.textRank) as TextView

        val player_personal_best = requireView().findViewById<View>(R.id.textPersonalBest) as TextView

        val player_tournaments_played = requireView().findViewById<View>(R.id.textTournanemtsPlayed) as TextView

        val player_tournaments_titles = requireView().findViewById<View>(R.id.textTournamentTitles) as TextView


        val player_backhand = requireView().findViewById<View>(R.id.textBackhand) as TextView

        val player_hand = requireView().findViewById<View>(R.id.textPlayingHand) as TextView


        val player_itf_ranking = requireView().findViewById<View>(R.id.textItfRanking) as TextView
        val player_itf_career_best = requireView().findViewById<View>(R.id.textItfCareerBest) as TextView

        val txtLiveRank = requireView().findViewById<TextView>(R.id.txt_live_ranking)

        player_backhand.text = meta.playing_style
        player_hand.text = meta.playing_hand

        // For example, age 15 and year_of_birth 2009 produce "15 (2009)".
        player_age.text = "" + meta.age + " (" + meta.year_of_birth + ")"
        player_followers.text = "+" + meta.followers

        player_wins_loses.text = "" + statistics.wins + " - " + statistics.losses

        val current_ranking = statistics.current_ranking

        // The delta is added in brackets after the rank only when it is non-null and the player is
        // ranked. "NR" is shown bare.
        player_current_rank.text = if (statistics.delta != null && !current_ranking.equals("NR")) CommonHelpers.appendStrings(CommonHelpers.builderOfPair(current_ranking, "("), statistics.delta, ")") else current_ranking

        player_tournaments_played.text = "" + statistics.tournaments_played
        player_tournaments_titles.text = "" + statistics.tournament_wins

        // "--" means no career best, so no date is appended.
        if (statistics.career_best.equals("--", ignoreCase = true)) {
            player_personal_best.text = "--"
        } else {
            player_personal_best.text = statistics.career_best + " (" + statistics.career_best_date + ")"
        }

        val player_itf_career_best_string: String?
        player_itf_career_best_string = statistics.career_best_itf

        // For the ITF career best, null is treated the same as "--".
        if (player_itf_career_best_string == null || player_itf_career_best_string.equals("--", ignoreCase = true)) {
            player_itf_career_best.text = "--"
        } else {
            player_itf_career_best.text = statistics.career_best_itf + " (" + statistics.career_best_itf_date + ")"
        }

        val player_itf_curr_rank = statistics.current_itf_ranking

        // A missing or unranked ITF position is shown as "--"
        var itfRankText = "--"
        // A null or "NR" value keeps the "--" placeholder. The ITF delta is then omitted by the
        // check below.
        if (player_itf_curr_rank != null && player_itf_curr_rank != "NR") {
            itfRankText = player_itf_curr_rank
        }

        player_itf_ranking.text = if (statistics.delta_itf != null && itfRankText != "--") CommonHelpers.appendStrings(CommonHelpers.builderOfPair(itfRankText, "("), statistics.delta_itf, ")") else itfRankText

        // The rank caption depends on the category key. Any key not listed leaves the caption as
        // it was before.
        when (key) {
            "u12" -> player_rank_title.setText(R.string.player_info_u12_ranking)
            "u14" -> player_rank_title.setText(R.string.player_info_u14_ranking)
            "u16" -> player_rank_title.setText(R.string.player_info_u16_ranking)
            "juniors" -> player_rank_title.setText(R.string.player_info_itf_ranking)
            "pro" -> {
                // A sex value of 0 selects the ATP caption. Any other value selects WTA.
                if (meta.sex == 0) {
                    player_rank_title.setText(R.string.player_info_atp_ranking)
                } else {
                    player_rank_title.setText(R.string.player_info_wta_ranking)
                }
            }
        }

        setupLiveRank(meta, statistics, txtLiveRank)
    }

    /**
     * Three distinct ids let the activity load and the add and remove requests live side by side
     * in this fragment's LoaderManager.
     */
    companion object {

        private const val GET_PLAYERS_ACTIVITY_LOADER_ID = 2000

        private const val ADD_PLAYER_LOADER_ID = 2001

        private const val REMOVE_PLAYER_LOADER_ID = 2002

        /**
         * The player id is stored in the arguments because onViewCreated, refresh and the year
         * arrows all read it through requireArguments.
         */
        @JvmStatic
        fun newInstance(playerId: Int): Fragment {
            val bundleOf = bundleOf()
            bundleOf.putInt("player_id", playerId)

            val playersActivityFragment = SinglesPlayerFragment()
            playersActivityFragment.arguments = bundleOf

            return playersActivityFragment
        }
    }
}
