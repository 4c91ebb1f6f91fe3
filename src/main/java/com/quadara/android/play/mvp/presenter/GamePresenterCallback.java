/*
 * Routes RxJava callbacks to GamePresenter's static handlers by an integer code fixed at
 * construction. apply maps a loaded match list or a timer tick to the handler's return value.
 * call(view, result) delivers game loads, load errors, state changes and timer results together
 * with the view. call(arg) reacts to player clicks, skipped waiting, showing the player result,
 * and state changes.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.old.model.game.GameState;
import com.quadara.android.play.mvp.view.IGameView;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Action codes are shared across apply (a map function), Action2 and Action1. An instance only
 * makes sense for the method whose switch names its code; other methods fall into their default
 * branch.
 */
public final class GamePresenterCallback implements Action2, Action1 {
    /**
     * The code must suit the method the instance is handed to. For example, 6 means more matches
     * in apply, but in call(view, result) it falls to the result-timer branch.
     */
    public final int action;
    public final GamePresenter presenter;

    public GamePresenterCallback(GamePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    /**
     * Returns whatever the chosen handler returns. Codes 0 and 6 expect a List of matches; every
     * other code reads arg as a Long tick, so a list passed under such a code throws
     * ClassCastException.
     */
    public final Object apply(Object arg) {
        switch (action) {
            case 0: {
                return GamePresenter.handleMatchesLoaded(presenter, (List) arg);
            }
            case 6: {
                return GamePresenter.handleMoreMatchesLoaded(presenter, (List) arg);
            }
            default: {
                return GamePresenter.handleTimerTick(presenter, (Long) arg);
            }
        }
    }

    @Override
    public final void call(Object view, Object result) {
        // Codes 1 and 7 reach the same loaded-game handler, and 2 and 8 the same error handler.
        // Code 11 and every code without a case read result as a Long: 11 goes to the delay
        // handler, the rest to the result-timer handler.
        switch (action) {
            case 1: {
                GamePresenter.handleGameLoaded(presenter, (IGameView) view, (GameState) result);
                break;
            }
            case 2: {
                GamePresenter.handleGameLoadError(presenter, (IGameView) view, ((Throwable) result));
                break;
            }
            case 3: {
                GamePresenter.handleGameStateChanged(presenter, (IGameView) view, (GameState) result);
                break;
            }
            case 7: {
                GamePresenter.handleGameLoaded(presenter, (IGameView) view, (GameState) result);
                break;
            }
            case 8: {
                GamePresenter.handleGameLoadError(presenter, (IGameView) view, ((Throwable) result));
                break;
            }
            case 11: {
                GamePresenter.handleResultDelayElapsed(presenter, (IGameView) view, (Long) result);
                break;
            }
            default: {
                GamePresenter.handleResultTimerElapsed(presenter, (IGameView) view, (Long) result);
            }
        }
    }

    @Override
    public final void call(Object arg) {
        // Codes 4 and 5 take the Void click item, which can only be null. Codes 9 and 10 receive
        // the view itself as arg. Any other code treats arg as the new GameState.
        switch (action) {
            case 4: {
                GamePresenter.handlePlayer1Clicked(presenter, (Void) arg);
                return;
            }
            case 5: {
                GamePresenter.handlePlayer2Clicked(presenter, (Void) arg);
                return;
            }
            case 9: {
                GamePresenter.handleSkipWaiting(presenter, (IGameView) arg);
                return;
            }
            case 10: {
                GamePresenter.handleShowPlayerResult(presenter, (IGameView) arg);
                return;
            }
            default: {
                GamePresenter.handleStateChanged(presenter, (GameState) arg);
            }
        }
    }
}
