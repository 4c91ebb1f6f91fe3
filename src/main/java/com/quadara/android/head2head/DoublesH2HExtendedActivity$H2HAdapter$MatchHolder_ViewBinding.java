/*
 * Wires a match row holder to its inflated row: the constructor looks up six child views by id and
 * stores them in the holder's fields, and unbind later clears them. Binding must happen once per
 * holder before any field is read, and unbind can run only once.
 */
package com.quadara.android.head2head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublesH2HExtendedActivity$H2HAdapter$MatchHolder_ViewBinding implements Unbinder {
  private DoublesH2HExtendedActivity.H2HAdapter.MatchHolder target;

  public DoublesH2HExtendedActivity$H2HAdapter$MatchHolder_ViewBinding(DoublesH2HExtendedActivity.H2HAdapter.MatchHolder target, View source) {
    this.target = target;
    // Each lookup throws with a message naming the field when the id is absent from the row or the
    // view has another type, so a layout change shows up at bind time rather than as a later null.
    target.imgPin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'imgPin'", ImageView.class);
    target.txtRound = Utils.castView(Utils.findRequiredView(source, R.id.txt_round, "field 'txtRound'"), R.id.txt_round, "field 'txtRound'", TextView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTeam1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_1, "field 'txtTeam1'"), R.id.txt_team_1, "field 'txtTeam1'", TextView.class);
    target.txtTeam2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_2, "field 'txtTeam2'"), R.id.txt_team_2, "field 'txtTeam2'", TextView.class);
    target.txtPoints = Utils.castView(Utils.findRequiredView(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    DoublesH2HExtendedActivity.H2HAdapter.MatchHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPin = null;
    target.txtRound = null;
    target.txtTitle = null;
    target.txtTeam1 = null;
    target.txtTeam2 = null;
    target.txtPoints = null;
  }
}
