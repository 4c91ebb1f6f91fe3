package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class TotalModel_ViewBinding implements Unbinder {
  /**
   * Writes TotalModel's package-private view fields directly, so this class has to share that
   * package.
   */
  public TotalModel_ViewBinding(TotalModel target, View source) {
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The constructor keeps no reference to the target, so there is nothing to clear.
  }
}
