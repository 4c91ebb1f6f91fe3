/*
 * Epoxy model that shows a single heading string: bind copies the public text field into a
 * TextView inflated from the breakdown title layout.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.quadara.android.R;

public abstract class TitleModel extends EpoxyModel<TextView> {
    public String text;

    @Override
    public final void bind(TextView txtTitle) {
        txtTitle.setText(text);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_breakdown_title;
    }
}
