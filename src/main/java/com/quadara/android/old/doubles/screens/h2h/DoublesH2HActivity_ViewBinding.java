/*
 * Butter Knife binding for DoublesH2HActivity. It looks up the four player name views, the two win
 * counters, the match list and the layout, progress and error containers, and writes them into the
 * activity's package-visible fields. Each lookup is required, so an id missing from the layout
 * throws during binding. The typed lookups also fail when the view found is not a TextView or a
 * RecyclerView.
 */
package com.quadara.android.old.doubles.screens.h2h;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublesH2HActivity_ViewBinding implements Unbinder {
    public DoublesH2HActivity_ViewBinding(DoublesH2HActivity target, View source) {
        target.txtPlayer1 = Utils.findRequiredViewAsType(source, R.id.txt_player1, "field 'txtPlayer1'", TextView.class);
        target.txtPlayer2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player2, "field 'txtPlayer2'"), R.id.txt_player2, "field 'txtPlayer2'", TextView.class);
        target.txtPlayer3 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player3, "field 'txtPlayer3'"), R.id.txt_player3, "field 'txtPlayer3'", TextView.class);
        target.txtPlayer4 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player4, "field 'txtPlayer4'"), R.id.txt_player4, "field 'txtPlayer4'", TextView.class);
        target.txtTeam1Wins = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_1_wins, "field 'txtTeam1Wins'"), R.id.txt_team_1_wins, "field 'txtTeam1Wins'", TextView.class);
        target.txtTeam2Wins = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_2_wins, "field 'txtTeam2Wins'"), R.id.txt_team_2_wins, "field 'txtTeam2Wins'", TextView.class);
        // This is the list that onCreate then sets up with its layout manager, divider, adapter
        // and item click support.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.listMatches, "field 'recyclerView'"), R.id.listMatches, "field 'recyclerView'", RecyclerView.class);
        // layout, progress and error are bound as plain View because the activity only toggles
        // their visibility.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
        target.error = Utils.findRequiredView(source, R.id.textError, "field 'error'");
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
