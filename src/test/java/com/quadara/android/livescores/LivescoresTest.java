/*
 * Tests the live scores screen reached from Home's drawer, against the class's replacement server.
 * open() runs the launcher, subscribes a month ahead, follows player 102 and starts Home. It then
 * taps the drawer's live scores entry and starts the intent Home sends, so every test reaches the
 * screen as a user would. Tests read the rendered texts in order and change the server's latest
 * node over HTTP with patch(). They also switch the category filter bar and click rows to check
 * the detail intents.
 */
package com.quadara.android.livescores;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.next;
import static com.quadara.android.Screens.openDrawerEntry;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.livescores.presentation.epoxy.PoweredByFooterView;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.myplayer.AddPlayerLoader;
import com.quadara.android.old.model.Tournament;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Live scores from the drawer, for a subscribed user who follows Brenner; the server's node "latest" holds the matches being played. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class LivescoresTest {

    /**
     * One server for all tests in the class, which patch() below also writes to.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void drawerListsTournamentsWithTheirMatchesScoresAndTheFooter() throws Exception {
        Activity live = open();
        // Basel's place only appears once the list has loaded.
        List<String> shown = waitFor(live, v -> v.contains("Basel, SUI"));
        // subList(1, 19) skips the first shown text and pins the exact order of the Basel block:
        // category line, place, court, round, then each player's name with its row's numbers and
        // country, then the elapsed time.
        assertEquals(List.of("ATP 500, Hard", "Basel, SUI", "Court 1", "Semifinal", "Ferrant", "1", "ITA", "30", "6", "4",
                "Brenner", "2", "AUT", "40", "4", "5", "1:24", "Court 2"), shown.subList(1, 19));
        // The next court's match shows its status message and time, and the WTA block follows.
        assertTrue(shown.toString(), shown.containsAll(List.of("Medical time-out", "0:41", "WTA 500, Hard", "Tokyo, JPN")));
        // The parent of the name's TextView is the player row holding the star and serving marker.
        View brenner = (View) find(live.getWindow().getDecorView(), "Brenner").getParent();
        // Brenner is followed, so his star shows, and he is marked as serving.
        assertEquals(View.VISIBLE, brenner.findViewById(R.id.imgStar).getVisibility());
        assertEquals(View.VISIBLE, brenner.findViewById(R.id.servingView).getVisibility());
        View ferrant = (View) find(live.getWindow().getDecorView(), "Ferrant").getParent();
        assertEquals(View.GONE, ferrant.findViewById(R.id.imgStar).getVisibility());
        // INVISIBLE, unlike GONE, keeps the marker's space so both rows stay aligned.
        assertEquals(View.INVISIBLE, ferrant.findViewById(R.id.servingView).getVisibility());
        RecyclerView list = live.findViewById(android.R.id.list);
        // The last laid-out child is the footer; the h2000dp qualifier gives a screen tall enough
        // for the whole list to be laid out.
        assertTrue(list.getChildAt(list.getChildCount() - 1) instanceof PoweredByFooterView);
    }

    @Test
    public void aChangeOfTheNodeReachesTheListAndAMatchNewToItComesWithPullToRefresh() throws Exception {
        Activity live = open();
        waitFor(live, v -> v.contains("Tokyo, JPN"));
        // Updates match 9061 in place and adds 9062, a match the list has not loaded yet.
        patch("{\"9061\": {\"msg\": \"Break point\", \"mt\": \"0:20\", \"pt_1\": 30, \"pt_2\": 40, \"s_11\": 2, \"s_12\": 1, \"serve\": 2, \"status\": 2},"
                + " \"9062\": {\"mt\": \"0:05\", \"pt_1\": 15, \"serve\": 1, \"status\": 2}}");
        List<String> shown = waitFor(live, v -> v.contains("Break point"));
        // The 9061 change shows without any reload, but the new match's player does not appear
        // yet.
        assertTrue(shown.toString(), shown.containsAll(List.of("Lindqvist", "30", "2", "Petrova", "40", "0:20")) && !shown.contains("Kowalska"));
        SwipeRefreshLayout swipe = live.findViewById(R.id.swipe_refresh);
        // Fires the private refresh listener as a pull would; the reload brings in 9062.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(live, v -> v.contains("Kowalska") && v.contains("0:05"));
    }

    @Test
    public void theFilterBarFiltersByCategory() throws Exception {
        Activity live = open();
        waitFor(live, v -> v.contains("Basel, SUI"));
        BottomNavigationView filters = live.findViewById(R.id.bottom_bar_filter);
        filters.setSelectedItemId(R.id.filter_wta);
        // Each wait checks that the chosen category's tournaments appear and the other's vanish,
        // not just one side.
        waitFor(live, v -> v.contains("Tokyo, JPN") && !v.contains("Basel, SUI"));
        filters.setSelectedItemId(R.id.filter_itf);
        // No ITF match is live here, so the screen shows its empty text.
        waitFor(live, v -> !v.contains("Tokyo, JPN") && v.contains(live.getString(R.string.livescore_empty)));
        filters.setSelectedItemId(R.id.filter_atp);
        waitFor(live, v -> v.contains("Basel, SUI") && !v.contains("Tokyo, JPN"));
    }

    @Test
    public void aTournamentHeaderOpensTheTournamentAndAMatchItsDetail() throws Exception {
        Activity live = open();
        waitFor(live, v -> v.contains("Basel, SUI"));
        // The text's own view has no click listener; clickable climbs to the header row that has
        // one.
        clickable(find(live.getWindow().getDecorView(), "Basel, SUI")).performClick();
        Intent tournament = shadowOf(live).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), tournament.getComponent().getClassName());
        // The tournament is sent as a Parcelable extra; 505 is Basel's id on the server.
        assertEquals(505, tournament.<Tournament>getParcelableExtra("tournament").getTournament_id());
        clickable(find(live.getWindow().getDecorView(), "Ferrant")).performClick();
        Intent match = shadowOf(live).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        // Ferrant's row belongs to match 9055, which the detail intent must carry.
        assertEquals(9055, match.getIntExtra("match_id", -1));
    }

    /**
     * Returns the nearest view, the given one or an ancestor, that has a click listener.
     */
    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** Changes children of the node as a scorer does, through the database's REST form. */
    private static void patch(String json) throws Exception {
        // PATCH updates only the children named in the JSON under latest; the server address comes
        // from the quadara.server property and the response body is discarded.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(System.getProperty("quadara.server") + "/latest.json"))
                .method("PATCH", HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.discarding());
    }

    /** Launcher -> Home for a subscribed user following Brenner, then the drawer's "Live scores". */
    private static Activity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher's intent targets Home and is reused to start it.
        Intent next = launch();
        subscribe(app, LocalDate.now().plusMonths(1).toString(), 3);
        // Brenner (102) is followed before Home starts, so his star shows on the live list.
        assertNotNull(new AddPlayerLoader(app, 102).loadInBackground());
        Activity home = start(next);
        openDrawerEntry(home, R.string.menu_livescores);
        // Tapping the entry makes Home start the live scores activity; next() takes that recorded
        // intent and start() builds it.
        return start(next(home, "LivescoresActivity"));
    }
}
