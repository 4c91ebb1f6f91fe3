package com.quadara.android.head2head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * Fills each MatchHolder field from the row view by id. The quoted label names the field an id
 * fills, so rename both together.
 */
public class DoublesH2HExtendedActivity$H2HAdapter$MatchHolder_ViewBinding implements Unbinder {
  public DoublesH2HExtendedActivity$H2HAdapter$MatchHolder_ViewBinding(DoublesH2HExtendedActivity.H2HAdapter.MatchHolder target, View source) {
    target.imgPin = Utils.c(source, R.id.img_pin, "field 'imgPin'", ImageView.class);
    // Each typed field takes its view id twice, once per call, and both must be the same id.
    target.txtRound = Utils.a(Utils.b(source, R.id.txt_round, "field 'txtRound'"), R.id.txt_round, "field 'txtRound'", TextView.class);
    target.txtTitle = Utils.a(Utils.b(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTeam1 = Utils.a(Utils.b(source, R.id.txt_team_1, "field 'txtTeam1'"), R.id.txt_team_1, "field 'txtTeam1'", TextView.class);
    target.txtTeam2 = Utils.a(Utils.b(source, R.id.txt_team_2, "field 'txtTeam2'"), R.id.txt_team_2, "field 'txtTeam2'", TextView.class);
    target.txtPoints = Utils.a(Utils.b(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
  }
}
