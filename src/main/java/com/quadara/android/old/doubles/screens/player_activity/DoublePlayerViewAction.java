/*
 * Makes small view changes chosen by kind. The one-argument call shows or hides the content layout
 * and bottom bar, the progress indicator or the progress dialog. The two-argument call closes the
 * progress dialog on an error for every kind. For kind 4, apply builds a stream that emits the
 * view each time the fragment becomes visible.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;

import rx.functions.Action1;
import rx.functions.Action2;

public final class DoublePlayerViewAction implements Action1<IDoublePlayerActivityView>, Action2<IDoublePlayerActivityView, Throwable> {
    public final int kind;

    public DoublePlayerViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call(IDoublePlayerActivityView updateView, Throwable err) {
        switch (kind) {
            case 7:
                ((DoublePlayerActivityFragment) updateView).toggleProgressDialog(false);
                return;
            default:
                ((DoublePlayerActivityFragment) updateView).toggleProgressDialog(false);
                return;
        }
    }

    @Override
    public final void call(IDoublePlayerActivityView view) {
        // Kind 0 hides the content, 3 shows it, 1 starts progress, 2 and 5 stop it, and any other
        // kind opens the progress dialog.
        switch (kind) {
            case 0:
                ((DoublePlayerActivityFragment) view).layout.setVisibility(View.GONE);
                ((DoublePlayerActivityFragment) view).bottomBar.setVisibility(View.GONE);
                return;
            case 5:
                ((DoublePlayerActivityFragment) view).showProgress(false);
                return;
            case 2:
                ((DoublePlayerActivityFragment) view).showProgress(false);
                return;
            case 3:
                ((DoublePlayerActivityFragment) view).layout.setVisibility(View.VISIBLE);
                ((DoublePlayerActivityFragment) view).bottomBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((DoublePlayerActivityFragment) view).showProgress(true);
                return;
            default:
                ((DoublePlayerActivityFragment) view).toggleProgressDialog(true);
                return;
        }
    }

    @SuppressWarnings("unchecked")
    public final <R> R apply(Object view) {
        switch (kind) {
            case 4:
                IDoublePlayerActivityView view2 = (IDoublePlayerActivityView) view;
                // The filter uses the default branch, which returns the flag itself, so only true
                // passes; the map then swaps it for the view. YearInfoAction flatMaps this, so the
                // spinner setup reruns on each true value.
                return (R) ((DoublePlayerActivityFragment) view2).userVisibleSubject.filter(new DoublePlayerViewAction(9)::<Boolean>apply).map(new PlayerActivityClickHandler(view2)::apply);
            default:
                // Passes the visibility flag through unchanged
                return (R) (Boolean) view;
        }
    }
}
