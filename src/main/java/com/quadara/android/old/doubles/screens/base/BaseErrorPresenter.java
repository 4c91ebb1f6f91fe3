/*
 * Base presenter for error-aware screens; handleError is final, so each subclass reports failures
 * the same way, through the view that viewIfExists emits.
 */
package com.quadara.android.old.doubles.screens.base;

import com.quadara.android.old.model.response.ErrorResponse;
import com.quadara.android.play.mvp.presenter.BasePresenter;

import callbacks.PresenterCallback;

public class BaseErrorPresenter<V extends IBaseView> extends BasePresenter<V> {
    public static final int DEFAULT_CODE = 0;

    /**
     * Empty default; DoublesH2HPresenter overrides it to start its request.
     */
    public void loadData() {

    }

    public final void handleError(Throwable error) {
        if (error instanceof ErrorResponse) {
            viewIfExists().subscribe(view -> view.showErrorResponse((ErrorResponse) error));
        } else {
            // Any other throwable, null included, since instanceof is false for null, becomes a
            // showMessage call with a PresenterCallback holding this presenter and code 0.
            viewIfExists().subscribe(view -> view.showMessage(new PresenterCallback(this, 0)));
        }
    }
}
