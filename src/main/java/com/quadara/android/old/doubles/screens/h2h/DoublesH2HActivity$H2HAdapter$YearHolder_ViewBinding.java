package com.quadara.android.old.doubles.screens.h2h;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublesH2HActivity$H2HAdapter$YearHolder_ViewBinding implements Unbinder {
    /**
     * Fills YearHolder.txtYear from the textYear view inside source.
     */
    public DoublesH2HActivity$H2HAdapter$YearHolder_ViewBinding(DoublesH2HActivity.H2HAdapter.YearHolder target, View source) {
        target.txtYear = Utils.findRequiredViewAsType(source, R.id.textYear, "field 'txtYear'", TextView.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
