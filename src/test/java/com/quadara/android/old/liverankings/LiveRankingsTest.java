/*
 * Drives LiveRankingsActivity and BreakDownActivity under Robolectric, each test first signed in
 * by the @Before method through the registration and login loaders. Screens are checked through
 * waitFor, which idles the main looper, lays out the decor view at a fixed 1080 by 6000 px size
 * and collects the text of every shown TextView until a predicate holds or 400 rounds pass. Clicks
 * are checked by the Intent Robolectric records as the next started activity. A breakdown is built
 * either from that Intent or from the Intent the breakdown helper makes.
 */
package com.quadara.android.old.liverankings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsActivity;
import com.quadara.android.old.loader.registration.AutoRegisterLoader;
import com.quadara.android.old.loader.registration.GetFirstRegistrationTokenLoader;
import com.quadara.android.old.loader.registration.LoginLoader;
import com.quadara.android.old.model.response.FirstRegistrationTokenResponse;
import com.quadara.android.play.ui.TutorialActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Live rankings (tabs, filters) and the breakdown a row opens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LiveRankingsTest {

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    /**
     * Robolectric's application, used for the loaders, Intents and string lookups; JUnit builds a
     * new instance per test, so the field is set again each time.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signUp() {
        // A non-null token means no account is known yet, so the device auto-registers with the
        // token's tid and hash.
        FirstRegistrationTokenResponse token = new GetFirstRegistrationTokenLoader(app).loadInBackground();
        if (token != null) new AutoRegisterLoader(app, token.getTid(), token.getHash()).loadInBackground(); // else known
        // The second request's error data carries the nick and hash that LoginLoader then signs in
        // with.
        GetFirstRegistrationTokenLoader known = new GetFirstRegistrationTokenLoader(app);
        known.loadInBackground();
        new LoginLoader(app, known.getErrData().optString("nick"), known.getErrData().optString("hash")).loadInBackground();
    }

    @Test
    public void eachTabListsItsTourWithLivePoints() throws Exception {
        // setup() runs create, start, resume and visible, so the tab starts loading before waitFor
        // idles the looper.
        Activity screen = Robolectric.buildActivity(LiveRankingsActivity.class).setup().get();
        // ATP: Ferrant reached the semi-final of this week's ATP 500: +180.
        List<String> atp = waitFor(screen, s -> s.contains("Ferrant, ") && s.contains("Rinaldi, "));
        // The failure message is the whole shown list; List.contains compares exact strings, so
        // "+180" must be a TextView's entire text.
        assertTrue(atp.toString(), atp.contains("+180") && atp.contains("Lindqvist, ") && atp.contains("Dubois, "));
    }

    @Test
    public void aFilterReloadsTheTab() throws Exception {
        Activity screen = Robolectric.buildActivity(LiveRankingsActivity.class).setup().get();
        waitFor(screen, s -> s.contains("Vidal, "));
        // The check after this click needs Ferrant present and Vidal gone, which only holds once
        // the reloaded list has replaced the first one.
        screen.findViewById(R.id.btnPlaying).performClick();
        // Vidal lost this week's quarter-final; Ferrant is still in.
        waitFor(screen, s -> s.contains("Ferrant, ") && !s.contains("Vidal, "));
    }

    @Test
    public void aFilterWithNoPlayersShowsTheEmptyTextAlsoAfterRotation() throws Exception {
        // The controller is kept so the activity can be recreated as on a configuration change.
        ActivityController<LiveRankingsActivity> rotated = Robolectric.buildActivity(LiveRankingsActivity.class).setup();
        waitFor(rotated.get(), s -> s.contains("Ferrant, "));
        // recreate() destroys this activity and builds a new instance from its saved state; the
        // rest of the test works on the new one.
        Activity screen = rotated.recreate().get();
        waitFor(screen, s -> s.contains("Ferrant, "));
        // The check needs Ferrant gone and the live_rankings_empty text shown, so the empty text
        // must also appear on the recreated screen.
        screen.findViewById(R.id.btnUp).performClick();
        waitFor(screen, s -> !s.contains("Ferrant, ") && s.contains(app.getString(R.string.live_rankings_empty)));
    }

    @Test
    public void aRowOpensItsBreakdown() throws Exception {
        Activity screen = Robolectric.buildActivity(LiveRankingsActivity.class).setup().get();
        waitFor(screen, s -> s.contains("Ferrant, "));
        // The ViewPager's first child is taken as the current tab's page, and its list's first
        // child as the top row, expected to be player 101.
        RecyclerView list = ((ViewGroup) screen.findViewById(R.id.view_pager)).getChildAt(0).findViewById(android.R.id.list);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(101, next.getIntExtra("player_id", 0));
        // Built from the very Intent the row started, so the breakdown gets exactly the extras the
        // row sent.
        Activity breakdown = Robolectric.buildActivity(BreakDownActivity.class, next).setup().get();
        // Header, points added, the singles and doubles tables with their totals, the latest match.
        waitFor(breakdown, s -> s.containsAll(List.of("Marco Ferrant", "Basel", "180", "Rotterdam, $ 2,200,000", "360", "1560",
                app.getString(R.string.breakdown_doubles), "Vienna, $ 2,400,000", "Basel SF vs L. Brenner")));
    }

    @Test
    public void theJuniorsBreakdownShowsTheItfRanking() throws Exception {
        // Type 2 with player 301 is expected to show the rankingITFBoys label.
        Activity breakdown = breakdown(2, 301);
        waitFor(breakdown, s -> s.contains("Mateo Rinaldi") && s.contains(app.getString(R.string.rankingITFBoys)));
    }

    @Test
    public void theBreakdownsRowsFollowAndOpen() throws Exception {
        BreakDownActivity breakdown = breakdown(0, 104);
        waitFor(breakdown, s -> s.contains("Tomas Vidal"));
        // star_overlay follows the player; waitFor is used with a predicate that ignores the texts
        // and polls until App reports player 104.
        breakdown.findViewById(R.id.star_overlay).performClick();
        waitFor(breakdown, s -> App.Companion.getInstance().hasPlayer(104));
        assertEquals(app.getString(R.string.playerWasAdded), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the Intent it returns from Robolectric's queue, so each
        // assert below sees only the start its own click caused.
        breakdown.findViewById(R.id.layout_player).performClick();
        assertEquals(PlayerActivityActivityNew.class.getName(), shadowOf(breakdown).getNextStartedActivity().getComponent().getClassName());
        // clickText climbs from the text to the nearest ancestor with a listener, since the row
        // rather than the TextView handles the click.
        clickText(breakdown, "Vienna");
        assertEquals(TournamentDetailActivity.class.getName(), shadowOf(breakdown).getNextStartedActivity().getComponent().getClassName());
        clickText(breakdown, "Basel QF: L vs P. Lamont 6:4 4:6 7:6");
        Intent match = shadowOf(breakdown).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
    }

    @Test
    public void playOpensTheGameOnBothScreens() throws Exception {
        Activity screen = Robolectric.buildActivity(LiveRankingsActivity.class).setup().get();
        waitFor(screen, s -> s.contains("Ferrant, "));
        screen.findViewById(R.id.btn_play).performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        BreakDownActivity breakdown = breakdown(0, 101);
        breakdown.findViewById(R.id.btn_play).performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(breakdown).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the Intent a row would send, with the type and player_id extras, and starts the
     * activity fully through setup().
     */
    private BreakDownActivity breakdown(int type, int playerId) {
        Intent intent = new Intent(app, BreakDownActivity.class).putExtra("type", type).putExtra("player_id", playerId);
        return Robolectric.buildActivity(BreakDownActivity.class, intent).setup().get();
    }

    /**
     * Finds the first TextView in tree order whose text contains the given text and clicks its
     * nearest ancestor that has a click listener; with no match found.get(0) throws.
     */
    private static void clickText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        views(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), found);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Runs the main looper while the screen loads, until what it shows passes the check. */
    private static List<String> waitFor(Activity activity, Predicate<List<String>> check) throws InterruptedException {
        // Declared outside the loop so the error can show the texts of the last round.
        List<String> shown = new ArrayList<>();
        // At most 400 rounds with a 25 ms sleep each, about 10 s plus the work of each round,
        // before giving up.
        for (int i = 0; i < 400; i++) {
            // Runs the tasks queued on the main thread, so results posted back from background
            // loading get applied.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // RecyclerView binds rows only during layout, so the window is measured and laid out
            // at an exact 1080 by 6000 px, tall enough for long lists to show many rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            List<View> texts = new ArrayList<>();
            // isShown is false when the view or any ancestor is not visible, so texts in hidden
            // views are left out.
            views(root, v -> v instanceof TextView && v.isShown(), texts);
            // A fresh list each round, so the returned texts are only those of the last layout.
            shown = new ArrayList<>();
            for (View v : texts) shown.add(((TextView) v).getText().toString());
            if (check.test(shown)) return shown;
            // The sleep gives background threads, which idling the looper does not run, time to
            // finish.
            Thread.sleep(25);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " shows " + shown);
    }

    /**
     * Pre-order, depth-first walk: a parent is tested before its children, so out is in tree order
     * and clickText's first match is the topmost one.
     */
    private static void views(View view, Predicate<View> check, List<View> out) {
        if (check.test(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), check, out);
        }
    }
}
