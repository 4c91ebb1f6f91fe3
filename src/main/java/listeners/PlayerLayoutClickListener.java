package listeners;

import android.view.View;

import com.quadara.android.App;
import com.quadara.android.old.dialog.SubscriptionExpiredDialogFragment;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityFragment;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerCallbacks;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerViewAction;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The doubles player header: a tap follows the player, or unfollows one already followed, as the
 * singles player screen's star does. Without a subscription only the expiry dialog is shown.
 */
public final class PlayerLayoutClickListener implements View.OnClickListener {
    public final DoublePlayerActivityFragment fragment;

    public PlayerLayoutClickListener(DoublePlayerActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseMenuActivity activity = (BaseMenuActivity) fragment.getActivity();
        if (!activity.hasUserSubscription()) {
            new SubscriptionExpiredDialogFragment().show(activity.getSupportFragmentManager(), SubscriptionExpiredDialogFragment.class.getName());
            return;
        }
        DoublePlayerActivityPresenter presenter = fragment.getPresenter();
        // The progress dialog is hidden again by the reply (kind 5 removed, any other kind added)
        // or by the error action (kind 7).
        presenter.viewIfExists().subscribe(new DoublePlayerViewAction(6));
        if (App.Companion.getInstance().hasPlayer(presenter.playerId)) {
            presenter.dataSource.removeFromMyPlayers(presenter.playerId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .compose(presenter.<Object>deliverFirst())
                    .subscribe(presenter.split(new DoublePlayerCallbacks(presenter, 5), new DoublePlayerViewAction(7)));
        } else {
            presenter.dataSource.addToMyPlayers(presenter.playerId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .compose(presenter.<Object>deliverFirst())
                    .subscribe(presenter.split(new DoublePlayerCallbacks(presenter, 3), new DoublePlayerViewAction(7)));
        }
    }
}
