/*
 * A FrameLayout with only the three-argument constructor, which passes the context, attributes and
 * default style attribute straight to the superclass.
 */
package com.quadara.android.livescores.presentation.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PoweredByFooterView extends FrameLayout {

    public PoweredByFooterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
