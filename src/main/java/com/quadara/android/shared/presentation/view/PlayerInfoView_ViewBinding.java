/*
 * Assigns each PlayerInfoView field the child view with the matching id. It fails if a required
 * view is missing or has the wrong type, and unbind() clears those fields again.
 * ButterKnife.bind(this, this) in PlayerInfoView is what creates it.
 */
package com.quadara.android.shared.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class PlayerInfoView_ViewBinding implements Unbinder {
  private PlayerInfoView target;

  public PlayerInfoView_ViewBinding(PlayerInfoView target, View source) {
    this.target = target;
    // This single call does the lookup and the cast; the other fields do the same in two steps.
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.textPlayerName, "field 'txtPlayerName'", TextView.class);
    target.imgStar = Utils.castView(Utils.findRequiredView(source, R.id.imgStar, "field 'imgStar'"), R.id.imgStar, "field 'imgStar'", ImageView.class);
    target.txtCountry = Utils.castView(Utils.findRequiredView(source, R.id.textCountry, "field 'txtCountry'"), R.id.textCountry, "field 'txtCountry'", TextView.class);
    target.txtAge = Utils.castView(Utils.findRequiredView(source, R.id.textAge, "field 'txtAge'"), R.id.textAge, "field 'txtAge'", TextView.class);
    target.txtWinsLosses = Utils.castView(Utils.findRequiredView(source, R.id.textWinsLoses, "field 'txtWinsLosses'"), R.id.textWinsLoses, "field 'txtWinsLosses'", TextView.class);
    target.txtCurrentRank = Utils.castView(Utils.findRequiredView(source, R.id.textCurrentRank, "field 'txtCurrentRank'"), R.id.textCurrentRank, "field 'txtCurrentRank'", TextView.class);
  }

  /**
   * unbind() should run only once: a second call reads a null target and throws
   * NullPointerException at the first field write.
   */
  @Override
  public void unbind() {
    PlayerInfoView target = this.target;
    this.target = null;
    target.txtPlayerName = null;
    target.imgStar = null;
    target.txtCountry = null;
    target.txtAge = null;
    target.txtWinsLosses = null;
    target.txtCurrentRank = null;
  }
}
