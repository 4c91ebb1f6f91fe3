/*
 * Covers player search and the player page under Robolectric against a class-wide replacement
 * server. Every test goes from the launcher to Home, opens search from the drawer, and from there
 * reaches the player page through openPlayer, which waits until the singles tab is shown. When
 * subscribed is true, openSearch sets up a subscription on the server and saves its expiry on the
 * device before Home starts, which the star and attribute tests need. The singles helper finds the
 * singles fragment among the page's fragments, and ids turns followed players into a printable
 * list of ids.
 */
package com.quadara.android.old.activity;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.next;
import static com.quadara.android.Screens.openDrawerEntry;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quadara.android.App;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.dialog.SubscriptionExpiredDialogFragment;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityFragment;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.loader.MyPlayersLoader;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Player search and the player page, reached from the launcher and Home's drawer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the server keeps the device's user: the subscriber's test comes last
public class PlayerTest {

    /**
     * One server for the class; with the fixed method order it decides which tests see the
     * subscriber.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void searchListsPlayersFromThreeCharactersSaysWhenNoneMatchAndOpensThePlayerPage() throws Exception {
        Activity search = openSearch(false);
        EditText field = (EditText) ((AppCompatActivity) search).getSupportActionBar().getCustomView();
        ListView list = search.findViewById(R.id.listPlayers);
        field.setText("fe");
        // A condition that never holds makes waitFor just let time pass, so a search would have
        // had its chance to run.
        waitFor(() -> false, 20);
        // Two characters are too few: the list stays hidden.
        assertEquals(View.GONE, list.getVisibility());
        TextView empty = search.findViewById(R.id.textEmpty);
        field.setText("fexq"); // no player's name holds it
        // Four characters with no match show the empty text with the "no players found" string.
        waitFor(() -> empty.getVisibility() == View.VISIBLE, 400);
        assertEquals(search.getString(R.string.noPlayersFound), empty.getText().toString());
        field.setText("ferr");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 400);
        // The first row shows the surname before the first name.
        assertEquals("Ferrant Marco", texts(list.getAdapter().getView(0, null, list)).get(0));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
        // The row opens the player page with player id 101.
        assertEquals(101, next.getIntExtra("player_id", 0));
    }

    @Test
    public void singlesTabStepsYearsAndOpensTournamentsMatchesAndBreakdown() throws Exception {
        Activity page = openPlayer(false);
        View singles = singles(page);
        ListView list = singles.findViewById(R.id.list_matches);
        TextView year = singles.findViewById(R.id.textYear);
        // The page opens on the current year, with the next-year arrow hidden.
        assertEquals(String.valueOf(LocalDate.now().getYear()), year.getText().toString());
        assertEquals(View.INVISIBLE, singles.findViewById(R.id.imgNextYear).getVisibility());
        // Each click waits for the year label to change before the next one, so clicks never
        // outrun the load.
        while (!year.getText().toString().equals("2024")) {
            singles.findViewById(R.id.imgPrevYear).performClick();
            String shown = year.getText().toString();
            waitFor(() -> !year.getText().toString().equals(shown), 400);
        }
        assertEquals(View.INVISIBLE, singles.findViewById(R.id.imgPrevYear).getVisibility()); // 2024: the player's first year
        List<String> shown = texts(singles);
        // The player's name and the ATP ranking label show among the singles tab's texts.
        assertTrue(shown.toString(), shown.contains("Marco Ferrant") && shown.contains("ATP ranking"));
        // Row 0 opens the tournament and row 1 the match.
        list.performItemClick(null, 0, 0);
        assertEquals(TournamentDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 1, 0);
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The live ranking text opens the breakdown screen.
        singles.findViewById(R.id.txt_live_ranking).performClick();
        assertEquals(BreakDownActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doublesTabListsTournamentsWithPartnerAndMatchesAndOpensThem() throws Exception {
        Activity page = openPlayer(false);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoublePlayerActivityFragment).findFirst().get().requireView().findViewById(R.id.listMatches);
        // Waits for three items and three laid-out children, since the clicks below go to child
        // views.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, 400);
        assertTrue(texts(list).toString(), texts(list).contains("With Tomas Vidal"));
        list.getChildAt(0).performClick(); // Vienna, this season
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        list.getChildAt(1).performClick(); // the partner
        // The partner row opens the page of player 104.
        assertEquals(104, shadowOf(page).getNextStartedActivity().getIntExtra("player_id", 0));
        list.getChildAt(2).performClick();
        assertEquals(DoubleMatchDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void starFollowsAndUnfollowsForASubscriber() throws Exception {
        Activity page = openPlayer(true);
        View star = singles(page).findViewById(R.id.layoutMyPlayers);
        star.performClick();
        // The star adds 101 to the App's followed players once the server has answered.
        waitFor(() -> App.Companion.getInstance().hasPlayer(101), 400);
        assertTrue(App.Companion.getInstance().hasPlayer(101));
        // The server's list agrees with the App's set.
        assertEquals("[101]", ids(new MyPlayersLoader(page).loadInBackground().getPlayers()));
        star.performClick();
        // A second click unfollows, on both sides.
        waitFor(() -> !App.Companion.getInstance().hasPlayer(101), 400);
        assertEquals("[]", ids(new MyPlayersLoader(page).loadInBackground().getPlayers()));
    }

    @Test
    public void noSubscriptionStarShowsTheExpiredDialog() throws Exception {
        Activity page = openPlayer(false);
        singles(page).findViewById(R.id.layoutMyPlayers).performClick();
        // Idling lets the click's fragment transaction commit before the lookup by class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag(SubscriptionExpiredDialogFragment.class.getName()) != null);
        // Without a subscription nothing is followed.
        assertFalse(App.Companion.getInstance().hasPlayer(101));
    }

    @Test
    public void subscriberSavesThePlayersAttributesAndNote() throws Exception {
        Activity page = openPlayer(true);
        shadowOf(page).clickMenuItem(R.id.menu_params);
        // The intent is kept so the same screen can be reopened below.
        Intent toParams = shadowOf(page).getNextStartedActivity();
        Activity params = start(toParams);
        // "--" is what the serve value shows once the screen has loaded with no value saved.
        waitFor(() -> ((TextView) params.findViewById(R.id.txtParamServe)).getText().toString().equals("--"), 400);
        ((SeekBar) params.findViewById(R.id.seekBarServe)).setProgress(7);
        ((EditText) params.findViewById(R.id.editPrivateNote)).setText("big serve");
        // The Menu.FIRST item saves and finishes the screen.
        shadowOf(params).getOptionsMenu().performIdentifierAction(Menu.FIRST, 0);
        waitFor(params::isFinishing, 400);
        assertTrue(params.isFinishing());
        // Reopening the same intent shows what the server kept: serve 7 and the note.
        Activity again = start(toParams);
        waitFor(() -> ((TextView) again.findViewById(R.id.txtParamServe)).getText().toString().equals("7"), 400);
        assertEquals("big serve", ((EditText) again.findViewById(R.id.editPrivateNote)).getText().toString());
    }

    /**
     * Ids come out in the Set's iteration order; the tests compare only empty or one-element sets.
     */
    private static String ids(java.util.Set<MyPlayer> players) {
        List<Integer> out = new ArrayList<>();
        for (MyPlayer p : players) out.add(p.getPlayer_id());
        return out.toString();
    }

