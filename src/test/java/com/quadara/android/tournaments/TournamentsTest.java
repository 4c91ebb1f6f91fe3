/*
 * Robolectric tests that drive the tournament list and tournament detail screens against a
 * replacement server, which the static class rule keeps running around the whole class. Each test
 * starts the launcher and often subscribes through detail(), with an expiry a month ahead or a
 * month behind. It then opens TournamentDetailActivity at a tab and polls the texts of its pager
 * pages until the expected data shows. page() reaches a page's fragment view by pager index, where
 * the titles asserted below fix 0 as singles, 1 as doubles, 2 as schedule and 3 as info. names()
 * cuts the singles page's texts down to player-like strings. Each click is checked through the
 * next intent that Robolectric's shadow recorded as started.
 */
package com.quadara.android.tournaments;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.next;
import static com.quadara.android.Screens.openDrawerEntry;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Screens.waitUntil;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.quadara.android.App;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.myplayer.AddPlayerLoader;
import com.quadara.android.old.model.Tournament;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tournament lists of the drawer and a tournament's detail pages, for a user signed up by the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class TournamentsTest {

    /**
     * Being static and a ClassRule, the server is set up once before the first test and torn down
     * after the last, so all tests share its data.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void drawerListShowsThisWeekLoadsTheWeeksAroundAndOpensATournament() throws Exception {
        Activity home = start(launch());
        // The drawer entry starts a TournamentActivity, which next() then takes up by class name
        // so that start() can bring it up.
        openDrawerEntry(home, R.string.menu_pro);
        Activity list = start(next(home, "TournamentActivity"));
        waitFor(list, v -> v.contains("500 Basel, SUI") && v.contains(list.getString(R.string.thisWeek)) && v.contains("ATP"));
        ListView view = list.findViewById(R.id.list);
        // Clicking the top row loads the week before, as the wait below shows: Vienna appears
        // under the previous-week heading.
        view.performItemClick(null, 0, 0);
        waitFor(list, v -> v.contains("500 Vienna, AUT") && v.contains(list.getString(R.string.prevWeek)));
        // The bottom row likewise loads the week after, which brings in Tokyo under the next-week
        // heading.
        view.performItemClick(null, view.getCount() - 1, 0);
        waitFor(list, v -> v.contains("500 Tokyo, JPN") && v.contains(list.getString(R.string.nextWeek)));
        int basel = 0;
        while (!(view.getItemAtPosition(basel) instanceof Tournament) || ((Tournament) view.getItemAtPosition(basel)).getTournament_id() != 505) basel++;
        // The click goes one position past the index where getItemAtPosition finds Basel, and the
        // assertions below show that this position opens tournament 505.
        view.performItemClick(null, basel + 1, 0);
        // getNextStartedActivity hands over the intent that the click started and removes it from
        // the shadow's queue.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(505, ((Tournament) detail.getParcelableExtra("tournament")).getTournament_id());
        openDrawerEntry(list, R.string.juniors);
        waitFor(start(next(list, "TournamentActivity")), v -> v.contains("300 Offenbach, GER"));
    }

    @Test
    public void detailHasFourPagesTurnsToInfoWithoutSubscriptionAndRefreshReloads() throws Exception {
        // Passing false gives an expiry a month in the past, so the device counts as signed up but
        // not subscribed.
        TournamentDetailActivity a = detail(false, 501, TournamentDetailActivity.Tab.DOUBLES);
        assertEquals(List.of("Singles", "Doubles", "Schedule", "Info"), List.of(a.adapter.getPageTitle(0), a.adapter.getPageTitle(1),
                a.adapter.getPageTitle(2), a.adapter.getPageTitle(3)).stream().map(Object::toString).toList());
        // Without a subscription the doubles page shows a subscribers notice, and the pager moves
        // on by itself to page 3, the info page.
        waitUntil(() -> texts(page(a, 1)).toString().contains("subscribers") && ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem() == 3);
        // Moves the expiry a month ahead. The refresh below must then reload both pages, doubles
        // with full names and singles with initials.
        subscribe(a, LocalDate.now().plusMonths(1).toString(), 3);
        shadowOf(a).clickMenuItem(R.id.menu_refresh);
        waitUntil(() -> texts(page(a, 1)).contains("Marco Ferrant") && texts(page(a, 0)).contains("M. Ferrant"));
    }

    @Test
    public void singlesShowRoundsSeedsAndByesAndOpenTheMatch() throws Exception {
        TournamentDetailActivity a = detail(true, 510, TournamentDetailActivity.Tab.SINGLES);
        waitUntil(() -> texts(page(a, 0)).contains("M. Hartmann"));
        // Qualifying rows come first, so Dubois appears both as a qualifier and again in the main
        // draw. This gives 14 names in all, counting each "Bye".
        assertEquals(List.of("L. Dubois", "L. Benedetti", "L. Dubois", "C. Martin", "A. Kowalska", "Bye", "M. Hartmann", "Bye", "E. Petrova",
                "Bye", "A. Kowalska", "L. Dubois", "M. Hartmann", "E. Petrova"), names(a));
        List<String> shown = texts(page(a, 0));
        // The qualifying final heading must be the very first text, and last 16 must come before
        // the quarterfinal.
        assertTrue(shown.toString(), shown.indexOf(a.getString(R.string.qualifyingFinal)) == 0
                && shown.indexOf(a.getString(R.string.last16)) < shown.indexOf(a.getString(R.string.quaterfinal)));
        View row = find(page(a, 0), "Bye");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // A seeded player's row holds the seed, name and country, and a bye stands in place of the
        // opponent.
        assertEquals(List.of("1", "A. Kowalska", "POL", "Bye"), texts(row));
        View match = find(page(a, 0), "7:5 6:4");
        while (!(match.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) match = (View) match.getParent();
        match.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(9072, next.getIntExtra("match_id", -1));
    }

    @Test
    public void singlesFiltersShowLatestMyPlayersMainDrawAndQualifying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = launch();
        subscribe(app, LocalDate.now().plusMonths(1).toString(), 3);
        // loadInBackground is called directly, so adding player 204 runs at once on the test
        // thread, before the launcher starts.
        new AddPlayerLoader(app, 204).loadInBackground();
        start(home);
        waitUntil(() -> !App.Companion.getInstance().getPlayerIds().isEmpty());
        TournamentDetailActivity a = (TournamentDetailActivity) start(TournamentDetailActivity.createIntent(app, new Tournament(510), TournamentDetailActivity.Tab.SINGLES));
        waitUntil(() -> texts(page(a, 0)).contains("M. Hartmann"));
        a.findViewById(R.id.btnMyPlayers).performClick();
        // Only the rows involving the followed player remain, so Petrova appears twice.
        waitUntil(() -> names(a).equals(List.of("E. Petrova", "Bye", "M. Hartmann", "E. Petrova")));
        a.findViewById(R.id.btnQuali).performClick();
        waitUntil(() -> names(a).equals(List.of("L. Dubois", "L. Benedetti")));
        a.findViewById(R.id.btnMainDraw).performClick();
        // The main draw is the 14 names of the unfiltered list less the 2 qualifying rows, and
        // Benedetti lost in qualifying.
        waitUntil(() -> names(a).size() == 12 && !names(a).contains("L. Benedetti"));
        TournamentDetailActivity basel = (TournamentDetailActivity) start(TournamentDetailActivity.createIntent(app, new Tournament(505), TournamentDetailActivity.Tab.SINGLES));
        waitUntil(() -> names(basel).contains("P. Lamont"));
        basel.findViewById(R.id.btnLatest).performClick(); // this week's quarterfinals were played hours ago, before them nothing
        // Eight names, which is two per match for four quarterfinals.
        waitUntil(() -> names(basel).equals(List.of("M. Ferrant", "K. Morita", "L. Brenner", "A. Carver", "D. Okafor", "J. Novotny", "P. Lamont", "T. Vidal")));
    }

    @Test
    public void afterRotationFiltersAndRefreshStillReachThePages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        subscribe(app, LocalDate.now().plusMonths(1).toString(), 3);
        TournamentDetailActivity a = Robolectric.buildActivity(TournamentDetailActivity.class,
                TournamentDetailActivity.createIntent(app, new Tournament(510), TournamentDetailActivity.Tab.SINGLES)).setup().recreate().get();
        waitFor(a, v -> v.contains("M. Hartmann"));
        a.findViewById(R.id.btnQuali).performClick();
        waitUntil(() -> names(a).equals(List.of("L. Dubois", "L. Benedetti")));
        shadowOf(a).clickMenuItem(R.id.menu_refresh);
        // The refresh keeps the qualifying filter instead of falling back to the full list.
        waitUntil(() -> names(a).equals(List.of("L. Dubois", "L. Benedetti")));
    }

    @Test
    public void singlesMergeTheLiveScoreOfTheirMatches() throws Exception {
        TournamentDetailActivity a = detail(true, 505, TournamentDetailActivity.Tab.SINGLES);
        // 9055 on the realtime database's node: points, then the games of each set, per player
        waitUntil(() -> Collections.indexOfSubList(texts(page(a, 0)),
                List.of("M. Ferrant", "ITA", "2", "L. Brenner", "AUT", "30", "6", "4", "40", "4", "5")) > 0);
    }

    @Test
    public void doublesShowTeamsAndOpenTheDoublesMatch() throws Exception {
        TournamentDetailActivity a = detail(true, 501, TournamentDetailActivity.Tab.DOUBLES);
        waitUntil(() -> find(page(a, 1), "6:4 7:5") != null);
        // The row is found by one player's full name and must also hold the partner and both
        // opponents.
        View row = find(page(a, 1), "Marco Ferrant");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        assertTrue(texts(row).toString(), texts(row).containsAll(List.of("Tomas Vidal", "Lukas Brenner", "Daniel Okafor")));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("DoubleMatchDetailActivity"));
        assertEquals(9101, next.getIntExtra("match_id", -1));
    }

    @Test
    public void scheduleShowsADayStepsToTheNextAndOpensAMatch() throws Exception {
        TournamentDetailActivity a = detail(true, 501, TournamentDetailActivity.Tab.SCHEDULE);
        // Opening at the SCHEDULE tab selects pager item 2 at once, with no wait.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        waitUntil(() -> texts(page(a, 2)).containsAll(List.of("Feb 14, 2024", "Centre Court", "Noah Fischer", "Mateo Rinaldi")));
        shadowOf(a).clickMenuItem(R.id.menu_printable_link);
        assertEquals(System.getProperty("quadara.server") + "/views/tournament_info.php?tournament_id=501", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.btnNext).performClick();
        // Stepping one day on shows the day after and no Centre Court entries for it.
        waitUntil(() -> texts(page(a, 2)).contains("Feb 15, 2024") && !texts(page(a, 2)).contains("Centre Court"));
        a.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> texts(page(a, 2)).containsAll(List.of("Feb 16, 2024", "Court 1", "Marco Ferrant")));
        View match = find(page(a, 2), "Marco Ferrant");
        while (!(match instanceof com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy.CourtMatchView)) match = (View) match.getParent();
        match.performClick();
        assertEquals(9001, shadowOf(a).getNextStartedActivity().getIntExtra("match_id", -1));
    }

    @Test
    public void infoShowsTitleSubtitleAndThePageAndOpensPlayerLinks() throws Exception {
        TournamentDetailActivity a = detail(true, 501, TournamentDetailActivity.Tab.SCHEDULE);
        waitUntil(() -> "Rotterdam".contentEquals(a.getTitle()));
        assertEquals("ATP 500, Hard", a.getSupportActionBar().getSubtitle().toString());
        WebView web = page(a, 3).findViewById(R.id.webview);
        // The info page loads the same URL that the printable-link menu item opened above.
        assertEquals(System.getProperty("quadara.server") + "/views/tournament_info.php?tournament_id=501", shadowOf(web).getLastLoadedUrl());
        // The rsltn scheme is handled in the app: true means the WebView does not load it, and the
        // started intent carries player 102.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "rsltn://player?id=102"));
        assertEquals(102, shadowOf(a).getNextStartedActivity().getIntExtra("player_id", -1));
        // With this switch on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves. The mail link below must therefore still return true when no app can
        // open it.
        shadowOf(a.getApplication()).checkActivities(true); // no app here opens a mail link
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:info@tennis-info.example"));
    }

    @Test
    public void siblingButtonOpensTheOtherToursTournament() throws Exception {
        TournamentDetailActivity a = detail(true, 501, TournamentDetailActivity.Tab.SINGLES);
        View fab = page(a, 0).findViewById(R.id.fab);
        // The sibling button turns visible only once the tournament has loaded, so a click before
        // that would do nothing.
        waitUntil(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(510, ((Tournament) next.getParcelableExtra("tournament")).getTournament_id());
        // Tab 0 is singles, matching the page order asserted in the titles test.
        assertEquals(0, next.getIntExtra("default_open_tab", -1));
    }

    /** The launcher signs the device up (subscribed or expired), then the tournament opens as its callers open it. */
    private static TournamentDetailActivity detail(boolean subscribed, int id, TournamentDetailActivity.Tab tab) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        // A month ahead gives an active subscription, and a month behind gives an expired one.
        subscribe(app, LocalDate.now().plusMonths(subscribed ? 1 : -1).toString(), 3); // one user per class
        return (TournamentDetailActivity) start(TournamentDetailActivity.createIntent(app, new Tournament(id), tab));
    }

    private static View page(TournamentDetailActivity a, int index) {
        // Fragment.getView is null until that fragment has created its view, so a page that is not
        // yet set up gives null.
        return a.adapter.fragments.get(index).getView();
    }

    /** The singles page's player names, row by row. */
    private static List<String> names(TournamentDetailActivity a) {
        // matches() tests the whole text: a capital, a dot, a space and anything after it, or
        // exactly "Bye". "M. Hartmann" passes, while "Marco Ferrant", "POL" and "7:5 6:4" do not.
        return texts(page(a, 0)).stream().filter(t -> t.matches("[A-Z]\\. .*|Bye")).toList();
    }
}
