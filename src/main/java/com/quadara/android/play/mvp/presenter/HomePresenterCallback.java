/*
 * Forwards a home view and a download outcome to HomePresenter's static entry points, choosing the
 * success or error path by the integer code fixed at construction.
 */
package com.quadara.android.play.mvp.presenter;

import com.quadara.android.old.model.UserGameInfo;
import com.quadara.android.play.mvp.view.IHomeView;

import rx.functions.Action2;

public final class HomePresenterCallback implements Action2 {
    public final int action;
    /**
     * Presenter whose private handlers receive the forwarded view and value through the static
     * entry points.
     */
    public final HomePresenter presenter;

    public HomePresenterCallback(HomePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object view, Object result) {
        // Only code 0 is success. Every other code casts result to Throwable.
        switch (action) {
            case 0: {
                HomePresenter.onInfoDownloaded(presenter, ((IHomeView) view), ((UserGameInfo) result));
                return;
            }
            default: {
                HomePresenter.onDownloadError(presenter, ((IHomeView) view), ((Throwable) result));
            }
        }
    }
}
