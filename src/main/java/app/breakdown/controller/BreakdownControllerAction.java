/*
 * Routes clicks from the breakdown list to their effect, keyed by variant: 0 opens a tournament's
 * detail on the singles tab, 1 toggles the shown player in the user's players, and any other value
 * opens a match detail. The toggle shows a progress dialog and runs the add or remove request on a
 * new thread. It then updates the app-wide list through BreakDownResultAction and, on the main
 * thread, shows the toast through BreakDownToastAction, or on error only hides the dialog.
 */
package app.breakdown.controller;

import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownPresenter;
import com.quadara.android.old.liverankings.screens.breakdown.epoxy.BreakdownEpoxyController;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.shared.presentation.base.activity.BaseActivity;

import app.breakdown.BreakDownResultAction;
import app.breakdown.BreakDownToastAction;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class BreakdownControllerAction implements Action1 {
    public final int variant;
    /**
     * Expected to be the BreakDownActivity itself, since every branch casts it to that class.
     */
    public final BreakdownEpoxyController.ControllerActions controllerActions;

    public BreakdownControllerAction(BreakdownEpoxyController.ControllerActions controllerActions, int variant) {
        this.variant = variant;
        this.controllerActions = controllerActions;
    }

    @Override // rx.functions.Action1
    public final void call(Object value) {
        switch (variant) {
            case 0:
                int tournamentId = (Integer) value;
                BaseActivity activity = (BreakDownActivity) controllerActions;
                activity.startActivity(TournamentDetailActivity.createIntent(activity, new Tournament(tournamentId),
                        TournamentDetailActivity.Tab.SINGLES));
                return;
            case 1:
                boolean booleanValue = (Boolean) value;
                BreakDownPresenter presenter = (BreakDownPresenter) ((BreakDownActivity) controllerActions).presenterDelegate.getPresenter();
                // A player not yet in the list gets added, otherwise removed.
                boolean shouldAdd = !booleanValue;
                // The dialog opens only if a view is attached at this moment; both the success and
                // the error handler close it.
                presenter.viewIfExists().subscribe(view -> ((BreakDownActivity) view).showProgressDialog());
                if (shouldAdd) {
                    // Reads the player id from the stored breakdown, so this branch needs a
                    // breakdown already loaded; the request runs on a new thread and its result
                    // comes back on the main thread.
                    Observable observable = presenter.dataSource.addToMyPlayers(presenter.breakdownResponse.getMeta().getId())
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BreakDownResultAction(presenter, 1));
                    ((Observable) presenter.deliverLatestCache().call(observable))
                            .subscribe(presenter.split(new BreakDownToastAction(shouldAdd, 0), (view, error) -> ((BreakDownActivity) view).hideProgressDialog()));
                } else {
                    // Passes variant 2 to BreakDownResultAction, which takes its remove branch,
                    // and variant 1 to BreakDownToastAction, which casts the reply to
                    // RemovePlayerResponse.
                    Observable observable = presenter.dataSource.removeFromMyPlayers(presenter.breakdownResponse.getMeta().getId())
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new BreakDownResultAction(presenter, 2));
                    ((Observable) presenter.deliverLatestCache().call(observable))
                            .subscribe(presenter.split(new BreakDownToastAction(shouldAdd, 1), (view, error) -> ((BreakDownActivity) view).hideProgressDialog()));
                }
                return;
            default:
                int matchId = (Integer) value;
                BaseActivity matchActivity = (BreakDownActivity) controllerActions;
                matchActivity.startActivity(MatchDetailActivity.createIntent(matchActivity, matchId, false));
                return;
        }
    }
}
