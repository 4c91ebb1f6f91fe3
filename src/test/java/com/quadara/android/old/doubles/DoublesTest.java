/*
 * Robolectric tests of a doubles match detail, the team page opened from it and the teams'
 * head-to-head, against a local server rule. detail signs the device up, sets a subscription that
 * is active or expired, and launches again so the stored date is read before the match opens. team
 * builds on detail by clicking the second team's row, so every team test first passes through a
 * match detail. Each test waits for server texts, then checks views, clicks and the extras of the
 * next started activity.
 */
package com.quadara.android.old.doubles;

import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.App;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.Subscription;
import com.quadara.android.old.dialog.SubscriptionExpiredDialogFragment;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;
import com.quadara.android.old.model.Tournament;

import java.time.LocalDate;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Doubles match detail, team page and the teams' head-to-head, for a user signed up by the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class DoublesTest {

    /**
     * A JUnit class rule, so one server is shared by all tests in the class.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    /**
     * The current year, read once, matches the year label the team page and the head-to-head show
     * first.
     */
    private static final int YEAR = LocalDate.now().getYear();

    @Test
    public void detailShowsTeamsSeedsRoundTournamentResultAndHighlights() throws Exception {
        // Match 9102 is opened with an active subscription; the wait holds until both the score
        // and the prize-money section are shown.
        Activity detail = detail(true, 9102);
        List<String> shown = waitFor(detail, v -> v.contains("6:3 3:6 10:8") && v.contains("Prize money"));
        // The two spaces separate a player's surname from the country code in each team row.
        assertTrue(shown.toString(), shown.containsAll(List.of("Brenner  AUT", "Okafor  GBR", "Ferrant  ITA", "Vidal  ESP",
                "Brenner / Okafor", "Record together 1-1", "$ 2,400,000")));
        // Round name and the two seeds are joined with spaces, so the expected string is the
        // semifinal label, then 1 and 2.
        assertEquals(detail.getString(R.string.semifinal) + " 1 2", text(detail, R.id.textRoundName) + " "
                + text(detail, R.id.textTeam1Seed) + " " + text(detail, R.id.textTeam2Seed));
        // The action bar shows the tournament's city as its title.
        assertEquals("Vienna", ((AppCompatActivity) detail).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void emotionIsSentAsDoublesAndItsCountShown() throws Exception {
        Activity detail = detail(true, 9101);
        waitFor(detail, v -> v.contains("6:4 7:5"));
        // One click on the ups layout should raise its count to exactly 1.
        detail.findViewById(R.id.layoutUps).performClick();
        waitFor(detail, v -> "1".equals(text(detail, R.id.textUpsCount)));
    }

    @Test
    public void teamRowOpensTheTeamWithStatsPlayersAndMatchesThatOpenOn() throws Exception {
        // Opens the second team of match 9102, whose page should list players, a 0 - 1 record and
        // the tournament.
        Activity team = team(true, 9102);
        List<String> shown = waitFor(team, v -> v.contains("Brenner / Okafor"));
        assertTrue(shown.toString(), shown.containsAll(List.of("Marco Ferrant", "Tomas Vidal", "0 - 1", "Vienna, ATP 500", String.valueOf(YEAR))));
        // The page opens on the current year, so there is no later year to move to.
        assertEquals(View.GONE, team.findViewById(R.id.img_next_year).getVisibility());
        team.findViewById(R.id.layout_player_1).performClick();
        Intent next = shadowOf(team).getNextStartedActivity();
        // The first player's layout opens player 101.
        assertEquals(101, next.getIntExtra("player_id", 0));
        RecyclerView list = team.findViewById(R.id.listMatches);
        // The child at index 1 starts an activity with team_id 1020103.
        list.getChildAt(1).performClick();
        assertEquals(1020103, shadowOf(team).getNextStartedActivity().getIntExtra("team_id", 0));
        list.getChildAt(0).performClick();
        next = shadowOf(team).getNextStartedActivity();
        // The child at index 0 opens tournament 507 on tab 1; comparing one joined string shows
        // both values in a failure message.
        assertEquals(507 + " " + 1, ((Tournament) next.getParcelableExtra("tournament")).getTournament_id() + " " + next.getIntExtra("default_open_tab", -1));
    }

    @Test
    public void aYearWithNoMatchesShowsTheEmptyTextAndTheArrowsReachTheJuniorYearWhoseSwitchSwapsTheLists() throws Exception {
        Activity team = team(true, 9106); // Vidal / Morita: juniors in 2019, nothing since
        waitFor(team, v -> v.contains("Kenji Morita") && v.contains(String.valueOf(YEAR)));
        // No matches in the current year, so the empty text is visible.
        assertEquals(View.VISIBLE, team.findViewById(R.id.txt_empty).getVisibility());
        // One previous-year click per year down to 2019, copying y into an effectively final
        // variable for the lambda and waiting for each load to finish.
        for (int y = YEAR - 1; y >= 2019; y--) {
            int year = y;
            team.findViewById(R.id.img_prev_year).performClick();
            waitFor(team, v -> v.contains(String.valueOf(year)) && team.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        }
        // In 2019 the junior list is shown, with the junior match and without the adult one.
        List<String> shown = texts(team.findViewById(R.id.listMatches));
        assertTrue(shown.toString(), shown.contains("Milan, ITF J300") && !shown.contains("Sanremo, ITF M25"));
        // 2019 is the earliest year, so the previous-year arrow is gone.
        assertEquals(View.GONE, team.findViewById(R.id.img_prev_year).getVisibility());
        // The adult radio button swaps the list to the adult matches of the same year.
        team.findViewById(R.id.radioAdult).performClick();
        shown = waitFor(team, v -> v.contains("Sanremo, ITF M25"));
        assertFalse(shown.toString(), shown.contains("Milan, ITF J300"));
    }

    @Test
    public void starFollowsThePlayerForASubscriber() throws Exception {
        Activity team = team(true, 9102);
        waitFor(team, v -> v.contains("Marco Ferrant"));
        team.findViewById(R.id.star_1_clickable).performClick();
        // Waits until the app instance counts player 101 as followed before checking the star.
        waitUntil(() -> App.Companion.getInstance().hasPlayer(101));
        // The star image must have been created from the star-on drawable.
        assertEquals(R.drawable.icon_star_on, shadowOf(((ImageView) team.findViewById(R.id.img_star_1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void starWithoutSubscriptionOpensTheSubscriptionDialog() throws Exception {
        // The subscription ended a month ago, so following a player is refused.
        Activity team = team(false, 9102);
        waitFor(team, v -> v.contains("Marco Ferrant"));
        team.findViewById(R.id.star_1_clickable).performClick();
        waitFor(team, v -> true);
        // The refusal shows the subscription-expired dialog fragment, found by its class-name tag.
        assertNotNull(((AppCompatActivity) team).getSupportFragmentManager().findFragmentByTag(SubscriptionExpiredDialogFragment.class.getName()));
    }

    @Test
    public void resultRowOpensTheTeamsHeadToHeadWhoseMatchOpensItsDetail() throws Exception {
        Activity detail = detail(true, 9102);
        waitFor(detail, v -> v.contains("6:3 3:6 10:8"));
        // The result row starts the teams' head-to-head, which is then run as a real activity.
        detail.findViewById(R.id.layoutResult).performClick();
        Activity h2h = start(shadowOf(detail).getNextStartedActivity());
        RecyclerView list = h2h.findViewById(R.id.listMatches);
        // Waits for the 2024 year header, so both years are loaded.
        List<String> shown = waitFor(h2h, v -> v.contains("2024"));
        // The current year is listed before 2024.
        assertTrue(shown.toString(), shown.indexOf(String.valueOf(YEAR)) < shown.indexOf("2024") && shown.contains("Brenner / Okafor"));
        assertEquals(4, list.getAdapter().getItemCount()); // two years, one match each
        // Each team has one win over the other.
        assertEquals("1 1", text(h2h, R.id.txt_team_1_wins) + " " + text(h2h, R.id.txt_team_2_wins));
        // The child at index 3 is the match under the second year header, and it opens match 9101.
        list.getChildAt(3).performClick();
        assertEquals(9101, shadowOf(h2h).getNextStartedActivity().getIntExtra("match_id", 0));
    }

    @Test
    public void fabOpensTheTournamentOnItsDoublesPage() throws Exception {
        Activity detail = detail(true, 9102);
        waitFor(detail, v -> v.contains("6:3 3:6 10:8"));
        // The floating button opens tournament 507 on tab 1, which holds its doubles.
        detail.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(507 + " " + 1, ((Tournament) next.getParcelableExtra("tournament")).getTournament_id() + " " + next.getIntExtra("default_open_tab", -1));
    }

    /**
     * The launcher signs the device up, the user's subscription ends in a month (or ended a month ago), the launcher
     * reads it at the next start, then the match opens as its callers open it.
     */
    private static Activity detail(boolean subscribed, int matchId) throws Exception {
        // Used by every test in the class, so each one goes through launch, subscribe and a second
        // launch before the match opens.
        Application app = RuntimeEnvironment.getApplication();
        launch();
        // One month ahead for a subscriber, one month back for a user whose subscription has
        // expired.
        Subscription.subscribe(app, LocalDate.now().plusMonths(subscribed ? 1 : -1).toString(), 3);
        // The second launch reads the subscription just set, as the line after the first launch
        // cannot.
        launch();
        // The match opens through the activity's own createIntent, as its callers open it.
        return start(DoubleMatchDetailActivity.createIntent(matchId, app));
    }

    /** The match's second team (players 2 and 4) opened from its row. */
    private static Activity team(boolean subscribed, int matchId) throws Exception {
        Activity detail = detail(subscribed, matchId);
        // Waits until the second team's row exists before clicking it.
        waitFor(detail, v -> detail.findViewById(R.id.layoutTeam2) != null);
        detail.findViewById(R.id.layoutTeam2).performClick();
        // The intent that row started is run, so the returned activity is the team page.
        return start(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Reads the text of a TextView found by id in the given activity.
     */
    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
}
