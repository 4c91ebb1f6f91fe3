/*
 * Hosts each subclass screen inside a navigation drawer and fills the drawer with items whose
 * badges come from unread-notification counts. onCreate injects dependencies, inflates the drawer
 * layout and observes the view model, so every emission rebuilds the drawer list through the Epoxy
 * MenuController. Subclasses supply their content through setOwnContentView, which installs the
 * toolbar and then calls setupMenu to wire the drawer a single time. When the app holds no player
 * ids and hasUserSubscription() is true, a loader fetches them, stores them on App.instance and
 * then calls the onMyPlayersLoaded hook. Helper methods switch the progress, connection-error and
 * content views, which they find by fixed ids.
 */
package com.quadara.android.shared.presentation.base.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.airbnb.epoxy.EpoxyRecyclerView
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.coaches.presentation.CoachesListActivity
import com.quadara.android.di.ViewModelFactory
import com.quadara.android.head2head.Head2HeadActivity
import com.quadara.android.home.HomeActivity
import com.quadara.android.livescores.presentation.LivescoresActivity
import com.quadara.android.myplayers.presentation.MyPlayersActivity
import com.quadara.android.old.activity.ActivityActivity
import com.quadara.android.old.activity.MessagesListActivity
import com.quadara.android.old.activity.PurchaseActivity
import com.quadara.android.old.activity.RankingsActivity
import com.quadara.android.old.activity.SearchPlayerActivity
import com.quadara.android.old.activity.SettingsActivity
import com.quadara.android.old.activity.TournamentActivity
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsActivity
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.old.loader.MyPlayersLoader
import com.quadara.android.old.model.response.UserWatchdogPlayersResponse
import com.quadara.android.old.utils.LoginUtils
import com.quadara.android.play.ui.TutorialActivity
import com.quadara.android.rankings_top_players.RankingsTopPlayersActivity
import com.quadara.android.shared.domain.UnreadNotifications
import com.quadara.android.shared.presentation.ActivityUtils
import com.quadara.android.shared.presentation.base.activity.menu.DrawerMenuItem
import com.quadara.android.shared.presentation.base.activity.menu.MenuController
import com.quadara.android.shared.presentation.base.activity.menu.MenuItemsProvider
import com.quadara.android.shared.presentation.base.activity.menu.MenuItemsProviderImpl
import com.quadara.android.statistics.presentation.StatisticsActivity
import java.util.Random
import javax.inject.Inject
import kotlin.math.abs

/**
 * Subclasses must reach setupMenu during onCreate, normally through setOwnContentView, because
 * onPostCreate calls drawerToggle.syncState() and drawerToggle is a lateinit that only setupMenu
 * assigns.
 */
abstract class BaseMenuActivity : BaseActivity() {

    /**
     * This is the layoutScreenContent frame that receives subclass content. It is assigned in
     * onCreate, so setOwnContentView may only run after super.onCreate.
     */
    private lateinit var contentLayout: FrameLayout
    /**
     * Stays null until setupMenu first runs. setupMenu treats null as "not wired yet", and the key
     * and home handlers do nothing while it is null.
     */
    var drawerLayout: DrawerLayout? = null
    private lateinit var drawerToggle: ActionBarDrawerToggle

    @JvmField
    var pendingMenuAction: Runnable? = null

    @Inject
    lateinit var menuVmFactory: ViewModelFactory

    /**
     * Created lazily with the injected factory. The first access is the observe call in onCreate,
     * which runs after inject(this), so menuVmFactory is already set by then.
     */
    private val menuViewModel: MenuActivityViewModel by viewModels {
        menuVmFactory
    }

    private lateinit var menuItemsProvider: MenuItemsProvider

