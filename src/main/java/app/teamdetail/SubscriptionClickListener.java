/*
 * Guards the team detail screen's favourite-player toggle behind a subscription check. Users
 * without a subscription get the expired-subscription dialog, while subscribers reach the
 * presenter's toggleFavoritePlayer. Variant 0 passes true and any other value passes false; what
 * that argument selects is decided by the presenter.
 */
package app.teamdetail;

import android.view.View;

import com.quadara.android.old.dialog.SubscriptionExpiredDialogFragment;
import com.quadara.android.old.doubles.screens.team_detail.TeamDetailActivity;
import com.quadara.android.old.doubles.screens.team_detail.TeamDetailPresenter;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int variant;
    public final TeamDetailActivity activity;

    public SubscriptionClickListener(TeamDetailActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        TeamDetailActivity teamDetailActivity = this.activity;
        // Only subscribers reach the presenter; everyone else sees the expired-subscription dialog.
        switch (variant) {
            case 0:
                int noValue = TeamDetailActivity.NO_VALUE;
                // The subscription is checked on every click, so a subscription that lapses while
                // the screen is open takes effect on the next tap.
                if (!teamDetailActivity.hasUserSubscription()) {
                    // The dialog is tagged in the fragment manager with its own class name.
                    new SubscriptionExpiredDialogFragment()
                            .show(teamDetailActivity.getSupportFragmentManager(), SubscriptionExpiredDialogFragment.class.getName());
                } else {
                    ((TeamDetailPresenter) teamDetailActivity.presenterDelegate.getPresenter()).toggleFavoritePlayer(true);
                }
                return;
            default:
                int noValue2 = TeamDetailActivity.NO_VALUE;
                if (!teamDetailActivity.hasUserSubscription()) {
                    new SubscriptionExpiredDialogFragment()
                            .show(teamDetailActivity.getSupportFragmentManager(), SubscriptionExpiredDialogFragment.class.getName());
                } else {
                    ((TeamDetailPresenter) teamDetailActivity.presenterDelegate.getPresenter()).toggleFavoritePlayer(false);
                }
                return;
        }
    }
}
