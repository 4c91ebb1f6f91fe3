/*
 * Robolectric tests of the head-to-head screens against the replacement server. Each test goes
 * from the launcher through Home's drawer into the search screen, types into the player fields,
 * then checks the suggestions and the intent the search button starts. The helpers at the end
 * share that path: openHead2Head navigates, pick types a query and takes the first suggestion,
 * click taps and idles, and fragment finds a page by its class.
 */
package com.quadara.android.head2head;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.next;
import static com.quadara.android.Screens.openDrawerEntry;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.old.activity.HeadToHeadActivity;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The head-to-head screens, reached from the launcher and Home's drawer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class)
public class Head2HeadSearchTest {

    /**
     * One server serves the whole class, while each test still starts again from the launcher.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void drawerOpensHeadToHeadWithSinglesAndDoublesTabs() throws Exception {
        List<String> shown = texts(openHead2Head().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Singles") && shown.contains("Doubles"));
    }

    @Test
    public void singlesSearchSuggestsPlayersAndOpensTheirHeadToHead() throws Exception {
        Activity h2h = openHead2Head();
        Head2HeadSearchFragment f = fragment(h2h, Head2HeadSearchFragment.class);
        pick(f.player1, "ferr", f.adapter1, "Marco Ferrant");
        pick(f.player2, "bren", f.adapter2, "Lukas Brenner");
        click(h2h.findViewById(R.id.btnSearch));
        Intent next = shadowOf(h2h).getNextStartedActivity();
        assertEquals(HeadToHeadActivity.class.getName(), next.getComponent().getClassName());
        // The ids of the two picked players arrive as int extras. A missing extra would read as
        // the default 0 and fail the check.
        assertEquals(101, next.getIntExtra("player_id_1", 0));
        assertEquals(102, next.getIntExtra("player_id_2", 0));
    }

    @Test
    public void fewerThanThreeCharactersSuggestNothing() throws Exception {
        Head2HeadSearchFragment f = fragment(openHead2Head(), Head2HeadSearchFragment.class);
        f.player1.requestFocus();
        f.player1.setText("fe");
        // A condition that never holds makes waitFor simply idle for 40 steps of 25 ms, about one
        // second. That gives any suggestion request time to come back before the count is checked.
        waitFor(() -> false, 40);
        // Two typed characters are below the three the test name requires, so the adapter must
        // stay empty.
        assertEquals(0, f.adapter1.getCount());
    }

    @Test
    public void searchWithOnePlayerMissingOpensNothing() throws Exception {
        Activity h2h = openHead2Head();
        Head2HeadSearchFragment f = fragment(h2h, Head2HeadSearchFragment.class);
        pick(f.player1, "ferr", f.adapter1, "Marco Ferrant");
        click(h2h.findViewById(R.id.btnSearch));
        // With the second field still empty, the search must start no activity, so the recorded
        // next intent is null.
        assertNull(shadowOf(h2h).getNextStartedActivity());
    }

    @Test
    public void doublesSearchOpensTheFourPlayersHeadToHead() throws Exception {
        Activity h2h = openHead2Head();
        Head2HeadDoubleSearchFragment f = fragment(h2h, Head2HeadDoubleSearchFragment.class);
        pick(f.player1, "ferr", f.adapter1, "Marco Ferrant");
        pick(f.player2, "bren", f.adapter2, "Lukas Brenner");
        pick(f.player3, "vid", f.adapter3, "Tomas Vidal");
        pick(f.player4, "oka", f.adapter4, "Daniel Okafor");
        // The button is looked up under the doubles fragment's view, so the doubles page's button
        // is tapped and not another view with the same id.
        click(f.getView().findViewById(R.id.btnSearch));
        Intent next = shadowOf(h2h).getNextStartedActivity();
        assertEquals(DoublesH2HExtendedActivity.class.getName(), next.getComponent().getClassName());
        // The third slot holds 104 and the fourth 103, so this checks that the extras follow the
        // slots and not the order of the ids.
        assertEquals(List.of(101, 102, 104, 103), List.of(next.getIntExtra("player_1", 0), next.getIntExtra("player_2", 0),
                next.getIntExtra("player_3", 0), next.getIntExtra("player_4", 0)));
    }

    @Test
    public void doublesSearchOmitsPlayersPickedInOtherSlotsWhilePlayerOneIsEmpty() throws Exception {
        Head2HeadDoubleSearchFragment f = fragment(openHead2Head(), Head2HeadDoubleSearchFragment.class);
        pick(f.player2, "ferr", f.adapter2, "Marco Ferrant");
        pick(f.player4, "oka", f.adapter4, "Daniel Okafor");
        pick(f.player3, "mar", f.adapter3, "Chloe Martin"); // Marco Ferrant, ranked higher, is already picked
        // For this query, one suggestion is left once the player picked in slot two is left out,
        // even with slot one empty.
        assertEquals(1, f.adapter3.getCount());
    }

    @Test
    public void doublesHeadToHeadShowsWinsAndMatchesByYearAndOpensAMatch() throws Exception {
        Activity h2h = openHead2Head();
        // Team Ferrant / Vidal against Brenner with any partner: player_4 is not picked.
        Intent intent = new Intent(h2h, DoublesH2HExtendedActivity.class).putExtra("player_1", 101)
                .putExtra("player_2", 102).putExtra("player_3", 104);
        // openHead2Head runs first, so the app has gone through launch and Home. The screen is
        // then built directly from the intent instead of through the search form.
        Activity screen = Robolectric.buildActivity(DoublesH2HExtendedActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.listMatches);
        // Waits up to 400 steps of 25 ms, ten seconds, for the request to fill the list. The extra
        // idle then lets the win counters update.
        waitFor(() -> list.getAdapter().getItemCount() > 0, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) screen.findViewById(R.id.txt_team_1_wins)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.txt_team_2_wins)).getText().toString());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("2024") && shown.contains("Ferrant / Vidal") && shown.contains("Brenner / Okafor"));
        // RequestCallback.withYearRows inserts a header whenever the year changes, which gives the
        // header rows counted here.
        assertEquals(4, list.getAdapter().getItemCount()); // two years, one match each
        // Child 0 is the first year header, so child 1 is the first match row.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoubleMatchDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Launcher -> Home, then the drawer's "Head to head". */
    private static Activity openHead2Head() throws Exception {
        // launch returns the intent of the screen the launcher hands over to, and start runs it.
        Activity home = start(launch());
        openDrawerEntry(home, R.string.headToHead);
        // Home may first start another screen for a user without a subscription. next skips to the
        // first intent whose class name ends in ".Head2HeadActivity".
        return start(next(home, "Head2HeadActivity"));
    }

    /** Types the query into the focused field, waits for the suggestions and picks the first one. */
    private static void pick(AutoCompleteTextView field, String query, NoFilterArrayAdapter<?> adapter, String expected) throws Exception {
        field.requestFocus();
        field.setText(query);
        // Allows up to ten seconds for suggestions to come back from the server.
        waitFor(() -> adapter.getCount() > 0, 400);
        // Compares the first suggestion's toString with the expected text before picking it.
        assertEquals(expected, adapter.getItem(0).toString());
        // The item click listener is called directly with position 0, as a tap on the first
        // drop-down row would be, without the popup being shown.
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
    }

    /** Butterknife's click debouncing is static: idling runs its re-enabling before the next test. */
    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only the activity's own fragment manager is searched, and the first fragment of the
        // class wins; child fragments are not looked at.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test when no fragment of that class is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }



}
