/*
 * ButterKnife binder for TournamentModel: the constructor finds the four TextViews in the row view
 * by id and assigns them to the model's fields. Each lookup throws, naming the field, if the view
 * is missing or is not a TextView.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class TournamentModel_ViewBinding implements Unbinder {
  public TournamentModel_ViewBinding(TournamentModel target, View source) {
    // findRequiredViewAsType does the lookup and the cast in one call; the other three fields do
    // the same in two steps.
    target.txtWtd = Utils.findRequiredViewAsType(source, R.id.txt_wtd, "field 'txtWtd'", TextView.class);
    target.txtTournament = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_tournament, "field 'txtTournament'"), R.id.txt_tournament, "field 'txtTournament'", TextView.class);
    target.txtRound = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_round, "field 'txtRound'"), R.id.txt_round, "field 'txtRound'", TextView.class);
    target.txtPoints = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    // The constructor keeps no reference to the target, so there is nothing to clear.
  }
}
