package com.quadara.android.head2head;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * Fills only txtYear, from the textYear view in the header row.
 */
public class DoublesH2HExtendedActivity$H2HAdapter$YearHolder_ViewBinding implements Unbinder {
  public DoublesH2HExtendedActivity$H2HAdapter$YearHolder_ViewBinding(DoublesH2HExtendedActivity.H2HAdapter.YearHolder target,
      View source) {
    target.txtYear = Utils.c(source, R.id.textYear, "field 'txtYear'", TextView.class);
  }
}
