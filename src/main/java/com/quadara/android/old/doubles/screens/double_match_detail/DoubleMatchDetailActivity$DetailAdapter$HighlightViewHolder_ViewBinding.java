package com.quadara.android.old.doubles.screens.double_match_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoubleMatchDetailActivity$DetailAdapter$HighlightViewHolder_ViewBinding implements Unbinder {
    /**
     * Fills a highlight group row's fields from its list_item_highlight_group view.
     */
    public DoubleMatchDetailActivity$DetailAdapter$HighlightViewHolder_ViewBinding(DoubleMatchDetailActivity.DetailAdapter.HighlightViewHolder target, View source) {
        target.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'mTxtGroupName'", TextView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_highlights, "field 'mLayoutInfo'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_group_title, "field 'mLayoutTitle'");
        target.mArrow = Utils.findRequiredView(source, R.id.img_arrow, "field 'mArrow'");
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
