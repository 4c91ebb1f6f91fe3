/*
 * View contract driven by BaseErrorPresenter.handleError, with one method for each of its two
 * error branches.
 */
package com.quadara.android.old.doubles.screens.base;

import com.quadara.android.old.model.response.ErrorResponse;

import callbacks.PresenterCallback;

public interface IBaseView {
    void showMessage(PresenterCallback callback);
    void showErrorResponse(ErrorResponse error);
}
