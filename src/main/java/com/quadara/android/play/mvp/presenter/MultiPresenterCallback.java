/*
 * Groups callbacks that need no presenter instance. Two-argument calls pass game errors to
 * GamePresenter's static handlers. One-argument calls show loading on a home or rankings view, or
 * drop their argument. shouldHideDivider sets divider visibility for a RecyclerView. The integer
 * code fixed at construction picks the branch in the first two methods.
 */
package com.quadara.android.play.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.play.mvp.view.IGameView;
import com.quadara.android.play.mvp.view.IHomeView;
import com.quadara.android.play.mvp.view.IRankingsView;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import rx.functions.Action1;
import rx.functions.Action2;

public final class MultiPresenterCallback implements Action2, Action1,
        FlexibleDividerDecoration.VisibilityProvider {
    public final int action;

    public MultiPresenterCallback(int action) {
        this.action = action;
    }

    @Override
    public final void call(Object view, Object throwable) {
        // Code 0 is a state error, 1 a player-move error, and any other code a result-timer error;
        // the second argument must be a Throwable in every branch.
        switch (action) {
            case 0: {
                GamePresenter.handleStateError(((IGameView) view), ((Throwable) throwable));
                break;
            }
            case 1: {
                GamePresenter.handlePlayerMovedError(((IGameView) view), ((Throwable) throwable));
                break;
            }
            default: {
                GamePresenter.handleResultTimerError(((IGameView) view), ((Throwable) throwable));
            }
        }
    }

    @Override
    public final void call(Object arg) {
        switch (action) {
            case 2: {
                // the error is ignored
                return;
            }
            case 4: {
                HomePresenter.showLoading(((IHomeView) arg));
                return;
            }
            case 5: {
                RankingsPresenter.showLoading(((IRankingsView) arg));
                return;
            }
            default: {
                // the error is ignored
            }
        }
    }

    @Override
    public final boolean shouldHideDivider(int position, RecyclerView parent) {
        // Hides the divider only for position 0 or below, whatever the code: position 0 gives true
        // and position 1 gives false.
        return position < 1 ? true : false;
    }
}
