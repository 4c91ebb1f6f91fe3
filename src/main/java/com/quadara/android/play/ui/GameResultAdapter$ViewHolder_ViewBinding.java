/*
 * Fills the three TextViews of a match row in GameResultAdapter's ViewHolder, and unbind clears
 * them again.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class GameResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameResultAdapter.ViewHolder target;

  @UiThread
  public GameResultAdapter$ViewHolder_ViewBinding(GameResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must be present in the row and be a TextView, or construction fails.
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result_round, "field 'txtResult'", TextView.class);
    target.txtTournamentInfo = Utils.castView(Utils.findRequiredView(source, R.id.txt_tournament_info, "field 'txtTournamentInfo'"), R.id.txt_tournament_info, "field 'txtTournamentInfo'", TextView.class);
    target.txtGameResult = Utils.castView(Utils.findRequiredView(source, R.id.txt_game_result, "field 'txtGameResult'"), R.id.txt_game_result, "field 'txtGameResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtResult = null;
    target.txtTournamentInfo = null;
    target.txtGameResult = null;
  }
}
