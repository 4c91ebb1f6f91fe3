/*
 * Binds the head-to-head screen's views. The constructor finds each required view under the given
 * root by id and assigns it to the activity's field, casting it to TextView or RecyclerView where
 * the field needs that type. unbind clears every field it set, so the activity stops referencing
 * the views.
 */
package com.quadara.android.head2head;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublesH2HExtendedActivity_ViewBinding implements Unbinder {
  private DoublesH2HExtendedActivity target;

  public DoublesH2HExtendedActivity_ViewBinding(DoublesH2HExtendedActivity target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type throws at bind time with a message naming the
    // field.
    target.txtPlayer1 = Utils.findRequiredViewAsType(source, R.id.txt_player1, "field 'txtPlayer1'", TextView.class);
    target.txtPlayer2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player2, "field 'txtPlayer2'"), R.id.txt_player2, "field 'txtPlayer2'", TextView.class);
    target.txtPlayer3 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player3, "field 'txtPlayer3'"), R.id.txt_player3, "field 'txtPlayer3'", TextView.class);
    target.txtPlayer4 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player4, "field 'txtPlayer4'"), R.id.txt_player4, "field 'txtPlayer4'", TextView.class);
    target.txtTeam1Wins = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_1_wins, "field 'txtTeam1Wins'"), R.id.txt_team_1_wins, "field 'txtTeam1Wins'", TextView.class);
    target.txtTeam2Wins = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_2_wins, "field 'txtTeam2Wins'"), R.id.txt_team_2_wins, "field 'txtTeam2Wins'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.listMatches, "field 'recyclerView'"), R.id.listMatches, "field 'recyclerView'", RecyclerView.class);
    // layout and progress are plain View fields, so they are only looked up, with no cast.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.error = Utils.castView(Utils.findRequiredView(source, R.id.textError, "field 'error'"), R.id.textError, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    DoublesH2HExtendedActivity target = this.target;
    // target is nulled first, so calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPlayer1 = null;
    target.txtPlayer2 = null;
    target.txtPlayer3 = null;
    target.txtPlayer4 = null;
    target.txtTeam1Wins = null;
    target.txtTeam2Wins = null;
    target.recyclerView = null;
    target.layout = null;
    target.progress = null;
    target.error = null;
  }
}
