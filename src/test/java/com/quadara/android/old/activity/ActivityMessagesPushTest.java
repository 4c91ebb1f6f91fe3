/*
 * Exercises the activity feed, the messages list and the FCM listener service under Robolectric
 * against a class-wide replacement server. The feed and messages tests go through start, which
 * runs the launcher first so a fresh device user exists and Home is next, then opens the screen
 * under test. Assertions read every text under a window's decor view, the list adapters, and the
 * intents the shadows recorded for row clicks and button clicks. The push test bypasses the
 * screens: it hands two receive intents to the service and inspects the notifications and content
 * intents that the NotificationManager shadow recorded.
 */
package com.quadara.android.old.activity;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.nextActivity;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.Screens;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.gcm.MyFCMListenerService;
import com.quadara.android.old.model.UserNotification;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The activity feed, messages and push notifications of a user signed up by the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
public class ActivityMessagesPushTest {

    /**
     * One server instance serves every test in the class.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void feedShowsNotificationsByTabAndRowsOpenMatchOrTournament() throws Exception {
        Activity feed = start(ActivityActivity.class);
        // The wait is on one title; once it shows, the rest of the feed, including the relative
        // ages, is checked in one go.
        waitUntil(() -> texts(feed.getWindow().getDecorView()).contains("Okafor - Novotny"));
        assertTrue(texts(feed.getWindow().getDecorView()).containsAll(List.of("Ferrant - Vidal", "Vidal - Lamont", "Basel", "2h ", "1d ")));
        ListView list = feed.findViewById(R.id.listActivity);
        // Building the first row's view shows whether its unread marker is visible.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.imgUnread).getVisibility());
        assertEquals(View.GONE, feed.findViewById(R.id.btnInteresting).getVisibility()); // no subscription
        // The mentions tab narrows the list to a single notification.
        feed.findViewById(R.id.btnMentions).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Vidal - Lamont", ((UserNotification) list.getAdapter().getItem(0)).getTitle());
        feed.findViewById(R.id.btnDrawAlert).performClick();
        // On the draw alert tab the first row opens the tournament detail.
        list.performItemClick(null, 0, 0);
        assertEquals(TournamentDetailActivity.class.getName(), nextActivity(feed).getComponent().getClassName());
        feed.findViewById(R.id.btnComments).performClick();
        list.performItemClick(null, 0, 0);
        Intent next = nextActivity(feed);
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // The comments tab's first row opens the match detail, with the match id passed as an int
        // extra.
        assertEquals(9005, next.getIntExtra("match_id", -1));
    }

    @Test
    public void markAllReadReloadsAndClearAllEmptiesTheFeed() throws Exception {
        Activity feed = start(ActivityActivity.class);
        // Waits until both the feed and the drawer's unread badge of 4 have loaded.
        waitUntil(() -> texts(feed.getWindow().getDecorView()).contains("Basel") && "4".equals(badge(feed)));
        ListView list = feed.findViewById(R.id.listActivity);
        // The refresh item marks everything read and reloads: the first row's marker goes and the
        // drawer badge hides.
        shadowOf(feed).clickMenuItem(R.id.menu_refresh);
        waitUntil(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.imgUnread).getVisibility() == View.GONE);
        waitUntil(() -> badge(feed) == null);
        // The clear item empties the feed, after which the empty text shows.
        shadowOf(feed).clickMenuItem(R.id.menu_clear);
        waitUntil(() -> !texts(feed.getWindow().getDecorView()).contains("Basel"));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.textEmpty).getVisibility());
        feed.findViewById(R.id.btnComments).performClick(); // the cleared notifications stay gone on every tab
        feed.findViewById(R.id.btnAll).performClick();
        // Idling lets the two tab switches finish before the negative check, whose message lists
        // the texts on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(feed.getWindow().getDecorView()).toString(), texts(feed.getWindow().getDecorView()).contains("Basel"));
        // With nothing left, the clear item is hidden from the menu.
        assertFalse(shadowOf(feed).getOptionsMenu().findItem(R.id.menu_clear).isVisible());
    }

    @Test
    public void messagesOpenTheirDetailWhoseButtonOpensThePlayerOrIsHiddenWithoutAction() throws Exception {
        Activity messages = start(MessagesListActivity.class);
        waitUntil(() -> texts(messages.getWindow().getDecorView()).containsAll(List.of("Player of the week", "Welcome")));
        ListView list = messages.findViewById(R.id.list);
        // The order of the two messages is not assumed; each detail is told apart by its text.
        for (int i = 0; i < 2; i++) {
            list.performItemClick(null, i, 0);
            Activity detail = Screens.start(nextActivity(messages));
            View button = detail.findViewById(R.id.btnAction);
            // A message with no action hides its button.
            if (texts(detail.getWindow().getDecorView()).contains("Welcome")) {
                assertEquals(View.GONE, button.getVisibility());
                continue;
            }
            assertTrue(texts(detail.getWindow().getDecorView()).contains("Tomas Vidal won three matches in a row."));
            button.performClick();
            Intent next = nextActivity(detail);
            assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
            // The other message's button opens the player page with player id 104.
            assertEquals(104, next.getIntExtra("player_id", -1));
        }
    }

    @Test
    public void pushesDeliveredToTheServicePostOnTheirChannelsAndOpenTheMatchOrTournament() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class); // Robolectric installs none of the manifest's providers
        // The service is built and created directly, without any screen.
        MyFCMListenerService service = Robolectric.buildService(MyFCMListenerService.class).create().get();
        // One push carries a match id and a score, the other a tournament id and a name, all as
        // string extras.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "0").putExtra("match_id", "9001").putExtra("result", "6:3 6:4"));
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "2").putExtra("tournament_id", "77").putExtra("result", "Basel"));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        // The posting order is not assumed; the score notification is picked by its channel id and
        // the tournament one is the other.
        Notification score = posted.get(0).getChannelId().equals(app.getString(R.string.score_channel_id)) ? posted.get(0) : posted.get(1);
        Notification tournament = posted.get(score == posted.get(0) ? 1 : 0);
        assertEquals(app.getString(R.string.score_channel_id), score.getChannelId());
        assertEquals(app.getString(R.string.tournament_channel_id), tournament.getChannelId());
        assertEquals("6:3 6:4", score.extras.getString(Notification.EXTRA_TEXT));
        // The string "9001" reaches the match screen as the int 9001.
        Intent tap = shadowOf(score.contentIntent).getSavedIntent();
        assertEquals(MatchDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(9001, tap.getIntExtra("match_id", -1));
        tap = shadowOf(tournament.contentIntent).getSavedIntent();
        assertEquals(TournamentDetailActivity.class.getName(), tap.getComponent().getClassName());
        // The tournament travels as a Parcelable extra whose id is 77.
        assertEquals(77, ((com.quadara.android.old.model.Tournament) tap.getParcelableExtra("tournament")).getTournament_id());
    }

    /** The launcher signs a new device up and hands over to Home; then the screen starts. */
    private static Activity start(Class<? extends Activity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher signs a new device up; its hand-over intent is ignored here.
        launch();
        return Screens.start(new Intent(app, screen));
    }

    /** The drawer's badge on the "Activity" row, null when hidden. */
    private static String badge(Activity activity) {
        // find locates the drawer row by its label, which may be a view nested inside the row.
        View row = find(activity.findViewById(R.id.recycler_view_menu), activity.getString(R.string.activity));
        while (row.findViewById(R.id.txtBadge) == null) row = (View) row.getParent();
        TextView badge = row.findViewById(R.id.txtBadge);
        // The badge's text counts only while it is visible.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }
}
