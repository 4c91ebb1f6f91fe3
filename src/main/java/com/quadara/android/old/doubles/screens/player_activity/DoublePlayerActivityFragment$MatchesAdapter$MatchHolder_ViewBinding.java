/*
 * Fills a match row's views into a MatchHolder. ButterKnife.bind finds this class by the holder's
 * class name plus _ViewBinding and runs its constructor, which assigns the four TextViews and the
 * round ImageView from the row by id. onBindViewHolder then writes match data through these
 * fields.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublePlayerActivityFragment$MatchesAdapter$MatchHolder_ViewBinding implements Unbinder {

    public DoublePlayerActivityFragment$MatchesAdapter$MatchHolder_ViewBinding(DoublePlayerActivityFragment.MatchesAdapter.MatchHolder matchHolder, View view) {
        // Each lookup throws if the id is missing from the row layout or the view has another
        // type; the quoted string names the field in that error.
        matchHolder.txtTeam1 = Utils.findRequiredViewAsType(view, R.id.txt_team_1, "field 'txtTeam1'", TextView.class);
        matchHolder.txtTeam2 = Utils.castView(Utils.findRequiredView(view, R.id.txt_team_2, "field 'txtTeam2'"), R.id.txt_team_2, "field 'txtTeam2'", TextView.class);
        matchHolder.txtRound = Utils.castView(Utils.findRequiredView(view, R.id.textRound, "field 'txtRound'"), R.id.textRound, "field 'txtRound'", TextView.class);
        matchHolder.txtPoints = Utils.castView(Utils.findRequiredView(view, R.id.txt_result, "field 'txtPoints'"), R.id.txt_result, "field 'txtPoints'", TextView.class);
        matchHolder.imgRound = Utils.castView(Utils.findRequiredView(view, R.id.imgRound, "field 'imgRound'"), R.id.imgRound, "field 'imgRound'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
