/*
 * Tests the match detail screen and the screens its menu opens: head to head, score update, report
 * and tournament info. open() runs the launcher and sets the subscription end the given number of
 * months away, with -1 giving an expired one. It then builds MatchDetailActivity from its own
 * createIntent with the match id and drains the main looper. Tests wait on shown texts or on the
 * love count view, then click menu items by id and build the started activity from the recorded
 * intent to drive it. They check toasts, dialogs, result codes and what the detail screen shows
 * afterwards.
 */
package com.quadara.android.matchdetail;

import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.Screens;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.activity.HeadToHeadActivity;
import com.quadara.android.old.activity.ReportMatchActivity;
import com.quadara.android.old.activity.UpdateScoreActivity;
import com.quadara.android.old.loader.FollowMatchLoader;

import java.time.LocalDate;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Match detail for a user signed up by the launcher (subscribed unless said otherwise). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class MatchDetailTest {

    /**
     * One server for all tests in the class; follows and emotions sent here stay on it.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void showsPlayersSeedsRoundTournamentResultAndEmotionCounts() throws Exception {
        Activity detail = open(1, 9001);
        // Waiting for the result text means the match has loaded.
        List<String> shown = waitFor(detail, v -> v.contains("6:3 6:4"));
        assertTrue(shown.toString(), shown.contains("Marco") && shown.contains("Ferrant  ITA") && shown.contains("1"));
        // The round is shown through its localized string resource, not a server text.
        assertEquals(detail.getString(R.string.quaterfinal), ((TextView) detail.findViewById(R.id.textRoundName)).getText().toString());
        // Match 9001 starts with no love reactions.
        assertEquals("0", ((TextView) detail.findViewById(R.id.textLoveCount)).getText().toString());
    }

    @Test
    public void headerShowsTheLiveScoreOfTheMatch() throws Exception {
        Activity detail = open(1, 9056);
        // 9056 is live; its header is complete once the status message shows.
        List<String> shown = waitFor(detail, v -> v.contains("Medical time-out"));
        // Indexing from the first player's name makes the check independent of the texts above the
        // header.
        int i = shown.indexOf("Okafor  GBR");
        assertEquals(List.of("Okafor  GBR", "0", "3", "Pierre", "Lamont  FRA", "15", "3", "Medical time-out", "0:41"), shown.subList(i, i + 9));
        // A live match has no final result, so the result layout is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.layoutResult).getVisibility());
    }

    @Test
    public void withoutSubscriptionHandsOverToPurchase() throws Exception {
        // A subscription that ended a month ago makes the screen hand over to purchase.
        Activity detail = open(-1, 9001);
        Intent next = null;
        // Idles and polls up to 400 times 25 ms, about 10 s, until the shadow records a started
        // activity.
        for (int i = 0; i < 400 && next == null; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(detail).getNextStartedActivity();
        }
        assertTrue(next.getComponent().getClassName().endsWith("PurchaseActivity"));
    }

    @Test
    public void highlightsShowPlayerGroupsWhoseHeaderOpensThePlayer() throws Exception {
        Activity detail = open(1, 9055);
        waitFor(detail, v -> v.contains("Lukas Brenner") && v.contains("Prize money"));
        View header = Screens.find(detail.getWindow().getDecorView(), "Lukas Brenner");
        while (header.getId() != R.id.layout_group_title) header = (View) header.getParent();
        header.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // 102 is Brenner's id, sent to the player screen.
        assertEquals(102, next.getIntExtra("player_id", -1));
    }

    @Test
    public void emotionTapSendsTheTypeAndTappingAgainClearsIt() throws Exception {
        Activity detail = open(1, 9055);
        waitFor(detail, v -> v.contains("Lukas Brenner"));
        detail.findViewById(R.id.layoutLove).performClick();
        // The first tap raises the count from 0 to 1 once the server answers.
        waitFor(detail, v -> "1".equals(((TextView) detail.findViewById(R.id.textLoveCount)).getText().toString()));
        detail.findViewById(R.id.layoutLove).performClick();
        // Tapping the same emotion again clears it, bringing the count back to 0.
        waitFor(detail, v -> "0".equals(((TextView) detail.findViewById(R.id.textLoveCount)).getText().toString()));
    }

    @Test
    public void followTogglesAndIsRefusedAtTheLimit() throws Exception {
        Activity detail = open(1, 9056);
        // Waits for the detail content before using its menu.
        waitFor(detail, v -> detail.findViewById(R.id.textLoveCount) != null);
        // Item 13 toggles following; the toast tells which way it went.
        shadowOf(detail).clickMenuItem(13);
        waitFor(detail, v -> detail.getString(R.string.followMatchToast).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(detail).clickMenuItem(13);
        waitFor(detail, v -> detail.getString(R.string.stopFollowingMatchToast).equals(ShadowToast.getTextOfLatestToast()));
        // Follows five other matches directly on the server, so the next follow from the menu is
        // refused at the limit.
        for (int id : new int[]{9001, 9002, 9003, 9004, 9055}) assertNotNull(new FollowMatchLoader(detail, id).loadInBackground());
        shadowOf(detail).clickMenuItem(13);
        waitFor(detail, v -> detail.getString(R.string.maximumWatchesToast).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateScoreRefusesAnEmptyScoreThenSendsTheScoreAndTheMatchReloads() throws Exception {
        Activity detail = open(1, 9062);
        waitFor(detail, v -> detail.findViewById(R.id.textLoveCount) != null);
        // Item 14 starts the update score screen; its intent is kept to deliver the result back
        // below.
        shadowOf(detail).clickMenuItem(14);
        Intent update = shadowOf(detail).getNextStartedActivity();
        Activity score = Robolectric.buildActivity(UpdateScoreActivity.class, update).setup().get();
        score.findViewById(R.id.btnFirstWinner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView result = score.findViewById(R.id.editResult);
        result.setText("6"); // becomes "6-": two characters still make the extra button a walkover
        score.findViewById(R.id.btnAdditional).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The extra button turned the short result into the walkover text.
        assertEquals(score.getString(R.string.walkover), result.getText().toString());
        result.setText("");
        shadowOf(score).clickMenuItem(R.id.menu_update);
        // An empty result makes the screen show a dialog instead of sending, and the screen stays
        // open.
        waitFor(score, v -> !ShadowDialog.getShownDialogs().isEmpty() && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!score.isFinishing());
        result.setText("6-4 6-4");
        shadowOf(score).clickMenuItem(R.id.menu_update);
        // A valid score is sent and the screen finishes with RESULT_OK.
        waitFor(score, v -> score.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(score).getResultCode());
        // The result is handed to the detail screen through its shadow, as on a real return; it
        // then reloads and shows the new score.
        shadowOf(detail).receiveResult(update, Activity.RESULT_OK, null);
        waitFor(detail, v -> v.contains("6-4 6-4"));
    }

    @Test
    public void reportSendsTheReasonAndNote() throws Exception {
        Activity detail = open(1, 9004);
        waitFor(detail, v -> detail.findViewById(R.id.textLoveCount) != null);
        // Item 17 starts the report screen, built from the recorded intent.
        shadowOf(detail).clickMenuItem(17);
        Activity report = Robolectric.buildActivity(ReportMatchActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((android.widget.RadioButton) report.findViewById(R.id.radioCancelledMatch)).setChecked(true);
        ((TextView) report.findViewById(R.id.editNote)).setText("Not played");
        android.view.Menu menu = shadowOf(report).getOptionsMenu();
        // The last options menu item sends the report with the checked reason and the note.
        menu.performIdentifierAction(menu.getItem(menu.size() - 1).getItemId(), 0);
        waitFor(report, v -> report.isFinishing());
        // Success finishes the report screen and shows the reported toast.
        assertEquals(report.getString(R.string.matchWasReported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headToHeadShowsWinsAndMatchesByYearAndOpensTheMatch() throws Exception {
        Activity detail = open(1, 9002);
        waitFor(detail, v -> detail.findViewById(R.id.textLoveCount) != null);
        // Item 11 starts head to head for the match's two players.
        shadowOf(detail).clickMenuItem(11);
        Activity h2h = Robolectric.buildActivity(HeadToHeadActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> shown = waitFor(h2h, v -> v.contains("Tomas") && v.contains("7:6 6:4"));
        // Shows the first player's wins, then the second's.
        assertEquals(shown.toString(), "2 1", ((TextView) h2h.findViewById(R.id.textPlayer1Wins)).getText() + " " + ((TextView) h2h.findViewById(R.id.textPlayer2Wins)).getText());
        android.widget.ListView list = h2h.findViewById(R.id.listMatches);
        // The view for position 1 comes from the adapter itself, since performItemClick needs one
        // and the list may not have laid it out.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The intent must carry the match id of the item clicked.
        assertEquals(((com.quadara.android.old.model.HeadToHead) list.getItemAtPosition(1)).getMatch_id(),
                shadowOf(h2h).getNextStartedActivity().getIntExtra("match_id", -1));
    }

    @Test
    public void tournamentInfoShowsTheTournament() throws Exception {
        Activity detail = open(1, 9001);
        waitFor(detail, v -> detail.findViewById(R.id.textLoveCount) != null);
        // Item 16 shows the tournament info in a dialog; idling lets it appear.
        shadowOf(detail).clickMenuItem(16);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("12. 02. 2024 Rotterdam, NED", ((TextView) dialog.findViewById(R.id.textTournamentDate)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.textTournamentPlace)).getText());
        // Built as on Home: prize money, surface and the indoor string.
        assertEquals("$ 2,200,000, Hard, " + detail.getString(R.string.indoor), ((TextView) dialog.findViewById(R.id.textTournamentInfo)).getText().toString());
    }

    /** The launcher signs the device up; the user's subscription ends in the given months, then the match opens as its callers open it. */
    private static Activity open(int months, int matchId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = launch();
        // Negative months give a past end date, so an expired subscription.
        String date = LocalDate.now().plusMonths(months).toString();
        subscribe(app, date, 3);
        // Built straight from createIntent, without going through Home.
        Activity detail = Robolectric.buildActivity(MatchDetailActivity.class, MatchDetailActivity.createIntent(app, matchId, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }
}
