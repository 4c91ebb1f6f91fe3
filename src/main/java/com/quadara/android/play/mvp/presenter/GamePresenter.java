/*
 * Runs a timed game over a list of Match objects. For each match the player picks player 1 or
 * player 2 before a countdown ends, and the pick is scored against that match's switched flag. All
 * progress lives in gameState. Most steps replace it with a new GameState copy, and onStateChanged
 * pushes it into gameStateSubject for the view. A round goes from onGameLoaded to startTimer, then
 * to a pick (onPlayerClicked) or a timeout (timerCompleted), and ends in onPlayerMoved, which
 * starts a one-shot result delay. onGameStateChanged decides whether to show the next match,
 * finish the game or load more matches. The timer and result Subscriptions are kept so that a new
 * round or skipWaiting can cancel them.
 */
package com.quadara.android.play.mvp.presenter;

import android.os.Bundle;

import callbacks.CompletionAction;

import com.quadara.android.App;
import com.quadara.android.old.model.game.GameHelper;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.game.Match;
import com.quadara.android.play.Constants;
import com.quadara.android.play.mvp.datasource.RetrofitCallbackDispatcher;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.view.IGameView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeTimerOnce;
import rx.internal.operators.OnSubscribeTimerPeriodically;
import rx.internal.operators.OperatorTake;
import rx.internal.util.ActionSubscriber;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class GamePresenter extends BasePresenter<IGameView> {

    public static final String TAG = GamePresenter.class.getName();

    /**
     * Serves both as the tick period in milliseconds in startTimer and as the amount tickTimer
     * subtracts from the remaining time on each tick.
     */
    public static final int TIMER_STEP = 50;

    /**
     * Package-visible. The step methods replace it with a fresh GameState instead of changing the
     * current one through setters.
     */
    GameState gameState;
    /**
     * Wall-clock milliseconds taken in onCreate. onGameStateChanged turns now minus start into
     * whole seconds for setDuration.
     */
    private long start;

    private Subscription timerSubscription;
    /**
     * The pending result delay from onPlayerMoved. It is cancelled by the next move or by
     * skipWaiting.
     */
    private Subscription resultSubscription;

    /**
     * A BehaviorSubject replays its latest state to each new subscriber. onCreate subscribes to it
     * through deliverLatestCache.
     */
    private BehaviorSubject<GameState> gameStateSubject = BehaviorSubject.create();
    @Inject RetrofitDataSource retrofitDataSource;
    @Inject GameHelper gameHelper;

    public static void showLoading(IGameView view) {
        showLoadingProgress(view);
    }

    public static void handlePlayer1Clicked(GamePresenter presenter, Void aVoid) {
        presenter.onPlayer1Clicked(aVoid);
    }

    public static void handlePlayer2Clicked(GamePresenter presenter, Void aVoid) {
        presenter.onPlayer2Clicked(aVoid);
    }

    public static void handlePlayClicked(GamePresenter presenter, IGameView view, Void aVoid) {
        presenter.onPlayButtonClicked(view, aVoid);
    }

    public static void handleGameLoaded(GamePresenter presenter, IGameView view, GameState gameState) {
        presenter.onGameLoaded(view, gameState);
    }

    public static void handleGameLoadError(GamePresenter presenter, IGameView view, Throwable throwable) {
        presenter.onGameLoadError(view, throwable);
    }

    public static void handleStateChanged(GamePresenter presenter, GameState gameState) {
        presenter.onStateChanged(gameState);
    }

    public static void handleGameStateChanged(GamePresenter presenter, IGameView view, GameState gameState) {
        presenter.onGameStateChanged(view, gameState);
    }

    public static void handleStateError(IGameView view, Throwable throwable) {
        onStateError(view, throwable);
    }

    public static GameState handleTimerTick(GamePresenter presenter, Long tick) {
        return presenter.tickTimer(tick);
    }

    public static void handleTimerCompleted(GamePresenter presenter) {
        presenter.timerCompleted();
    }

    public static void handleShowPlayerResult(GamePresenter presenter, IGameView view) {
        presenter.showPlayerResult(view);
    }

    public static void handleResultDelayElapsed(GamePresenter presenter, IGameView view, Long tick) {
        presenter.onResultDelayElapsed(view, tick);
    }

    public static void handlePlayerMovedError(IGameView view, Throwable throwable) {
        onPlayerMovedError(view, throwable);
    }

    public static void handleSkipWaiting(GamePresenter presenter, IGameView view) {
        presenter.resumeAfterResult(view);
    }

    public static void handleResultTimerElapsed(GamePresenter presenter, IGameView view, Long tick) {
        presenter.showGameResult(view, tick);
    }

    public static void handleResultTimerError(IGameView view, Throwable throwable) {
        onResultTimerError(view, throwable);
    }

    public static GameState handleMoreMatchesLoaded(GamePresenter presenter, List list) {
        return presenter.appendMatches(list);
    }

    private static void showLoadingProgress(IGameView view) {
        view.showProgress(true);
    }

    private static void onStateError(IGameView view, Throwable throwable) {
        // errors of the state stream are ignored
    }

    private static void onPlayerMovedError(IGameView view, Throwable throwable) {
        // errors of the result delay are ignored
    }

    private static void onResultTimerError(IGameView view, Throwable throwable) {
        // errors of the result timer are ignored
    }

    private void showPlayerResult(IGameView view) {
        view.showPlayerResult(gameState);
    }

    /**
     * Re-runs onGameLoaded with the current state, which restarts the countdown when the game can
     * continue. resumeAfterResult does the same.
     */
    private void onResultDelayElapsed(IGameView view, Long tick) {
        onGameLoaded(view, gameState);
    }

    private void onPlayer1Clicked(Void aVoid) {
        onPlayerClicked(true);
    }

    private void onPlayer2Clicked(Void aVoid) {
        onPlayerClicked(false);
    }

    private void onPlayButtonClicked(IGameView view, Void aVoid) {
        onPlayClicked(view);
    }

    private void resumeAfterResult(IGameView view) {
        onGameLoaded(view, gameState);
    }

    private void showGameResult(IGameView view, Long tick) {
        view.showGameResult(gameState);
    }

    /**
     * Example: with 7000 remaining, the first tick yields a copy with 6950 and the next one 6900.
     * Each copy becomes gameState and is also returned to the map step in startTimer.
     */
    private GameState tickTimer(Long tick) {
        GameState state = new GameState(gameState);
        state.setRemainingTime(gameState.getRemainingTime() - TIMER_STEP);
        gameState = state;
        return state;
    }

    private GameState appendMatches(List list) {
        GameState state = new GameState(gameState);
        // Adds the new matches to the list of the copied state.
        state.getMatches().addAll(list);
        gameState = state;
        // grow the results array to the new number of matches
        boolean[] results = new boolean[state.getMatches().size()];
        // Copies the old answers into the larger array, and the new tail stays false. Example: 10
        // answers plus 10 loaded matches give an array of 20, with indices 10 to 19 false.
        System.arraycopy(gameState.getResults(), 0, results, 0, gameState.getResults().length);
        gameState.setResults(results);
        return state;
    }

    private void loadMoreMatches() {
        // Passes the current matches to getMatchesForGame. Unlike onCreate there is no
        // subscribeOn, and the subscription is not kept.
        Observable observable = gameHelper.getMatchesForGame(gameState.getMatches());
        Observable observable2 = observable.map(new GamePresenterCallback(this, 6)::apply);
        Observable observable3 = (Observable) deliverFirst().call(observable2);
        Observable onMain = observable3.observeOn(AndroidSchedulers.mainThread());
        GamePresenterCallback gamePresenterCallback = new GamePresenterCallback(this, 7);
        GamePresenterCallback gamePresenterCallback2 = new GamePresenterCallback(this, 8);
        onMain.subscribe(split(gamePresenterCallback, gamePresenterCallback2));
    }

    private void onGameLoadError(IGameView view, Throwable throwable) {
        throwable.getMessage();
        view.showError();
    }

    private void onGameLoaded(IGameView view, GameState gameState) {
        Objects.toString(view);
        Objects.toString(gameState);
        view.showProgress(false);
        // The countdown starts only while the game has not ended, a current match exists and the
        // game is not paused. Example: actualMatch 12 with 12 matches starts no timer, but the
        // state is still pushed below.
        if (!shouldEndGame(gameState) && (gameState.getActualMatch() < gameState.getMatches().size()) && !gameState.isPaused()) {
            startTimer();
        }
        onStateChanged(gameState);
    }

    /**
     * Unpauses a copy and then goes through onGameLoaded, which starts the countdown.
     */
    private void onPlayClicked(IGameView view) {
        GameState state = new GameState(gameState);
        state.setPaused(false);
        gameState = state;
        onGameLoaded(view, state);
    }

    private void onStateChanged(GameState state) {
        Objects.toString(state);
        // Stores a copy of the given state and emits that same copy, so the view and gameState
        // hold one object until the next step replaces gameState.
        gameState = new GameState(state);
        gameState.getActualMatch();
        gameState.getMatches().size();
        gameStateSubject.onNext(gameState);
    }

    private void onPlayerMoved() {
        // Kind 10 acts on the view if one is attached.
        viewIfExists().subscribe(new GamePresenterCallback(this, 10));

        // Only one result delay runs at a time: any earlier one is cancelled first.
        if (resultSubscription != null && !resultSubscription.isUnsubscribed())
            resultSubscription.unsubscribe();
        TimeUnit unit = TimeUnit.SECONDS;
        // Fires once after Constants.RESULT_SHOW_TIME seconds on the computation scheduler.
        Observable observable = Observable.unsafeCreate(new OnSubscribeTimerOnce(Constants.RESULT_SHOW_TIME, unit, Schedulers.computation()));
        Observable delivered = (Observable) deliverFirst().call(observable);

        Observable onMain = delivered.observeOn(AndroidSchedulers.mainThread());
        GamePresenterCallback gamePresenterCallback = new GamePresenterCallback(this, 11);
        MultiPresenterCallback multiPresenterCallback = new MultiPresenterCallback(1);
        // Kept so that skipWaiting can cancel the delay before GamePresenterCallback kind 11 or
        // MultiPresenterCallback kind 1 runs.
        resultSubscription = onMain.subscribe(split(gamePresenterCallback, multiPresenterCallback));
    }

    /**
     * result is true for player 1 and false for player 2.
     */
    private void onPlayerClicked(boolean result) {
        // Stops the countdown before the match is scored.
        clearTimerSubscription();
        GameState gameState = new GameState(this.gameState);
        gameState.setLastPlayerSelected(Boolean.valueOf(result));
        boolean[] resultList = gameState.getResults();
        int actualMatch = gameState.getActualMatch();
        // the pick is right when it matches the (possibly switched) player order
        boolean playerWon = result && !this.gameState.getActualMatchMatch().isSwitched() || !result && this.gameState.getActualMatchMatch().isSwitched();
        // Example: picking player 2 (result false) on a switched match stores true, while picking
        // player 1 on that match stores false. The match is read from the old state, at the same
        // index.
        resultList[actualMatch] = playerWon;

        if (gameState.getResults()[gameState.getActualMatch()]) {
            gameState.setWons(gameState.getWons() + 1);
        }
        // Gives the next match a full time and advances the index. actualMatch may now equal the
        // number of matches, which onGameLoaded and onGameStateChanged check.
        gameState.setRemainingTime(GameState.TOTAL_TIME);
        gameState.setActualMatch(gameState.getActualMatch() + 1);
        this.gameState = gameState;
        onPlayerMoved();
    }

    /**
     * A timeout counts as a miss: no player is selected, the result is false and wons is
     * unchanged. actualMatch must still index the results array.
     */
    private void timerCompleted() {
        GameState state = new GameState(gameState);
        state.setLastPlayerSelected(null);
        state.getResults()[state.getActualMatch()] = false;
        state.setActualMatch(state.getActualMatch() + 1);
        state.setRemainingTime(GameState.TOTAL_TIME);
        gameState = state;
        onPlayerMoved();
    }

    private void clearTimerSubscription() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    /**
     * Has three outcomes: a match is left and the game goes on (showGame), the game ends early or
     * every match is answered, or every match is answered correctly and more matches are loaded.
     */
    private void onGameStateChanged(IGameView view, GameState gameState) {
        if (gameState.getActualMatch() < gameState.getMatches().size()) {
            if (shouldEndGame(gameState)) {
                long currentTime = System.currentTimeMillis();
                // Integer division truncates. Example: start 1,000 and now 65,500 give 64 seconds.
                gameState.setDuration((currentTime - start) / 1000);
                view.finishGame(gameState);
                startResultTimer();
            } else {
                view.showGame(gameState);
            }
        } else if (gameState.getWons() == gameState.getMatches().size()) {
            loadMoreMatches();
        } else {
            long currentTime = System.currentTimeMillis();
            gameState.setDuration((currentTime - start) / 1000);
            view.finishGame(gameState);
            startResultTimer();
        }
    }

    private boolean shouldEndGame(GameState gameState) {
        gameState.getWons();
        gameState.getActualMatch();
        // The game ends once there are at least 10 wins and at least one miss. Example: wons 10 at
        // actualMatch 11 is true, while wons 10 at actualMatch 10 is false.
        return gameState.getWons() >= 10 && gameState.getWons() < gameState.getActualMatch();
    }

    private void startResultTimer() {
        TimeUnit unit = TimeUnit.SECONDS;
        // A one-shot 2-second delay. It is not stored, so skipWaiting does not cancel it.
        Observable observable = Observable.unsafeCreate(new OnSubscribeTimerOnce(2, unit, Schedulers.computation()));
        Observable onMain = observable.observeOn(AndroidSchedulers.mainThread());
        Observable observable2 = (Observable) deliverFirst().call(onMain);
        GamePresenterCallback gamePresenterCallback = new GamePresenterCallback(this, 14);
        MultiPresenterCallback multiPresenterCallback = new MultiPresenterCallback(3);
        observable2.subscribe(split(gamePresenterCallback, multiPresenterCallback));
    }

    private void startTimer() {
        // Cancels any running countdown so that two never tick together.
        clearTimerSubscription();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // periodic ticks that count the remaining match time down
        Observable observable = Observable.unsafeCreate(new OnSubscribeTimerPeriodically(TIMER_STEP, TIMER_STEP, unit, Schedulers.computation()))
                .lift(new OperatorTake<>(141)).observeOn(AndroidSchedulers.mainThread()).map(new GamePresenterCallback(this, 12)::apply);
        GamePresenterCallback tickCallback = new GamePresenterCallback(this, 13);
        MultiPresenterCallback errorCallback = new MultiPresenterCallback(2);
        CompletionAction completionAction = new CompletionAction(this, 1);
        timerSubscription = observable.subscribe(new ActionSubscriber<>(tickCallback, errorCallback, completionAction));
    }

    private GameState changeGameState(List<Match> matches) {
        // Starts over with a copy of the given matches, an all-false results array of the same
        // length and the full time. Example: 8 matches give 8 false results.
        gameState = new GameState(new ArrayList(matches), new boolean[matches.size()], GameState.TOTAL_TIME);
        return gameState;
    }

    public static GameState handleMatchesLoaded(GamePresenter presenter, List<Match> matches) {
        return presenter.changeGameState(matches);
    }

    @Override public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.Companion.getAppComponent().inject(this);
        // Start time used later for the game duration.
        start = System.currentTimeMillis();
        // ArrayList(int) only sets the capacity, so the match list starts empty while results
        // already has GAME_MATCHES slots.
        gameState = new GameState(new ArrayList(Constants.GAME_MATCHES), new boolean[Constants.GAME_MATCHES], GameState.TOTAL_TIME);
        // Kind 29 falls to the default of the dispatcher call, which runs showLoading and turns
        // the view's progress on.
        viewIfExists().subscribe(new RetrofitCallbackDispatcher(29));
        Observable observable = gameHelper.getMatchesForGame(gameState.getMatches());
        // The matches are fetched on a new thread, mapped by GamePresenterCallback kind 0, and
        // delivered to kinds 1 and 2 on the main thread.
        Observable o = observable.subscribeOn(Schedulers.newThread()).map(new GamePresenterCallback(this, 0)::apply);
        Observable onMain = ((Observable) deliverFirst().call(o)).observeOn(AndroidSchedulers.mainThread());
        GamePresenterCallback gamePresenterCallback = new GamePresenterCallback(this, 1);
        GamePresenterCallback gamePresenterCallback1 = new GamePresenterCallback(this, 2);
        onMain.subscribe(split(gamePresenterCallback, gamePresenterCallback1));
        BehaviorSubject behaviorSubject = gameStateSubject;
        Object delivered = deliverLatestCache().call(behaviorSubject);
        Observable observable2 = ((Observable) delivered).observeOn(AndroidSchedulers.mainThread());
        GamePresenterCallback gamePresenterCallback2 = new GamePresenterCallback(this, 3);
        MultiPresenterCallback multiPresenterCallback = new MultiPresenterCallback(0);
        // Every state pushed by onStateChanged reaches GamePresenterCallback kind 3, and errors
        // reach MultiPresenterCallback kind 0.
        observable2.subscribe(split(gamePresenterCallback2, multiPresenterCallback));
    }

    public void skipWaiting() {
        // Cancels the pending result delay so that its callback no longer fires, then runs kind 9
        // on the view.
        if (resultSubscription != null && !resultSubscription.isUnsubscribed())
            resultSubscription.unsubscribe();
        viewIfExists().subscribe(new GamePresenterCallback(this, 9));
    }

    /**
     * Binds the three click streams of each view that is taken. A Play click goes through
     * handlePlayClicked to onPlayClicked.
     */
    @Override public void onTakeView(IGameView view) {
        super.onTakeView(view);

        Func1 bindPlayer1 = bindToView();
        ((Observable) bindPlayer1.call(view.player1Wonlicked())).subscribe(new GamePresenterCallback(this, 4));

        Func1 bindPlayer2 = bindToView();
        ((Observable) bindPlayer2.call(view.player2Wonlicked())).subscribe(new GamePresenterCallback(this, 5));

        Func1 bindPlay = this.bindToView();
        ((Observable) bindPlay.call(view.playClicked())).subscribe(aVoid -> handlePlayClicked(this, view, (Void) aVoid));
    }
}
