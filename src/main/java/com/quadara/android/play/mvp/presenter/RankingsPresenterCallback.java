/*
 * Forwards a rankings view and a load outcome to RankingsPresenter's static entry points, choosing
 * the success or error path by the integer code fixed at construction.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.play.mvp.view.IRankingsView;

import java.util.List;

import rx.functions.Action2;

public final class RankingsPresenterCallback implements Action2 {
    public final int action;
    public final RankingsPresenter presenter;

    public RankingsPresenterCallback(RankingsPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object view, Object result) {
        // Only code 0 is success. Every other code casts result to Throwable.
        switch (action) {
            case 0: {
                // The raw List is passed on unchecked; onRankingsLoaded then treats its elements
                // as GameRanking.
                RankingsPresenter.onRankingsLoadedCallback(presenter, (IRankingsView) view, (List) result);
                return;
            }
            default: {
                RankingsPresenter.onLoadError(presenter, (IRankingsView) view, ((Throwable) result));
            }
        }
    }
}
