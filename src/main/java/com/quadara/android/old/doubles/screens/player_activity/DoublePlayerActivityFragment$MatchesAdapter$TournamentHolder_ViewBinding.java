/*
 * Assigns the three text fields of a tournament header row from its view by id, run when
 * TournamentHolder's constructor calls ButterKnife.bind. A missing or mistyped view makes the
 * lookup throw, so the header layout must contain all three ids.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublePlayerActivityFragment$MatchesAdapter$TournamentHolder_ViewBinding implements Unbinder {
    public DoublePlayerActivityFragment$MatchesAdapter$TournamentHolder_ViewBinding(DoublePlayerActivityFragment.MatchesAdapter.TournamentHolder holder, View view) {
        holder.txtTournamentInfo = Utils.findRequiredViewAsType(view, R.id.txt_tournament_info, "field 'txtTournamentInfo'", TextView.class);
        holder.txtSubtitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_subtitle, "field 'txtSubtitle'"), R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
        // txt_points must exist in the layout even though onBindViewHolder may hide it.
        holder.txtPoints = Utils.castView(Utils.findRequiredView(view, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
