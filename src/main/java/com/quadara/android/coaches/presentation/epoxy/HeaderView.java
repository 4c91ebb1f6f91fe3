/*
 * FrameLayout whose one constructor passes context, attributes and default style attribute
 * straight to the superclass, adding no behavior.
 */
package com.quadara.android.coaches.presentation.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class HeaderView extends FrameLayout {
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
