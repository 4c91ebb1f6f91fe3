/*
 * Binds the year header holder's single text view by id, and on unbind drops that reference so the
 * holder no longer holds the row's view.
 */
package com.quadara.android.head2head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublesH2HExtendedActivity$H2HAdapter$YearHolder_ViewBinding implements Unbinder {
  private DoublesH2HExtendedActivity.H2HAdapter.YearHolder target;

  public DoublesH2HExtendedActivity$H2HAdapter$YearHolder_ViewBinding(DoublesH2HExtendedActivity.H2HAdapter.YearHolder target,
      View source) {
    this.target = target;
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.textYear, "field 'txtYear'", TextView.class);
  }

  @Override
  public void unbind() {
    DoublesH2HExtendedActivity.H2HAdapter.YearHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtYear = null;
  }
}
