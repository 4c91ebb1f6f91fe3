/*
 * Tests the my players screen: its results and scheduled tabs, gender filter, clicks, menu, empty
 * and error states, and the hand-over to purchase. myPlayers() runs the launcher and sets the
 * subscription a month ahead or a month behind. It then removes follows 101 and 201 and follows
 * only the given ids. It also clears started services and the coach preferences before returning
 * the setup controller, so tests can pause and resume. row() waits for a match text and climbs
 * from the shown TextView with exactly that text to its MatchView.
 */
package com.quadara.android.myplayers;

import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quadara.android.App;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.home.HomeActivity;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.myplayers.presentation.MyPlayersActivity;
import com.quadara.android.myplayers.presentation.list.MyPlayerMatchFormatter;
import com.quadara.android.myplayers.presentation.list.epoxy.MatchView;
import com.quadara.android.old.activity.PurchaseActivity;
import com.quadara.android.old.activity.SearchPlayerActivity;
import com.quadara.android.old.dialog.InfoDialogFragment;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;
import com.quadara.android.play.service.SyncService;
import com.quadara.android.old.loader.myplayer.AddPlayerLoader;
import com.quadara.android.old.loader.myplayer.RemovePlayerLoader;
import com.quadara.android.old.loader.registration.RegisterLoader;
import com.quadara.android.old.model.response.NewUserResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/** My players for a user signed up by the launcher, subscribed or not, following the given players. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class MyPlayersTest {

    /**
     * One server for the class, so set-up removes follows other tests may have left.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void opensWithTheScheduledCountStartsSyncAndCoachesOnce() throws Exception {
        FragmentActivity a = myPlayers(true, 101, 201).get();
        // The scheduled tab's title carries the count of scheduled matches for 101 and 201.
        waitFor(a, v -> v.contains("Scheduled (2)"));
        // Set-up cleared started services, so this is the one the screen started on opening.
        assertEquals(SyncService.class.getName(), shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        // Set-up cleared coachSp, so this is a first visit and the coach dialog shows.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName()));
        FragmentActivity again = Robolectric.buildActivity(MyPlayersActivity.class).setup().get();
        // The second instance runs without clearing, so the coach is not shown again.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.class.getName()));
    }

    @Test
    public void resultsShowRoundScoreTournamentAndUnseenMarkAndRefreshOnResume() throws Exception {
        // A new account: the device's user saw this week's results in the tests before (notifications_matches_remove_all).
        Application app = RuntimeEnvironment.getApplication();
        // Registers a new account and stores its credentials before the launcher runs, so the
        // screen reads for this user.
        NewUserResponse user = new RegisterLoader(app, "Reader", "pw").loadInBackground();
        LoginUtils.saveCredentials(app, user.getNew_user_name(), user.getUser_hash(), user.getNew_user_id());
        LoginUtils.getPrefs(app).edit().putBoolean("firstRun", false).commit();
        subscribe(app, LocalDate.now().plusMonths(1).toString(), 3); // before the launcher reads the settings
        ActivityController<MyPlayersActivity> c = myPlayers(true, 101);
        // This week's Basel result is unseen for the new account.
        MatchView basel = row(c.get(), "Morita 6:4 6:2");
        assertEquals("QF", basel.<TextView>findViewById(R.id.textRound).getText().toString());
        assertEquals("Basel, SUI, $ 2,300,000, Hard", basel.<TextView>findViewById(R.id.textTournamentInfo).getText().toString());
        assertEquals(View.VISIBLE, basel.findViewById(R.id.imgUnread).getVisibility());
        assertEquals(View.GONE, row(c.get(), "Vidal 6:4 3:6 7:5").findViewById(R.id.imgUnread).getVisibility());
        assertNotNull(new AddPlayerLoader(c.get(), 201).loadInBackground());
        // Backdates the stored timestamp by 301000 ms, 5 min 1 s, which is enough for the resume
        // to reload, as the Hartmann row from the newly followed 201 shows.
        c.get().getSharedPreferences("mp", 0).edit().putLong("timestamp", System.currentTimeMillis() - 301000).commit();
        // Pause then resume runs the resume path without rebuilding the activity.
        c.pause().resume();
        row(c.get(), "Hartmann 6:4 6:4");
    }

    @Test
    public void genderButtonsFilterByTournamentCategory() throws Exception {
        Activity a = myPlayers(true, 101, 201).get();
        // getRootView reaches the window, since the women button sits outside the list.
        row(a, "Morita 6:4 6:2").getRootView().findViewById(R.id.btnWomen).performClick();
        List<String> shown = waitFor(a, v -> !v.contains("Morita 6:4 6:2"));
        // The Kowalska result remains under the women's filter while Morita's is gone.
        assertTrue(shown.toString(), shown.contains("Kowalska 7:5 6:3"));
    }

    @Test
    public void scheduledMatchesShowTheirPlannedTime() throws Exception {
        Activity a = myPlayers(true, 201).get();
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        // Saturday of next week: back to this week's Monday, forward a week, then five days.
        LocalDate day = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(1).plusDays(5);
        // The expected text comes from the screen's own formatter for 14:00 CET that day, so both
        // sides format alike.
        assertEquals(MyPlayerMatchFormatter.Companion.formatMatchDate(ZonedDateTime.of(day.getYear(), day.getMonthValue(),
                day.getDayOfMonth(), 14, 0, 0, 0, ZoneId.of("CET"))), row(a, "Petrova ").<TextView>findViewById(R.id.textUpdated).getText().toString());
    }

    @Test
    public void tapMarksSeenAndOpensSinglesOrDoublesDetail() throws Exception {
        Activity a = myPlayers(true, 101).get();
        row(a, "Morita 6:4 6:2").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // 9051 is the Basel match's id.
        assertEquals(9051, next.getIntExtra("match_id", -1));
        // The row is already there, so find is used directly while waiting for the unseen mark to
        // go.
        waitFor(a, v -> find(a, "Morita 6:4 6:2").findViewById(R.id.imgUnread).getVisibility() == View.GONE);
        // A doubles result opens the doubles detail screen instead.
        row(a, "Brenner / Okafor 6:3 3:6 10:8").performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(DoubleMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9102, next.getIntExtra("match_id", -1));
    }

    @Test
    public void menuAddOpensPlayerSearchAndRefreshReloads() throws Exception {
        Activity a = myPlayers(true, 101).get();
        row(a, "Morita 6:4 6:2");
        shadowOf(a).clickMenuItem(R.id.menu_add);
        // The add item opens player search, recorded but not launched.
        assertEquals(SearchPlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Follows 201 behind the screen's back; only the refresh item can show Hartmann's result.
        assertNotNull(new AddPlayerLoader(a, 201).loadInBackground());
        shadowOf(a).clickMenuItem(R.id.menu_refresh);
        row(a, "Hartmann 6:4 6:4");
    }

    @Test
    public void noPlayersShowsTheEmptyText() throws Exception {
        Activity a = myPlayers(true).get();
        // With no follows the empty text shows and the list is hidden.
        waitFor(a, v -> a.findViewById(R.id.textEmpty).isShown() && !a.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void expiredSubscriptionHandsOverToPurchase() throws Exception {
        Activity a = myPlayers(false, 101).get();
        // Idles up to 400 times 25 ms, about 10 s, until the screen finishes after handing over.
        for (int i = 0; i < 400 && !a.isFinishing(); i++, Thread.sleep(25)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConnectionErrorShowsTheRetryViewWhichReloads() throws Exception {
        Activity a = myPlayers(true, 101).get();
        row(a, "Morita 6:4 6:2");
        String server = System.getProperty("quadara.server");
        // Points the server property at port 1 on localhost, which is expected to refuse
        // connections, so the refresh fails.
        System.setProperty("quadara.server", "http://127.0.0.1:1");
        try {
            shadowOf(a).clickMenuItem(R.id.menu_refresh);
            waitFor(a, v -> a.findViewById(R.id.layoutConnectionError).isShown());
        } finally {
            // Restored in finally so later tests reach the server even if the wait fails.
            System.setProperty("quadara.server", server);
        }
        a.findViewById(R.id.btnTryAgain).performClick();
        // Retrying with the server restored hides the error view and brings the rows back.
        waitFor(a, v -> !a.findViewById(R.id.layoutConnectionError).isShown() && v.contains("Morita 6:4 6:2"));
    }

    /** The row showing the match info, once loaded. */
    private static MatchView row(Activity a, String matchInfo) throws InterruptedException {
        // Waits until the text is shown, then finds its row.
        waitFor(a, v -> v.contains(matchInfo));
        return find(a, matchInfo);
    }

    private static MatchView find(Activity a, String matchInfo) {
        // Starts at the shown TextView whose text is exactly the match info and climbs until a
        // MatchView.
        View v = textView(a.getWindow().getDecorView(), matchInfo);
        while (!(v instanceof MatchView)) v = (View) v.getParent();
        return (MatchView) v;
    }

    private static View textView(View view, String text) {
        // Depth-first; a match needs the full text and a shown view, and the first in child order
        // wins, or null when none exists.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static ActivityController<MyPlayersActivity> myPlayers(boolean subscribe, int... follow) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Minus one month gives an expired subscription.
        String date = LocalDate.now().plusMonths(subscribe ? 1 : -1).toString();
        subscribe(app, date, 3);
        for (int id : new int[]{101, 201}) assertNotNull(new RemovePlayerLoader(app, id).loadInBackground()); // one user per class
        for (int id : follow) assertNotNull(new AddPlayerLoader(app, id).loadInBackground());
        // Lets the SyncService check see only services started by the screen.
        shadowOf(app).clearStartedServices();
        App.Companion.getInstance().getSharedPreferences("coachSp", 0).edit().clear().commit(); // a first visit
        // setup runs create, start and resume; the controller is returned so tests can drive the
        // lifecycle.
        return Robolectric.buildActivity(MyPlayersActivity.class).setup();
    }
}
