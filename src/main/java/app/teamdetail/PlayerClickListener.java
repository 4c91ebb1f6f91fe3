package app.teamdetail;

import android.view.View;

import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.doubles.screens.team_detail.TeamDetailActivity;
import com.quadara.android.old.model.response.TeamActivityResponse;

/**
 * Handles clicks on one player row. The player is fixed at construction, so a row reused for
 * another player needs a new listener.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int variant;
    public final TeamDetailActivity activity;
    public final TeamActivityResponse.Player player;

    public PlayerClickListener(TeamDetailActivity activity, TeamActivityResponse.Player player, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The player is only read on click. A null player fails there with a NullPointerException
        // from getId(), not in the constructor.
        // Both variants open the player's activity screen.
        switch (variant) {
            case 0:
                activity.startActivity(PlayerActivityActivityNew.createIntent(activity, player.getId(), true));
                return;
            default:
                activity.startActivity(PlayerActivityActivityNew.createIntent(activity, player.getId(), true));
                return;
        }
    }
}
