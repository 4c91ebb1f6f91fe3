/*
 * Maps a numeric type to one visibility change on the team detail screen, so one class can serve
 * as several RxJava callbacks. As a one-argument action it shows or hides the progress indicator
 * or the content. Any type outside 0 to 5 opens a progress dialog. As a two-argument action, given
 * a view and an error, it closes that dialog whatever the type.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import rx.functions.Action1;
import rx.functions.Action2;

public final class ProgressCallback implements Action1<ITeamDetailView>, Action2<ITeamDetailView, Throwable> {

    // Selects which view update this callback performs
    public final int type;

    public ProgressCallback(final int type) {
        this.type = type;
    }

    @Override
    public void call(final ITeamDetailView view) {
        // Each branch casts the view to TeamDetailActivity, so any other ITeamDetailView
        // implementation throws ClassCastException.
        switch (this.type) {
            case 0: {
                ((TeamDetailActivity) view).showProgress(true);
                break;
            }
            case 1: {
                ((TeamDetailActivity) view).setContentVisible(false);
                break;
            }
            case 2: {
                ((TeamDetailActivity) view).showProgress(false);
                break;
            }
            case 3: {
                ((TeamDetailActivity) view).setContentVisible(false);
                break;
            }
            case 4: {
                ((TeamDetailActivity) view).setContentVisible(true);
                break;
            }
            case 5: {
                ((TeamDetailActivity) view).showProgress(false);
                break;
            }
            default: {
                ((TeamDetailActivity) view).showProgressDialog();
                break;
            }
        }
    }

    @Override
    public void call(final ITeamDetailView view, final Throwable throwable) {
        switch (this.type) {
            case 7: {
                ((TeamDetailActivity) view).hideProgressDialog();
                break;
            }
            default: {
                ((TeamDetailActivity) view).hideProgressDialog();
                break;
            }
        }
    }
}
