/*
 * Drives the home screen under Robolectric against a replacement server that the class rule keeps
 * for the whole class. Each test goes through home(), which runs the launcher, records a
 * subscription ending a month ahead and follows the given player ids through AddPlayerLoader. Only
 * after that does it build HomeActivity from the launcher's intent and drain the main looper, so
 * the first load already includes the follows. Tests then wait on the shown texts and climb from a
 * text to the epoxy row that holds it. They check that row's binding, the star drawables, the
 * drawer badges and the next activity the shadow recorded.
 */
package com.quadara.android.home;

import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.Screens;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.home.epoxy.MyTournamentView;
import com.quadara.android.home.epoxy.TrendingPlayerView;
import com.quadara.android.myplayers.presentation.MyPlayersActivity;
import com.quadara.android.old.dialog.WhatsNewDialogFragment;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.myplayer.AddPlayerLoader;
import com.quadara.android.rankings_top_players.RankingsTopPlayersActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Home and the drawer for a subscribed user, signed up by the launcher, following the given players. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class HomeTest {

    /**
     * A class rule, so one server instance serves every test in the class rather than one per
     * test.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void myTournamentsOfTwoToursUnderTheirHeadersOpenOnTheSinglesTab() throws Exception {
        Activity home = home(101, 201);
        // Waiting for the last Tokyo row means both tour groups are laid out before their order is
        // checked.
        List<String> shown = waitFor(home, v -> v.contains("WTA 500 Tokyo, JPN"));
        // Checks the order ATP header, Basel, WTA header, Tokyo; the whole shown list goes into
        // the failure message.
        assertTrue(shown.toString(), shown.indexOf("ATP") < shown.indexOf("ATP 500 Basel, SUI")
                && shown.indexOf("ATP 500 Basel, SUI") < shown.indexOf("WTA") && shown.indexOf("WTA") < shown.indexOf("WTA 500 Tokyo, JPN"));
        // Each tour's header has its own id (ATP at 0, WTA at 2).
        RecyclerView.Adapter<?> list = ((RecyclerView) home.findViewById(R.id.content)).getAdapter();
        assertNotEquals(list.getItemId(0), list.getItemId(2));
        // find climbs from Basel's TextView to the enclosing MyTournamentView, giving access to
        // its binding.
        MyTournamentView basel = find(home.getWindow().getDecorView(), MyTournamentView.class, "ATP 500 Basel, SUI");
        // The singles line carries the followed player's round and name; 101 is Ferrant, whose
        // star is on in the trending test.
        assertTrue(basel.getBinding().textSingles.getText().toString().contains("SF M. Ferrant"));
        // The subtitle joins prize money, surface and, for indoor events, the localized indoor
        // string; Tokyo below has no indoor part.
        assertEquals("$ 2,300,000, Hard, " + home.getString(R.string.indoor), basel.getBinding().textSubtitle.getText().toString());
        assertEquals("$ 920,000, Hard", find(home.getWindow().getDecorView(), MyTournamentView.class, "WTA 500 Tokyo, JPN")
                .getBinding().textSubtitle.getText().toString());
        // The click does not launch anything under Robolectric; the shadow only records the
        // intent, read back next.
        basel.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tab 0 is the one the test name calls singles; -1 as default makes a missing extra fail.
        assertEquals(0, next.getIntExtra("default_open_tab", -1));
    }

    @Test
    public void trendingPlayersShowTheStarOfMyPlayersAndOpenThePlayer() throws Exception {
        // Only 101 is followed, so Ferrant's star must be on and Vidal's off.
        Activity home = home(101);
        waitFor(home, v -> v.contains("VIDAL"));
        assertEquals(R.drawable.icon_star_on, star(find(home.getWindow().getDecorView(), TrendingPlayerView.class, "FERRANT")));
        TrendingPlayerView vidal = find(home.getWindow().getDecorView(), TrendingPlayerView.class, "VIDAL");
        // txtCountry1 holds the first name, then the country code.
        assertEquals("Tomas, ESP", vidal.getBinding().txtCountry1.getText().toString());
        assertEquals(R.drawable.icon_star_off, star(vidal));
        vidal.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
        // 104 is the id sent for the Vidal row.
        assertEquals(104, next.getIntExtra("player_id", -1));
    }

    @Test
    public void pullToRefreshReloadsBoth() throws Exception {
        Activity home = home(101);
        // Both sections must be loaded before the follow below changes the server's state.
        waitFor(home, v -> v.contains("ATP 500 Basel, SUI") && v.contains("BRENNER"));
        // Follows 102 directly on the server, outside the screen, so only a reload can show it.
        assertTrue(new AddPlayerLoader(home, 102).loadInBackground() != null);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        // Calling the listener directly skips the swipe gesture, so the refreshing state is set by
        // hand; the last assertion then shows the screen clears it.
        swipe.setRefreshing(true);
        // mListener is the private SwipeRefreshLayout field holding its OnRefreshListener; firing
        // it does what a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Brenner in Basel's singles line proves the tournaments reloaded, and his trending star
        // turning on below proves the trending list did too.
        waitFor(home, v -> find(home.getWindow().getDecorView(), MyTournamentView.class, "ATP 500 Basel, SUI")
                .getBinding().textSingles.getText().toString().contains("L. Brenner"));
        waitFor(home, v -> star(find(home.getWindow().getDecorView(), TrendingPlayerView.class, "BRENNER")) == R.drawable.icon_star_on);
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void whatsNewShowsOnTheFirstLaunchThenNotWithinTheIntervalAndOpensTopPlayers() throws Exception {
        // No follows are needed; on this first launch the What's new dialog is added as a fragment
        // tagged with its class name.
        FragmentActivity home = (FragmentActivity) home();
        WhatsNewDialogFragment dialog = (WhatsNewDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(WhatsNewDialogFragment.class.getName());
        // The dialog's open button must start the top players rankings.
        dialog.getDialog().findViewById(R.id.btnOpen).performClick();
        assertEquals(RankingsTopPlayersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A second Home built right after falls within the interval, so no dialog fragment may be
        // added.
        FragmentActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining the looper lets any posted dialog show run before the check, so a null is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(WhatsNewDialogFragment.class.getName()));
    }

    @Test
    public void drawerBadgesShowTheServersCountsWhenMyPlayersAsks() throws Exception {
        // Follows 101, 103 and 201; the drawer is then read from MyPlayersActivity, whose start is
        // what asks the server for the counts.
        home(101, 103, 201);
        Activity myPlayers = Robolectric.buildActivity(MyPlayersActivity.class).setup().get();
        // Unplayed: 9055 (101), 9056 (103), 9061 (201) of my players; 9055 and 9056 this week.
        waitFor(myPlayers, v -> "3".equals(badge(myPlayers, R.string.myPlayers)));
        assertEquals("2", badge(myPlayers, R.string.menu_livescores));
    }

    /** The launcher signs a new device up and hands over to Home; the user subscribes and follows, then Home starts. */
    private static Activity home(int... follow) throws Exception {
        // Set-up shared by all tests; a failed step fails the test here rather than later.
        Application app = RuntimeEnvironment.getApplication();
        Intent next = launch();
        // The launcher must hand over to Home, and its intent is reused below to build Home.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // An end date one month ahead keeps the subscription valid during the test.
        String date = LocalDate.now().plusMonths(1).toString();
        subscribe(app, date, 3);
        // Follows are sent before Home exists so its first load includes them; a null result fails
        // the set-up.
        for (int id : follow) assertNotNull(new AddPlayerLoader(app, id).loadInBackground());
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Drains posted main-thread work so Home's first callbacks have run before the caller
        // waits.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }


    /**
     * Returns the resource id the star image was created from, comparable with R.drawable ids.
     */
    private static int star(TrendingPlayerView view) {
        return shadowOf(view.getBinding().imgStar.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the badge text of the drawer row titled with the given string, or null while that
     * badge is not visible.
     */
    private static String badge(Activity activity, int title) {
        // Climbs from the title text until an ancestor contains a txtBadge; that ancestor is the
        // row.
        View row = Screens.find(activity.findViewById(R.id.recycler_view_menu), activity.getString(title));
        while (row.findViewById(R.id.txtBadge) == null) row = (View) row.getParent();
        TextView badge = row.findViewById(R.id.txtBadge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The view of the type that holds a TextView showing the text. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The loop climbs parents until one is an instance of the type, and stops with null when
        // it passes the root without one.
        View v = Screens.find(root, text);
        while (v != null && !type.isInstance(v)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // Class.cast returns null for null, so a missing row yields null, not a
        // ClassCastException.
        return type.cast(v);
    }
}
