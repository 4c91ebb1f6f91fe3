/*
 * Completes a favourite toggle for one player of the team. It closes the progress dialog, sets the
 * star of the first or second player slot, flags the app instance as ready and updates the app's
 * list of favourite players. The second argument passed to call is never read.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.model.response.TeamActivityResponse;

import rx.functions.Action2;

public final class StarToggleHandler implements Action2<ITeamDetailView, Object> {
    public final boolean firstPlayer;
    public final TeamActivityResponse.Player player;
    public final int playerId;
    // 0 removes the player from the favourites, anything else adds it
    public final int type;

    /**
     * playerId is kept apart from player and becomes the id of the MyPlayer entry; player supplies
     * only the first and last names.
     */
    public StarToggleHandler(final boolean firstPlayer, final TeamActivityResponse.Player player, final int playerId, final int type) {
        this.type = type;
        this.firstPlayer = firstPlayer;
        this.player = player;
        this.playerId = playerId;
    }

    @Override
    public void call(final ITeamDetailView view, final Object o) {
        switch (this.type) {
            default: {
                ((TeamDetailActivity) view).hideProgressDialog();
                // firstPlayer picks which star image changes: true gives imgStar1, false gives
                // imgStar2.
                if (this.firstPlayer) {
                    ((TeamDetailActivity) view).imgStar1.setImageResource(R.drawable.icon_star_on);
                } else {
                    ((TeamDetailActivity) view).imgStar2.setImageResource(R.drawable.icon_star_on);
                }
                App.Companion.getInstance().setReady(true);
                final MyPlayer myPlayer = new MyPlayer();
                myPlayer.setFirst_name(this.player.getFirst());
                myPlayer.setLast_name(this.player.getLast());
                myPlayer.setPlayer_id(this.playerId);
                App.Companion.getInstance().getPlayerIds().add(myPlayer);
                break;
            }
            case 0: {
                ((TeamDetailActivity) view).hideProgressDialog();
                if (this.firstPlayer) {
                    ((TeamDetailActivity) view).imgStar1.setImageResource(R.drawable.icon_star_off);
                } else {
                    ((TeamDetailActivity) view).imgStar2.setImageResource(R.drawable.icon_star_off);
                }
                App.Companion.getInstance().setReady(true);
                // A new MyPlayer is built with the same three fields as in the add branch.
                // Collection removal goes by equals, so the stored entry is removed only when
                // MyPlayer equality matches on those values.
                final MyPlayer myPlayer2 = new MyPlayer();
                myPlayer2.setFirst_name(this.player.getFirst());
                myPlayer2.setLast_name(this.player.getLast());
                myPlayer2.setPlayer_id(this.playerId);
                App.Companion.getInstance().getPlayerIds().remove(myPlayer2);
                break;
            }
        }
    }
}
