/*
 * Adapts GameDetailPresenter's static handlers to RxJava's Action1 and Action2, picking the
 * handler by an integer code fixed at construction. The two-argument call carries a view with a
 * loaded game state or a load error, while the one-argument call carries the outcome of a result
 * upload.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.old.model.game.GameState;
import com.quadara.android.play.mvp.view.IResultView;

import rx.functions.Action1;
import rx.functions.Action2;

public final class GameDetailCallback implements Action1, Action2 {
    /**
     * The code never changes after construction, so each instance always routes to the same
     * handler pair.
     */
    public final int action;
    /**
     * Passed unchanged as the first argument to every handler this class calls.
     */
    public final GameDetailPresenter presenter;

    public GameDetailCallback(GameDetailPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object view, Object result) {
        // Codes 2 and 4 both mean a loaded GameState. Code 3 and every unlisted code are treated
        // as load errors, so result must then be a Throwable or the cast throws.
        switch (action) {
            case 2: {
                GameDetailPresenter.handleDetailLoaded(presenter, (IResultView) view, (GameState) result);
                break;
            }
            case 3: {
                GameDetailPresenter.handleDetailLoadError(presenter, (IResultView) view, ((Throwable) result));
                break;
            }
            case 4: {
                GameDetailPresenter.handleDetailLoaded(presenter, (IResultView) view, (GameState) result);
                break;
            }
            default: {
                GameDetailPresenter.handleDetailLoadError(presenter, (IResultView) view, ((Throwable) result));
            }
        }
    }

    @Override
    public final void call(Object arg) {
        // Code 0 is the upload success: Void has no instances, so the cast only succeeds when arg
        // is null. Any other code treats arg as a Throwable.
        switch (action) {
            case 0: {
                GameDetailPresenter.handleResultUploaded(presenter, (Void) arg);
                break;
            }
            default: {
                GameDetailPresenter.handleResultUploadError(presenter, (Throwable) arg);
            }
        }
    }
}
