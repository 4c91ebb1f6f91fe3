package com.quadara.android.statistics.presentation.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class HeaderView extends FrameLayout {

    /**
     * All three arguments go straight to FrameLayout; this is the only declared constructor.
     */
    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
