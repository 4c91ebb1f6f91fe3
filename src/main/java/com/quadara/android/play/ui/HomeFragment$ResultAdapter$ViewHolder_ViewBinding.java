/*
 * Wires the five TextViews of a HomeFragment result row ViewHolder to their views under source,
 * and releases them again in unbind. The constructor looks up each id as required, so a row layout
 * lacking one fails at construction with the quoted field name in the message; unbind then nulls
 * the fields once.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class HomeFragment$ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.ResultAdapter.ViewHolder target;

  public HomeFragment$ResultAdapter$ViewHolder_ViewBinding(HomeFragment.ResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtPosition'", TextView.class);
    target.txtName = Utils.castView(Utils.findRequiredView(source, R.id.txt_nick, "field 'txtName'"), R.id.txt_nick, "field 'txtName'", TextView.class);
    target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate'"), R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPoints = Utils.castView(Utils.findRequiredView(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.ResultAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosition = null;
    target.txtName = null;
    target.txtDate = null;
    target.txtPoints = null;
    target.txtTime = null;
  }
}
