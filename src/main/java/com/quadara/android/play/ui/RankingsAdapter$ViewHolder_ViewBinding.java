/*
 * Looks up the rank, nick, date, points and time TextViews of a RankingsAdapter row under source
 * and assigns them to the ViewHolder, then nulls them in unbind. Each lookup is required, so an
 * item layout missing one of these ids fails when the row is created, with the quoted field name
 * in the message.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class RankingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingsAdapter.ViewHolder target;

  public RankingsAdapter$ViewHolder_ViewBinding(RankingsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.txtNick = Utils.castView(Utils.findRequiredView(source, R.id.txt_nick, "field 'txtNick'"), R.id.txt_nick, "field 'txtNick'", TextView.class);
    target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate'"), R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPoints = Utils.castView(Utils.findRequiredView(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingsAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag; a repeated unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRank = null;
    target.txtNick = null;
    target.txtDate = null;
    target.txtPoints = null;
    target.txtTime = null;
  }
}
