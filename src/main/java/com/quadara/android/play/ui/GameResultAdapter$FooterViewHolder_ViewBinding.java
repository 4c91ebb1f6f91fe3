/*
 * Fills FooterViewHolder's txtDate from the footer row view and clears it again in unbind.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class GameResultAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private GameResultAdapter.FooterViewHolder target;

  /**
   * txtDate must exist and be a TextView, or the lookup fails.
   */
  @UiThread
  public GameResultAdapter$FooterViewHolder_ViewBinding(GameResultAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
  }
}