    /** Search -> Marco Ferrant's page, once its singles tab has loaded. */
    static Activity openPlayer(boolean subscribed) throws Exception {
        Activity search = openSearch(subscribed);
        ((TextView) ((AppCompatActivity) search).getSupportActionBar().getCustomView()).setText("ferr");
        ListView found = search.findViewById(R.id.listPlayers);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0, 400);
        found.performItemClick(null, 0, 0);
        Activity page = start(shadowOf(search).getNextStartedActivity());
        // The singles layout turns visible only once its data has loaded.
        waitFor(() -> singles(page).findViewById(R.id.layout).getVisibility() == View.VISIBLE, 400);
        return page;
    }

    static View singles(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof SinglesPlayerFragment) return f.requireView();
        }
        // Fails the test when the page holds no singles fragment.
        throw new AssertionError("no singles tab");
    }

    /** Launcher -> Home (for a subscriber when asked), then the drawer's "search". */
    static Activity openSearch(boolean subscribed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher returns the intent for Home, which is started only after any subscription
        // is in place.
        Intent toHome = launch();
        if (subscribed) {
            // The expiry is one month from today.
            String date = LocalDate.now().plusMonths(1).toString();
            // As the purchase screen does with the loader's reply.
            new SubscriptionExpirationSaver(app).saveExpirationDate(subscribe(app, date, 3).getValidDate());
        }
        Activity home = start(toHome);
        // A short pause lets Home settle before the drawer is used.
        waitFor(() -> false, 40);
        openDrawerEntry(home, R.string.searchPlayers);
        // next resolves the activity Home started from its class name.
        return start(next(home, "SearchPlayerActivity"));
    }

}
