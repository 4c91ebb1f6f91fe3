/*
 * Opens the statistics and coaches screens from Home's drawer, with Play services shadowed by
 * DevicePlayServices and a tall h2000dp screen, and checks them by the texts Screens.waitFor
 * collects. open goes through launch, start and the drawer, then starts the screen Home sent,
 * looked up by class name. pick and click drive the statistics tab's bottom bar and its picker
 * dialogs, which live in the child fragment manager of the fragment tagged "f0". Two tests use the
 * quadara.server system property: one points it elsewhere for the connection error and restores
 * it, the other builds the coach page URL from it.
 */
package com.quadara.android.statistics;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.next;
import static com.quadara.android.Screens.openDrawerEntry;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.coaches.presentation.CoachDetailActivity;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Statistics (its men's tab) and coaches, opened from Home's drawer by a user the launcher signed up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class StatisticsAndCoachesTest {

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    /**
     * Read once when the class loads; titles and the year picker use this year and YEAR - 2.
     */
    private static final int YEAR = LocalDate.now().getYear();

    @Test
    public void thisYearsWinsRankThePlayersAndARowOpensThePlayer() throws Exception {
        Activity stats = open(R.string.menu_statistics);
        // This year: Vidal won Vienna (2 wins); Ferrant, Brenner, Okafor, Lamont, Carver won one match each.
        List<String> shown = waitFor(stats, v -> v.contains("Tomas Vidal #12"));
        assertEquals(YEAR + " Wins", stats.getTitle().toString());
        // The slice runs from the rank before Vidal's name to the next row's name: "1", the name,
        // his "2" wins, "NEW", rank "2" and Ferrant.
        int vidal = shown.indexOf("Tomas Vidal #12");
        assertEquals(List.of("1", "Tomas Vidal #12", "2", "NEW", "2", "Marco Ferrant #3"), shown.subList(vidal - 1, vidal + 5));
        row(stats, "Tomas Vidal #12").performClick();
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(104, next.getIntExtra("player_id", -1));
    }

    @Test
    public void theYearTypeAndRankingFilterEachReload() throws Exception {
        FragmentActivity stats = open(R.string.menu_statistics);
        waitFor(stats, v -> v.contains("Tomas Vidal #12"));
        // Selects the calendar item and then the year two back in the picker tagged "picker_year".
        pick(stats, R.id.menu_calendar, "picker_year", String.valueOf(YEAR - 2));
        // The fab opens the type picker.
        tab(stats).getView().findViewById(R.id.fab).performClick();
        click(stats, "picker_type", "Matches played");
        // Fischer (#712) beat Rinaldi (#640) at Rotterdam.
        waitFor(stats, v -> (YEAR - 2 + " Matches played").equals(stats.getTitle().toString()) && v.contains("Noah Fischer #712"));
        // This item opens no picker, so tag and text are null.
        pick(stats, R.id.filter_top_500, null, null);
        waitFor(stats, v -> !v.contains("Noah Fischer #712") && v.contains("Marco Ferrant #3"));
    }

    @Test
    public void noInternetShowsTheConnectionError() throws Exception {
        Activity home = start(launch());
        // Saved so the finally block can restore it for later tests.
        String server = System.getProperty("quadara.server");
        // Changed only after Home has started, so just the statistics load sees this address.
        System.setProperty("quadara.server", "http://127.0.0.1:1");
        try {
            Activity stats = drawer(home, R.string.menu_statistics);
            waitFor(stats, v -> v.contains("No connection") && !v.contains("Value"));
        } finally {
            System.setProperty("quadara.server", server);
        }
    }

    @Test
    public void coachesShowTheirLanguagesAndPlayersAndANationalityReloads() throws Exception {
        FragmentActivity coaches = open(R.string.menu_coaches);
        List<String> shown = waitFor(coaches, v -> v.contains("Whitman Greg (USA)"));
        // The three texts after Aalto's name are his languages, his players and the next coach's
        // name.
        int aalto = shown.indexOf("Aalto Henrik (FIN)");
        assertEquals(List.of("Finnish, English, Swedish", "Coached: Marco Ferrant, Jan Novotny", "Romero Isabel (ESP)"),
                shown.subList(aalto + 1, aalto + 4));
        shadowOf(coaches).clickMenuItem(R.id.menu_nationality);
        // Item 1 of the nationality list is the choice the next check expects to leave only
        // Romero.
        shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        waitFor(coaches, v -> v.contains("Romero Isabel (ESP)") && !v.contains("Aalto Henrik (FIN)") && !v.contains("Whitman Greg (USA)"));
        coaches.findViewById(R.id.txtContactUs).performClick();
        // Contact us is expected to start an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(coaches).getNextStartedActivity().getAction());
    }

    @Test
    public void aCoachOpensHisPageFromTheServer() throws Exception {
        FragmentActivity coaches = open(R.string.menu_coaches);
        waitFor(coaches, v -> v.contains("Romero Isabel (ESP)"));
        clickable(find(coaches.getWindow().getDecorView(), "Romero Isabel (ESP)")).performClick();
        Intent next = shadowOf(coaches).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(CoachDetailActivity.class, next).setup().get();
        // The WebView shadow only records the URL; the test then fetches that URL itself to check
        // the page.
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(System.getProperty("quadara.server") + "/views/coaches.php?coach_id=2", url);
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Clay-court specialist"));
        }
    }

    /** A bottom bar item; with a picker tag, then the picker's item of that text. */
    private static void pick(FragmentActivity stats, int item, String tag, String text) throws Exception {
        ((BottomNavigationView) tab(stats).getView().findViewById(R.id.bottom_bar_filter)).setSelectedItemId(item);
        // Without a tag the item is expected to reload the list by itself.
        if (tag != null) click(stats, tag, text);
    }

    private static void click(FragmentActivity stats, String tag, String text) throws Exception {
        // Idling first lets the picker dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) tab(stats).getChildFragmentManager().findFragmentByTag(tag);
        // Waits until the dialog shows the entry, then clicks its nearest clickable ancestor.
        waitFor(stats, v -> find(picker.getDialog().getWindow().getDecorView(), text) != null);
        clickable(find(picker.getDialog().getWindow().getDecorView(), text)).performClick();
    }

    private static Fragment tab(FragmentActivity stats) {
        // The statistics tab is found by the tag "f0"; its pickers are added to its child fragment
        // manager.
        return stats.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static FragmentActivity open(int title) throws Exception {
        return drawer(start(launch()), title);
    }

    /** Taps the drawer's row and starts the screen it opens (Home may also have sent an unsubscribed user to purchase). */
    private static FragmentActivity drawer(Activity home, int title) throws Exception {
        openDrawerEntry(home, title);
        // Home's started activities are searched by class name, so a purchase screen Home may have
        // started first is skipped.
        return (FragmentActivity) start(next(home, title == R.string.menu_statistics ? "StatisticsActivity" : "CoachesListActivity"));
    }

    private static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The nearest view at or above v that has a click listener.
        return v;
    }
}
