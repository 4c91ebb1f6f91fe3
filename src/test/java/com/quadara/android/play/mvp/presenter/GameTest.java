/*
 * Plays the prediction game through GameActivity and its fragments under Robolectric, with
 * RxJava's computation scheduler replaced by a TestScheduler so match timers only move when run
 * advances it. Each test signs up a fresh user and borrows the injected RetrofitDataSource from a
 * GameDetailPresenter to read rankings or upload results directly. Helpers open the activity, tap
 * tabs (confirming any dialog), pick answers and wait for fragments, idling the main looper after
 * each step so posted work runs. The scheduler hook is installed in signUp and reset after each
 * test.
 */
package com.quadara.android.play.mvp.presenter;

import static com.quadara.android.Screens.find;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.home.HomeActivity;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.db.DatabaseHelper;
import com.quadara.android.old.loader.registration.LoginLoader;
import com.quadara.android.old.loader.registration.RegisterLoader;
import com.quadara.android.old.model.GameRanking;
import com.quadara.android.old.model.game.GameHelper;
import com.quadara.android.old.model.game.GameInfo;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.game.Match;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.play.GameResultDBModel;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.service.NetworkChangeReceiver;
import com.quadara.android.play.service.SyncService;
import com.quadara.android.play.ui.GameActivity;
import com.quadara.android.play.ui.GameDetailFragment;
import com.quadara.android.play.ui.GameFragment;
import com.quadara.android.play.ui.HomeFragment;
import com.quadara.android.play.ui.RankingsFragment;
import com.quadara.android.play.ui.TutorialActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The prediction game against the replacement server; its match clock runs on a TestScheduler. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    /**
     * One virtual clock per test instance; the hook installed in signUp returns it whenever the
     * computation scheduler is asked for.
     */
    private final TestScheduler clock = new TestScheduler();
    private Application app;
    private String nick;
    private RetrofitDataSource api;

    @Before
    public void signUp() {
        // Installed before any activity is built, so the game's timers are created on this clock
        // instead of real time.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        app = RuntimeEnvironment.getApplication();
        // The nanosecond clock modulo 1000000000 gives at most nine digits, so each test registers
        // its own user and its rankings row can be found by nick.
        nick = "Gamer" + System.nanoTime() % 1000000000;
        // Registers with the md5 of a fixed password, then logs in with the user hash the
        // registration returns.
        String hash = new RegisterLoader(app, nick, LoginUtils.md5Hex("secret")).loadInBackground().getUser_hash();
        new LoginLoader(app, nick, hash).loadInBackground();
        // The presenter only serves to receive the app component's RetrofitDataSource, which the
        // tests then call directly.
        GameDetailPresenter p = new GameDetailPresenter();
        App.Companion.getAppComponent().inject(p);
        api = p.retrofitDataSource;
    }

    @After
    public void resetClock() {
        // Clears every RxJava hook, so later tests get the real computation scheduler again.
        RxJavaHooks.reset();
    }

    @Test
    @Config(qualifiers = "h2000dp") // the drawer's "play" row within the screen
    public void drawerPlayOpensTheGameWhoseTabsAskBeforeLeavingARunningGame() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Lets the opened drawer settle and lay out before its rows are searched by text.
        idle();
        // The matched text view has no listener itself, so the loop walks up to the clickable row.
        View item = find(home.getWindow().getDecorView(), app.getString(R.string.rplay));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        // Home may start other activities first; the loop below drains the started queue until it
        // reaches TutorialActivity.
        Intent play = shadowOf(home).getNextStartedActivity();
        while (!play.getComponent().getClassName().equals(TutorialActivity.class.getName())) play = shadowOf(home).getNextStartedActivity();
        // Only create() is run, since the tutorial is expected to finish in it and start
        // GameActivity.
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, play).create().get();
        assertTrue(tutorial.isFinishing());
        GameActivity game = open(shadowOf(tutorial).getNextStartedActivity());
        assertTrue(shown(game) instanceof GameFragment);
        // Leaving a running game for the rankings tab must ask first; tab confirms the dialog and
        // returns whether one showed.
        assertTrue(tab(game, R.id.btn_rankings));
        assertTrue(shown(game) instanceof RankingsFragment);
        // Its result is not checked, because the game was already left on the previous tap.
        tab(game, R.id.btn_home);
        assertTrue(shown(game) instanceof HomeFragment);
    }

    @Test
    public void tenStraightWinsDrawTenMoreAndALossEndsWithTheResultSaved() throws Exception {
        GameActivity game = open(new Intent(app, GameActivity.class));
        GameFragment f = startGame(game);
        // Ten right picks use up the first batch; the game then adds ten more matches, so 20 are
        // listed.
        for (int i = 0; i < 10; i++) pick(f, true);
        assertEquals(20, f.getPresenter().gameState.getMatches().size());
        // One wrong pick ends the game after 11 matches with 10 won.
        pick(f, false);
        // Lets the result display time pass so the game can move on to its detail.
        run(2000);
        waitUntil(() -> shown(game) instanceof GameDetailFragment);
        RecyclerView list = shown(game).getView().findViewById(android.R.id.list);
        assertEquals(12, list.getAdapter().getItemCount()); // 11 matches and the footer
        // The result is uploaded in the background, so the rankings are polled until this user's
        // row appears.
        waitUntil(() -> mine() != null);
        assertEquals(10, mine().getScore());
        // findViewHolderForAdapterPosition needs the row laid out; the first row is a match, so it
        // opens MatchDetailActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGameLostOnTheFirstMatchIsPlayedOutAndNotSaved() throws Exception {
        GameActivity game = open(new Intent(app, GameActivity.class));
        GameFragment f = startGame(game);
        // 7050 ms with no pick passes the first match's deadline, which moves the game to match
        // index 1.
        run(7050); // the first match times out
        assertEquals(1, f.getPresenter().gameState.getActualMatch());
        // Lets the 3 s result display of the timed-out match pass before picking again.
        run(3000);
        // The nine remaining matches are won, so the result text contains 9, while mine() staying
        // null shows nothing was saved.
        for (int i = 1; i < 10; i++) pick(f, true);
        run(2000);
        waitUntil(() -> shown(game) instanceof GameDetailFragment);
        TextView result = shown(game).getView().findViewById(R.id.txt_result);
        assertTrue(result.getText().toString(), result.getText().toString().contains("9"));
        assertEquals(null, mine());
    }

    @Test
    public void aRefusedUploadIsKeptWithItsTimeAndSyncServiceSendsItLater() throws Exception {
        // A finished game state built without the UI, so only the upload path is under test.
        GameState state = new GameState(matches(), new boolean[10], 7000);
        state.setActualMatch(10);
        state.setWons(10);
        state.setDuration(42);
        // Saved so the real password can be put back after the refused upload.
        String pass = LoginUtils.getPrefs(app).getString("pass", "");
        // commit() writes synchronously, so the API call below already reads the wrong password.
        LoginUtils.getPrefs(app).edit().putString("pass", "wrong").commit();
        try {
            // toBlocking().first() rethrows the refusal as a RuntimeException, which the catch
            // swallows.
            api.uploadGameResult(state).toBlocking().first();
        } catch (RuntimeException refused) {
            // kept in SQLite for SyncService
        }
        // Restores the real password before the sync, so the retried upload can be accepted.
        LoginUtils.getPrefs(app).edit().putString("pass", pass).commit();
        // a new connection: NetworkChangeReceiver starts SyncService
        new NetworkChangeReceiver().onReceive(app, new Intent());
        // Robolectric records startService calls; the next recorded one must be SyncService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work on this thread, so the sync is done when it
        // returns.
        Robolectric.buildIntentService(SyncService.class, started).handleIntent();
        // An empty results table shows the kept result was sent and removed.
        assertEquals(0, new DatabaseHelper(app).getReadableDatabase().query("results", null, null, null, null, null, null).getCount());
        // The rankings time equals the state's duration of 42, so the kept row carried its
        // original time.
        assertEquals(42, mine().getTime());
    }

    @Test
    public void homeTabShowsTheUsersBestGameWhichOpensItsDetail() throws Exception {
        // Uploads a game with score 9 and time 77 for this user before the screen loads.
        seedGame("9", "77");
        GameActivity game = open(new Intent(app, GameActivity.class));
        tab(game, R.id.btn_home);
        View home = shown(game).getView();
        RecyclerView list = home.findViewById(R.id.list_results);
        // The home list holds this user's best game only, so one row is expected.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(nick, ((TextView) home.findViewById(R.id.txt_username)).getText().toString());
        // Times are shown with an s suffix, so 77 reads "77s".
        assertTrue(texts(list.getChildAt(0)).contains("77s"));
        openDetail(game, list.getChildAt(0));
    }

    @Test
    public void rankingsTabListsTheBestGamesAndARowOpensItsDetail() throws Exception {
        seedGame("10", "50");
        GameActivity game = open(new Intent(app, GameActivity.class));
        tab(game, R.id.btn_rankings);
        RecyclerView list = shown(game).getView().findViewById(android.R.id.list);
        waitUntil(() -> list.getChildCount() > 0);
        // Scans the bound rows for this user's nick, which only finds it when that row is among
        // the list's laid-out children.
        int row = 0;
        while (!texts(list.getChildAt(row)).contains(nick)) row++;
        openDetail(game, list.getChildAt(row));
    }

    @Test
    public void aGameOrResultThatFailsToLoadShowsTheErrorWithoutTheSpinner() throws Exception {
        GameHelper helper = ((App) app).gameHelper;
        // Empty matches and tournaments maps leave the helper nothing to draw, so loading the game
        // fails.
        GameHelper.setGameInfo(helper, new Gson().fromJson("{\"matches\":{},\"tournaments\":{}}", GameInfo.class)); // no match to draw
        GameActivity game = open(new Intent(app, GameActivity.class));
        View failed = shown(game).getView();
        // Once the error layout shows, the spinner must be gone.
        waitUntil(() -> failed.findViewById(R.id.layoutConnectionError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(android.R.id.progress).getVisibility());
        // Clearing the set info lets the retry load the game again, which must yield ten matches.
        GameHelper.setGameInfo(helper, null);
        failed.findViewById(R.id.btnTryAgain).performClick();
        idle();
        waitUntil(() -> ((GameFragment) shown(game)).getPresenter().gameState.getMatches().size() == 10);
        GameDetailFragment detail = new GameDetailFragment();
        detail.setArguments(GameDetailPresenter.getArguments(999999)); // the server knows no such game
        game.replaceFragment(detail, true);
        idle();
        waitUntil(() -> detail.getView().findViewById(R.id.layoutConnectionError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.getView().findViewById(R.id.progressBar).getVisibility());
    }

    /** This test's user's row in the rankings, or null. */
    private GameRanking mine() {
        // Fetches the whole rankings on each call and matches by nick; null means this user has no
        // row.
        for (GameRanking r : api.getRankings().toBlocking().first()) if (r.getNick().equals(nick)) return r;
        return null;
    }

    private void seedGame(String score, String time) {
        StringBuilder ids = new StringBuilder();
        // Comma-separated ids with no comma before the first; ids 5 and 8 give "5,8".
        for (Match m : matches()) ids.append(ids.length() == 0 ? "" : ",").append(m.getId());
        api.uploadGameResult(new GameResultDBModel(score, ids.toString(), time)).toBlocking().first();
    }

    /** Ten matches as the game draws them. */
    private static List<Match> matches() {
        // Injection gives this presenter the app component's GameHelper, whose first emitted list
        // is the drawn game.
        GamePresenter p = new GamePresenter();
        App.Companion.getAppComponent().inject(p);
        return p.gameHelper.getMatchesForGame(new ArrayList<>()).toBlocking().first();
    }

    private void openDetail(GameActivity game, View row) throws Exception {
        row.performClick();
        waitUntil(() -> shown(game) instanceof GameDetailFragment);
        RecyclerView matches = shown(game).getView().findViewById(android.R.id.list);
        // A seeded game has ten matches, so its detail adapter holds 11 items with the footer,
        // just as an 11-match game shows 12.
        waitUntil(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() == 11);
    }

    private GameFragment startGame(GameActivity game) throws Exception {
        GameFragment f = (GameFragment) shown(game);
        // Play is only tapped once the first batch of ten matches has loaded.
        waitUntil(() -> f.getPresenter().gameState.getMatches().size() == 10);
        f.getView().findViewById(R.id.btn_play).performClick();
        idle();
        return f;
    }

    /** Taps the winner (right) or the loser, then lets the 3 s result pass and the next match show. */
    private void pick(GameFragment f, boolean right) throws Exception {
        GameState s = f.getPresenter().gameState;
        // The match index expected after this pick, one past the current one.
        int next = s.getActualMatch() + 1;
        boolean switched = s.getActualMatchMatch().isSwitched();
        // A switched match puts the winner on the second button: right and not switched gives
        // btn_player_1, right and switched gives btn_player_2, and a wrong pick takes the other.
        f.getView().findViewById(right != switched ? R.id.btn_player_1 : R.id.btn_player_2).performClick();
        idle();
        // The slot of the match just played, next - 1, must record whether the pick was right.
        assertEquals(right, f.getPresenter().gameState.getResults()[next - 1]);
        // The wait below needs the index at next and either more matches queued or a loss counted;
        // after the tenth straight win next equals the size and wins equal next, so it holds only
        // once the ten new matches arrive.
        run(3000);
        // after ten straight wins, ten more matches come in
        waitUntil(() -> f.getPresenter().gameState.getActualMatch() == next
                && (next < f.getPresenter().gameState.getMatches().size() || f.getPresenter().gameState.getWons() < next));
        idle();
    }

    private GameActivity open(Intent intent) {
        GameActivity a = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /** Taps a tab button; true if it asked first (the dialog is then confirmed). */
    private boolean tab(FragmentActivity a, int button) {
        a.findViewById(button).performClick();
        idle();
        // A dialog counts only if the latest one is an AlertDialog still showing, so an older
        // dismissed dialog is ignored.
        boolean asked = ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        if (asked) ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return asked;
    }

    private static Fragment shown(FragmentActivity a) {
        // The fragment currently in the container, which is how tabs and the detail are told
        // apart.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Lets the game's clock run in 50 ms steps, as the main thread would take each tick in time. */
    private void run(long ms) {
        // 50 ms steps: 3000 ms gives 60 advances and 7050 ms gives 141, each followed by an idle
        // so work a timer posts to the main thread runs before the next tick.
        for (long t = 0; t < ms; t += 50) {
            clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
