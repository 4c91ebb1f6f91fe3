/*
 * Robolectric tests of the rankings list and of the top players per country, against a local
 * server rule. Before each test the app signs up, logs in, subscribes for a month and follows
 * player 101, so the rankings can show a star on that player's row. Each test builds an activity,
 * waits until the list adapter or the visible texts reach what the server returns, then checks
 * visibility, texts and the intent a click starts. The h2000dp qualifier gives a 2000dp-tall
 * screen, so that long lists can have more rows laid out as child views.
 */
package com.quadara.android.old.activity;

import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.R;
import com.quadara.android.Screens;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.old.dialog.RankingsCountryDialogFragment;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.loader.myplayer.AddPlayerLoader;
import com.quadara.android.old.loader.registration.AutoRegisterLoader;
import com.quadara.android.old.loader.registration.GetFirstRegistrationTokenLoader;
import com.quadara.android.old.loader.registration.LoginLoader;
import com.quadara.android.old.model.response.FirstRegistrationTokenResponse;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;
import com.quadara.android.rankings_top_players.RankingsTopPlayersActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Rankings (pages, country filter) and the top players of a country, for a subscribed user following Ferrant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RankingsTest {

    /**
     * A JUnit class rule, so one server serves every test of the class.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    /**
     * Taken from Robolectric for each test instance and used by every loader and intent below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signUpAndSubscribe() {
        // The first token request may return null; only when it returns a token is the device
        // auto-registered with its tid and hash.
        FirstRegistrationTokenResponse token = new GetFirstRegistrationTokenLoader(app).loadInBackground();
        if (token != null) new AutoRegisterLoader(app, token.getTid(), token.getHash()).loadInBackground();
        // A second token request is made for its error data, which carries the nick and hash used
        // to log in.
        GetFirstRegistrationTokenLoader known = new GetFirstRegistrationTokenLoader(app);
        known.loadInBackground();
        new LoginLoader(app, known.getErrData().optString("nick"), known.getErrData().optString("hash")).loadInBackground();
        // The ISO date one month from today is both sent to the server and saved on the device.
        String date = LocalDate.now().plusMonths(1).toString();
        subscribe(app, date, 3);
        new SubscriptionExpirationSaver(app).saveExpirationDate(date); // as settings_get's reply is kept
        // Following player 101 is what lets the rankings show a star on that player's row; a null
        // result fails setup.
        assertNotNull(new AddPlayerLoader(app, 101).loadInBackground());
    }

    @Test
    public void rankingsShowRowsWithStarAndDateAndOpenThePlayer() throws Exception {
        // setup() takes the activity through create, start and resume before the list is looked
        // up.
        RankingsActivity rankings = Robolectric.buildActivity(RankingsActivity.class).setup().get();
        ListView list = rankings.findViewById(R.id.listRankings);
        // Waits for 14 rows and for the first row's star, so the followed players are known before
        // rows are checked.
        waitFor(rankings, v -> list.getAdapter() != null && list.getAdapter().getCount() == 14
                && list.getAdapter().getView(0, null, list).findViewById(R.id.imgStar).getVisibility() == View.VISIBLE);
        // Row 0 holds rank 3, the followed player, whose name, country, points and short birth
        // year are compared.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(Arrays.asList("3", "Marco Ferrant", "ITA", "7410", "'99"), Arrays.asList(text(row, R.id.textRank),
                text(row, R.id.textPlayerName), text(row, R.id.textCountry), text(row, R.id.textPoints), text(row, R.id.textBorn)));
        // Row 1 is a player who is not followed, so its star is gone.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.imgStar).getVisibility());
        // The category label should be followed by this week's Monday; with(MONDAY) stays in the
        // Monday-based week, so on a Sunday it goes back six days.
        String monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY).format(java.time.format.DateTimeFormatter.ofPattern("dd. MM. yy"));
        assertTrue(texts(rankings.getWindow().getDecorView()).contains(app.getString(R.string.rankings_category_atp_singles) + " " + monday));
        // Clicking position 1 must open the player page for player 102.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(rankings).getNextStartedActivity();
        assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("player_id", -1));
    }

    @Test
    public void theLastPageHidesNextAndPreviousStepsBack() throws Exception {
        RankingsActivity rankings = Robolectric.buildActivity(RankingsActivity.class).setup().get();
        ListView list = rankings.findViewById(R.id.listRankings);
        waitFor(rankings, v -> list.getAdapter() != null && list.getAdapter().getCount() == 14);
        // The first page has only 14 rows, so both paging buttons stay invisible.
        assertEquals(View.INVISIBLE, rankings.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.INVISIBLE, rankings.findViewById(R.id.btnPrev).getVisibility());
        // The 100 button loads a page with no rows but with a visible previous button.
        rankings.findViewById(R.id.btn100).performClick();
        waitFor(rankings, v -> list.getAdapter().getCount() == 0 && rankings.findViewById(R.id.btnPrev).getVisibility() == View.VISIBLE);
        // Next stays invisible on the empty page, so it is the last page.
        assertEquals(View.INVISIBLE, rankings.findViewById(R.id.btnNext).getVisibility());
        rankings.findViewById(R.id.btnPrev).performClick();
        // Stepping back restores the 14 rows and hides previous again.
        waitFor(rankings, v -> list.getAdapter().getCount() == 14 && rankings.findViewById(R.id.btnPrev).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aCountryPickedInTheDialogNarrowsTheRankingsAndOneWithNoPlayersShowsNone() throws Exception {
        RankingsActivity rankings = Robolectric.buildActivity(RankingsActivity.class).setup().get();
        ListView list = rankings.findViewById(R.id.listRankings);
        waitFor(rankings, v -> list.getAdapter() != null && list.getAdapter().getCount() == 14);
        // The menu item opens the country dialog fragment, and idling the looper commits it before
        // the lookup by tag.
        shadowOf(rankings).clickMenuItem(R.id.menu_set_country);
        shadowOf(Looper.getMainLooper()).idle();
        RankingsCountryDialogFragment dialog = (RankingsCountryDialogFragment) rankings.getSupportFragmentManager()
                .findFragmentByTag(RankingsCountryDialogFragment.class.getName());
        ListView countries = dialog.getDialog().findViewById(R.id.listCountries);
        int usa = -1;
        // The row whose text starts with the player count (5 is wanted; the last match wins, and
        // -1 remains if none matches.
        for (int i = 0; i < countries.getCount(); i++) if (text(countries.getAdapter().getView(i, null, countries), R.id.textCountry).startsWith("United States (5 ")) usa = i;
        countries.performItemClick(null, usa, 0);
        // Filtering by a country leaves exactly five rows and hides the bottom bar with the paging
        // buttons.
        waitFor(rankings, v -> list.getAdapter().getCount() == 5 && rankings.findViewById(R.id.bottomBar).getVisibility() == View.GONE);
        assertEquals("Alex Carver", text(list.getAdapter().getView(0, null, list), R.id.textPlayerName));

        // A second rankings screen starts straight from extras, with country code NOR and category
        // ordinal 1, and must show zero rows.
        RankingsActivity norway = Robolectric.buildActivity(RankingsActivity.class,
                new Intent(app, RankingsActivity.class).putExtra("COUNTRY_CODE", "NOR").putExtra("CATEGORY_ORDINAL", 1)).setup().get();
        ListView none = norway.findViewById(R.id.listRankings);
        waitFor(norway, v -> none.getAdapter() != null && none.getAdapter().getCount() == 0);
    }

    @Test
    public void topPlayersOfTheDeviceCountryOpenThePlayerAndTheFullRankings() throws Exception {
        // The screen opens on the device's country, which the title check below shows to be USA.
        RankingsTopPlayersActivity top = Robolectric.buildActivity(RankingsTopPlayersActivity.class).setup().get();
        // waitFor returns the shown texts at the moment the condition holds, used here to check
        // their order.
        List<String> shown = waitFor(top, v -> v.contains("Hunt Caleb"));
        // Each category header comes before its players and the ^ row comes after them, and a
        // second category is present too.
        assertTrue(shown.toString(), shown.indexOf("ATP singles") < shown.indexOf("Carver Alex") && shown.indexOf("Carver Alex") < shown.indexOf("Hunt Caleb")
                && shown.indexOf("Hunt Caleb") < shown.indexOf("^") && shown.contains("WTA singles"));
        assertTrue(top.getTitle().toString().endsWith(" - USA"));
        // Screens.find returns the text view, so the loop climbs to the row that is a direct child
        // of the RecyclerView before clicking it.
        View holt = Screens.find(top.getWindow().getDecorView(), "Holt Ryan");
        while (!(holt.getParent() instanceof RecyclerView)) holt = (View) holt.getParent();
        holt.performClick();
        // The clicked row opens player 109.
        assertEquals(109, shadowOf(top).getNextStartedActivity().getIntExtra("player_id", -1));
        View button = null; // only the "^" row of a category with five or more shows it
        RecyclerView rows = top.findViewById(R.id.recyclerView);
        // Only laid-out rows are searched, and the last visible button found is kept.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View b = rows.getChildAt(i).findViewById(R.id.btnFullRankings);
            if (b != null && b.getVisibility() == View.VISIBLE) button = b;
        }
        // If no visible button was found, button is null and the click throws, failing the test.
        button.performClick();
        Intent full = shadowOf(top).getNextStartedActivity();
        assertEquals(RankingsActivity.class.getName(), full.getComponent().getClassName());
        // The intent from the full-rankings button, run as a real rankings screen, must show that
        // country's five rows.
        RankingsActivity rankings = Robolectric.buildActivity(RankingsActivity.class, full).setup().get();
        ListView list = rankings.findViewById(R.id.listRankings);
        waitFor(rankings, v -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
    }

    @Test
    public void theTopPlayersCountryDialogReloadsAndACountryWithNoPlayersShowsNoRecords() throws Exception {
        RankingsTopPlayersActivity top = Robolectric.buildActivity(RankingsTopPlayersActivity.class).setup().get();
        waitFor(top, v -> v.contains("Hunt Caleb"));
        // The countries menu item opens a plain AlertDialog, which is then taken as the latest
        // dialog.
        shadowOf(top).clickMenuItem(R.id.menu_countries);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        int norway = -1;
        // Each item's toString is compared with Norway; the last match wins, and -1 remains if
        // none matches.
        for (int i = 0; i < items.getCount(); i++) if ("Norway".equals(items.getAdapter().getItem(i).toString())) norway = i;
        items.performItemClick(null, norway, 0);
        // The wait holds once the first country's players are gone and a category header is back,
        // so the reload has finished.
        List<String> shown = waitFor(top, v -> !v.contains("Hunt Caleb") && v.contains("ATP singles"));
        assertTrue(top.getTitle().toString().endsWith(" - NOR"));
        // Without enough players in any category, no ^ row with its full-rankings button appears.
        assertTrue(shown.toString(), !shown.contains("^"));
    }

    /**
     * Reads the text of a child view of the given row by its id, in the row adapter's layout.
     */
    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }



}
