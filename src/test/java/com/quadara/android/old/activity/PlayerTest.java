package com.quadara.android.old.activity;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.quadara.android.old.loader.GetPlayesActivityLoader;
import com.quadara.android.old.loader.MyPlayersLoader;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Player search and the player page, reached from the launcher and Home's drawer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the server keeps the device's user: the subscriber's test comes last
public class PlayerTest {

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void searchListsPlayersFromThreeCharactersAndOpensThePlayerPage() throws Exception {
        Activity search = openSearch(false);
        EditText field = (EditText) ((AppCompatActivity) search).getSupportActionBar().getCustomView();
        ListView list = search.findViewById(R.id.listPlayers);
        field.setText("fe");
        waitFor(() -> false, 20);
        assertEquals(View.GONE, list.getVisibility());
        field.setText("ferr");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 400);
        assertEquals("Ferrant Marco", texts(list.getAdapter().getView(0, null, list), new ArrayList<>()).get(0));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("player_id", 0));
    }

    @Test
    public void singlesTabStepsYearsAndOpensTournamentsMatchesAndBreakdown() throws Exception {
        Activity page = openPlayer(false);
        View singles = singles(page);
        ListView list = singles.findViewById(R.id.list_matches);
        TextView year = singles.findViewById(R.id.textYear);
        assertEquals(String.valueOf(LocalDate.now().getYear()), year.getText().toString());
        assertEquals(View.INVISIBLE, singles.findViewById(R.id.imgNextYear).getVisibility());
        while (!year.getText().toString().equals("2024")) {
            singles.findViewById(R.id.imgPrevYear).performClick();
            String shown = year.getText().toString();
            waitFor(() -> !year.getText().toString().equals(shown), 400);
        }
        assertEquals(View.INVISIBLE, singles.findViewById(R.id.imgPrevYear).getVisibility()); // 2024: the player's first year
        List<String> shown = texts(singles, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Marco Ferrant") && shown.contains("ATP ranking"));
        list.performItemClick(null, 0, 0);
        assertEquals(TournamentDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 1, 0);
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        singles.findViewById(R.id.txt_live_ranking).performClick();
        assertEquals(BreakDownActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doublesTabListsTournamentsWithPartnerAndMatchesAndOpensThem() throws Exception {
        Activity page = openPlayer(false);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoublePlayerActivityFragment).findFirst().get().requireView().findViewById(R.id.listMatches);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, 400);
        assertTrue(texts(list, new ArrayList<>()).toString(), texts(list, new ArrayList<>()).contains("With Tomas Vidal"));
        list.getChildAt(0).performClick(); // Vienna, this season
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        list.getChildAt(1).performClick(); // the partner
        assertEquals(104, shadowOf(page).getNextStartedActivity().getIntExtra("player_id", 0));
        list.getChildAt(2).performClick();
        assertEquals(DoubleMatchDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aYearOutsideThePlayersRangeGivesTheNearestOne() throws Exception {
        openSearch(false);
        assertEquals(2024, new GetPlayesActivityLoader(RuntimeEnvironment.getApplication(), 101, 1990).loadInBackground().meta.year);
    }

    @Test
    public void starFollowsAndUnfollowsForASubscriber() throws Exception {
        Activity page = openPlayer(true);
        View star = singles(page).findViewById(R.id.layoutMyPlayers);
        star.performClick();
        waitFor(() -> App.Companion.getInstance().hasPlayer(101), 400);
        assertTrue(App.Companion.getInstance().hasPlayer(101));
        assertEquals("[101]", ids(new MyPlayersLoader(page).loadInBackground().getPlayers()));
        star.performClick();
        waitFor(() -> !App.Companion.getInstance().hasPlayer(101), 400);
        assertEquals("[]", ids(new MyPlayersLoader(page).loadInBackground().getPlayers()));
    }

    @Test
    public void noSubscriptionStarShowsTheExpiredDialog() throws Exception {
        Activity page = openPlayer(false);
        singles(page).findViewById(R.id.layoutMyPlayers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag(SubscriptionExpiredDialogFragment.class.getName()) != null);
        assertFalse(App.Companion.getInstance().hasPlayer(101));
    }

    @Test
    public void subscriberSavesThePlayersAttributesAndNote() throws Exception {
        Activity page = openPlayer(true);
        shadowOf(page).clickMenuItem(R.id.menu_params);
        Intent toParams = shadowOf(page).getNextStartedActivity();
        Activity params = start(toParams);
        waitFor(() -> ((TextView) params.findViewById(R.id.txtParamServe)).getText().toString().equals("--"), 400);
        ((SeekBar) params.findViewById(R.id.seekBarServe)).setProgress(7);
        ((EditText) params.findViewById(R.id.editPrivateNote)).setText("big serve");
        shadowOf(params).getOptionsMenu().performIdentifierAction(Menu.FIRST, 0);
        waitFor(params::isFinishing, 400);
        assertTrue(params.isFinishing());
        Activity again = start(toParams);
        waitFor(() -> ((TextView) again.findViewById(R.id.txtParamServe)).getText().toString().equals("7"), 400);
        assertEquals("big serve", ((EditText) again.findViewById(R.id.editPrivateNote)).getText().toString());
    }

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
        waitFor(() -> singles(page).findViewById(R.id.layout).getVisibility() == View.VISIBLE, 400);
        return page;
    }

    static View singles(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof SinglesPlayerFragment) return f.requireView();
        }
        throw new AssertionError("no singles tab");
    }

    /** Launcher -> Home (for a subscriber when asked), then the drawer's "search". */
    static Activity openSearch(boolean subscribed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent toHome = next(login, "HomeActivity");
        if (subscribed) {
            String date = LocalDate.now().plusMonths(1).toString(), user = LoginUtils.getUsername(app);
            // As the purchase screen does with the loader's reply.
            new SubscriptionExpirationSaver(app).saveExpirationDate(subscribe(app, date, 3).getValidDate());
        }
        Activity home = start(toHome);
        waitFor(() -> false, 40);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = home.findViewById(R.id.recycler_view_menu);
        View item;
        for (int i = 0; (item = find(menu, app.getString(R.string.searchPlayers))) == null && i < 20; i++) {
            menu.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        return start(next(home, "SearchPlayerActivity"));
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The first screen of that name the activity starts, skipping others (Home hands a new user to the purchase screen). */
    static Intent next(Activity activity, String name) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().endsWith("." + name)) found[0] = i;
            }
            return found[0] != null;
        }, 400);
        return found[0];
    }

    static void waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }
}