    /**
     * A click closes the drawer and starts the item's stored intent with FLAG_ACTIVITY_CLEAR_TOP.
     * If the target activity is already in the task, the activities above it are cleared instead
     * of a second copy being stacked. addFlags changes the stored intent itself, but ORing the
     * same flag again on later clicks has no further effect.
     */
    private val menuController = MenuController { actionItem ->
        drawerLayout?.closeDrawers()
        startActivity(actionItem.clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * setupMenu is guarded by the drawerLayout null check, so after the first setup this call
     * changes nothing. In particular, the 70% drawer width is not recomputed after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupMenu()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Injection must come before the menuViewModel access a few lines below, because that
        // access reads menuVmFactory.
        App.appComponent.inject(this)
        setContentView(R.layout.activity_drawer)

        menuItemsProvider = MenuItemsProviderImpl()

        // Each emitted UnreadNotifications value replaces the whole drawer list, not just the
        // badges.
        menuViewModel.unreadNotifications.observe(this) {
            bindMenuItems(it)
        }

        contentLayout = findViewById<View>(R.id.layoutScreenContent) as FrameLayout
        // Players are fetched only when the cached list is empty and the user has a subscription.
        // restartLoader discards any existing loader with this id, so each creation that passes
        // this check starts a fresh request.
        if (App.instance.playerIds.isEmpty() && hasUserSubscription()) {
            supportLoaderManager.restartLoader(GET_MY_PLAYERS_LOADER, null, myPlayersLoaderCallback)
        }
    }

    /**
     * The hardware menu key toggles the left drawer. It returns true, consuming the key, even when
     * drawerLayout is still null and nothing happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (drawerLayout != null && drawerLayout!!.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout?.closeDrawer(Gravity.LEFT)
            } else {
                drawerLayout?.openDrawer(Gravity.LEFT)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The home/up button toggles the same drawer. Unlike onKeyDown, it still passes the event to
     * super and returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (drawerLayout != null && drawerLayout!!.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout?.closeDrawer(Gravity.LEFT)
            } else {
                drawerLayout?.openDrawer(Gravity.LEFT)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Brings the toggle's indicator in line with the drawer's restored open or closed state.
        // This needs setupMenu to have run already.
        drawerToggle.syncState()
    }

    override fun onResume() {
        super.onResume()
        // finish() only schedules the close, so the rest of onResume still runs.
        if (!LoginUtils.isLoggedIn(this)) {
            finish()
        }

        // The play button is optional in subclass layouts, so a missing view is simply skipped.
        val btnPlayYou = this.findViewById<View>(R.id.btn_play)
        if (btnPlayYou != null) {
            btnPlayYou.setOnClickListener { //Open Tutorial
                val nextScreen = TutorialActivity::class.java
                val intent = Intent(applicationContext, nextScreen)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the game (TutorialActivity with direct_launch), as MenuItemClickListener action 0 does.
     */
    fun openPlay() {
        MenuItemClickListener(this, 0).onClick(null)
    }

    fun setRandomProgressText(textRandom: TextView) {
        val array = resources.getStringArray(R.array.tenisGags)
        // nextInt() can be negative, so the remainder falls in (-size, size) and abs maps it into
        // [0, size). For example, -7 % 5 = -2, which gives index 2. An empty array makes % divide
        // by zero and throw ArithmeticException.
        textRandom.text = array[abs(Random().nextInt() % array.size)]
    }

    fun setSubtitle(subtitle: String?) {
        supportActionBar?.setSubtitle(subtitle)
    }

    /**
     * Wires the drawer only once. It needs the drawer_layout, menu and recycler_view_menu views
     * from activity_drawer, and it needs a support action bar to already exist, because of the !!
     * below.
     */
    fun setupMenu() {
        if (this.drawerLayout == null) {
            var mDrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
            this.drawerLayout = mDrawerLayout

            mDrawerLayout.setDrawerShadow(
                ContextCompat.getDrawable(mDrawerLayout.context, R.drawable.drawer_shadow),
                GravityCompat.START
            )
            val mActionBarDrawerToggle =
                object : ActionBarDrawerToggle(this@BaseMenuActivity, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
                }
            this.drawerToggle = mActionBarDrawerToggle
            // Registering the toggle as a drawer listener is what keeps the home indicator in step
            // with drawer slides.
            mDrawerLayout.addDrawerListener(mActionBarDrawerToggle)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            val mLinearLayout = findViewById<View>(R.id.menu) as FrameLayout
            val mDisplay = windowManager.defaultDisplay
            val size = Point()
            mDisplay.getSize(size)
            // The drawer panel is sized to 70% of the display width at the time of the first
            // setup. For example, 1080 px gives 756 px.
            mLinearLayout.layoutParams.width = (size.x * 0.7).toInt()
            val actionBar = supportActionBar
            actionBar?.setHomeButtonEnabled(true)
            actionBar?.show()

            // Attaching the controller alone shows nothing. Items appear once bindMenuItems pushes
            // data into it.
            mLinearLayout.findViewById<EpoxyRecyclerView>(R.id.recycler_view_menu).setController(
                menuController
            )
        }
    }

    /**
     * The result is not returned here. It reaches bindMenuItems through the LiveData observer
     * registered in onCreate.
     */
    fun fetchUnreadNotifications() {
        menuViewModel.fetchUnreadNotifications()
    }

    /**
     * Builds a fixed, ordered drawer list: action items grouped under three section headers. The
     * string ids are expected to be unique so they can serve as item keys. A badge is shown only
     * for a count above zero; zero or negative counts become null. The tournament items pass 1, 2
     * and 3 to TournamentActivity.getIntent as shown.
     */
    internal fun bindMenuItems(unreadNotifications: UnreadNotifications) {
        menuController.setData(
            listOf(
                DrawerMenuItem.ActionItem(
                    _id = "home",
                    iconRes = R.drawable.icon_home,
                    titleRes = R.string.home,
                    badge = null,
                    clickIntent = Intent(this, HomeActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "search",
                    iconRes = R.drawable.icon_search,
                    titleRes = R.string.searchPlayers,
                    badge = null,
                    clickIntent = Intent(this, SearchPlayerActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "my_players",
                    iconRes = R.drawable.icon_my_players,
                    titleRes = R.string.myPlayers,
                    badge = unreadNotifications.myPlayers.takeIf { it > 0 },
                    clickIntent = Intent(this, MyPlayersActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "livescores",
                    iconRes = R.drawable.ic_menu_livescores,
                    titleRes = R.string.menu_livescores,
                    badge = unreadNotifications.liveMatches.takeIf { it > 0 },
                    clickIntent = Intent(this, LivescoresActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "activity",
                    iconRes = R.drawable.icon_activity,
                    titleRes = R.string.activity,
                    badge = unreadNotifications.activities.takeIf { it > 0 },
                    clickIntent = Intent(this, ActivityActivity::class.java)
                ),
                DrawerMenuItem.SectionHeader(_id = "section_tournaments", titleRes = R.string.tournaments),
                DrawerMenuItem.ActionItem(
                    _id = "tournaments_pro",
                    iconRes = R.drawable.icon_man,
                    titleRes = R.string.menu_pro,
                    badge = null,
                    clickIntent = TournamentActivity.getIntent(
                        this,
                        1
                    )
                ),
                DrawerMenuItem.ActionItem(
                    _id = "tournaments_junior",
                    iconRes = R.drawable.icon_boys,
                    titleRes = R.string.juniors,
                    badge = null,
                    clickIntent = TournamentActivity.getIntent(
                        this,
                        2
                    )
                ),
                DrawerMenuItem.ActionItem(
                    _id = "tournaments_te",
                    iconRes = R.drawable.icon_girls,
                    titleRes = R.string.tournaments_title_tennis_europe,
                    badge = null,
                    clickIntent = TournamentActivity.getIntent(
                        this,
                        3
                    )
                ),
                DrawerMenuItem.SectionHeader(_id = "section_more", titleRes = R.string.menu_more),
                DrawerMenuItem.ActionItem(
                    _id = "head2head",
                    iconRes = R.drawable.ic_menu_h2h,
                    titleRes = R.string.headToHead,
                    badge = null,
                    clickIntent = Intent(this, Head2HeadActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "rankings",
                    iconRes = R.drawable.icon_rankings,
                    titleRes = R.string.rankings,
                    badge = null,
                    clickIntent = Intent(this, RankingsActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "live_rankings",
                    iconRes = R.drawable.ic_live_rankings,
                    titleRes = R.string.live_rankings_menu,
                    badge = null,
                    clickIntent = Intent(this, LiveRankingsActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "statistics",
                    iconRes = R.drawable.ic_menu_statistics,
                    titleRes = R.string.menu_statistics,
                    badge = null,
                    clickIntent = Intent(this, StatisticsActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "coaches",
                    iconRes = R.drawable.ic_menu_coaches,
                    titleRes = R.string.menu_coaches,
                    badge = null,
                    clickIntent = Intent(this, CoachesListActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "play",
                    iconRes = R.drawable.ic_menu_play,
                    titleRes = R.string.rplay,
                    badge = null,
                    clickIntent = Intent(this, TutorialActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "rankings_top_players",
                    iconRes = R.drawable.ic_menu_top_players,
                    titleRes = R.string.rankings_top_players,
                    badge = null,
                    clickIntent = Intent(this, RankingsTopPlayersActivity::class.java)
                ),
                DrawerMenuItem.SectionHeader(_id = "section_application", titleRes = R.string.application),
                DrawerMenuItem.ActionItem(
                    _id = "messages",
                    iconRes = R.drawable.ic_menu_messages,
                    titleRes = R.string.messages,
                    badge = null,
                    clickIntent = Intent(this, MessagesListActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "settings",
                    iconRes = R.drawable.icon_settings,
                    titleRes = R.string.settings,
                    badge = null,
                    clickIntent = Intent(this, SettingsActivity::class.java)
                ),
                DrawerMenuItem.ActionItem(
                    _id = "purchase",
                    iconRes = R.drawable.ic_menu_buy,
                    titleRes = R.string.buy,
                    badge = null,
                    clickIntent = Intent(this, PurchaseActivity::class.java)
                )
            )
        )
    }

    /**
     * Same as the two-argument overload with fromLive set to false.
     */
    fun startPlayerActivity(playerId: Int) {
        ActivityUtils.startPlayerActivity(this, playerId, false)
    }

    fun startPlayerActivity(playerId: Int, fromLive: Boolean) {
        ActivityUtils.startPlayerActivity(this, playerId, fromLive)
    }

    /**
     * onCreateLoader shows the progress dialog and onLoadFinished hides it, so the two calls are
     * balanced for each load.
     */
    private var myPlayersLoaderCallback =
        object : LoaderManager.LoaderCallbacks<UserWatchdogPlayersResponse?> {
            override fun onCreateLoader(
                id: Int,
                args: Bundle?
            ): Loader<UserWatchdogPlayersResponse?> {
                showProgressDialog()
                return MyPlayersLoader(this@BaseMenuActivity)
            }

            override fun onLoadFinished(
                loader: Loader<UserWatchdogPlayersResponse?>,
                data: UserWatchdogPlayersResponse?
            ) {
                hideProgressDialog()
                // A null response counts as a failure and is handed to checkForError. The cached
                // ids and the hook are left untouched in that case.
                if (data != null) {
                    // Once this list is non-empty, later onCreate calls skip the loader.
                    App.instance.playerIds = data.players
                    onMyPlayersLoaded()
                } else {
                    checkForError(loader as BaseLoader<UserWatchdogPlayersResponse>)
                }
            }

            override fun onLoaderReset(loader: Loader<UserWatchdogPlayersResponse?>) {}
        }

    /**
     * Replaces any previous content. The toolbar is installed only if the new content contains
     * one, and this must happen before setupMenu, because setupMenu requires supportActionBar.
     */
    fun setOwnContentView(contentView: View) {
        contentLayout.removeAllViews()
        contentLayout.addView(contentView)
        findViewById<View>(R.id.toolbar)?.let {
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        }
        supportActionBar?.show()
        setupMenu()
    }

    fun setOwnContentView(layoutId: Int) {
        // The view is inflated without a parent, so layout_ attributes on its root are ignored.
        // The view is then added to contentLayout with default params.
        val contentView = LayoutInflater.from(this).inflate(layoutId, null)
        setOwnContentView(contentView)
    }

    /**
     * layoutConnectionError is read without a null check, so the layout must contain it. Whenever
     * progressBar exists, textRandom must exist too, because of the !! below.
     */
    fun showProgressInLayout() {
        findViewById<View>(R.id.layoutConnectionError).visibility = View.GONE
        val mProgressBar = findViewById<View>(R.id.progressBar)
        val textRandom = findViewById<TextView>(R.id.textRandom)
        // Hides the main layout before showing the spinner, so only the progress bar and its gag
        // text are visible.
        showLayout(false)
        if (mProgressBar != null) {
            setRandomProgressText(textRandom!!)
            mProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the main layout visible again as well as hiding the spinner.
     */
    fun hideProgressInLayout() {
        showLayout(true)
        val mProgressBar = findViewById<View>(R.id.progressBar)
        mProgressBar?.visibility = View.GONE
    }

    /**
     * The order of steps matters here. hideProgressInLayout sets the main layout to VISIBLE, so
     * hiding that layout has to come afterwards; otherwise content and the error would show
     * together.
     */
    open fun showConnectionErrorInLayout() {
        val error = findViewById<View>(R.id.layoutConnectionError)
        error?.visibility = View.VISIBLE
        hideProgressInLayout()
        val mBtnTryAgain = error?.findViewById<View>(R.id.btnTryAgain) as Button
        // Retry delegates to refresh, which does nothing unless a subclass overrides it.
        mBtnTryAgain.setOnClickListener {
            refresh()
        }
        val layout = findViewById<ViewGroup>(R.id.layout)
        layout?.visibility = View.GONE
    }

    open fun hideConnectionErrorInLayout() {
        val error = findViewById<View>(R.id.layoutConnectionError)
        error?.visibility = View.GONE
    }

    /**
     * Override to reload screen data when the connection-error retry button is tapped.
     */
    open fun refresh() {}

    /**
     * Called only after a successful player-id load, once App.instance.playerIds has been
     * replaced.
     */
    open fun onMyPlayersLoaded() {}

    private fun showLayout(show: Boolean) {
        val layout = findViewById<ViewGroup>(R.id.layout)
        layout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * This id is only used within this activity's LoaderManager. restartLoader in onCreate
         * uses it to replace any earlier player load.
         */
        private const val GET_MY_PLAYERS_LOADER = 314
    }
}
