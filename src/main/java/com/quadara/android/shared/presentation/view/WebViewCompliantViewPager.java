/*
 * A ViewPager subclass with the XML inflation constructor and a canScroll override that only
 * delegates to ViewPager.
 */
package com.quadara.android.shared.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WebViewCompliantViewPager extends ViewPager {

    public WebViewCompliantViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This makes canScroll public but returns exactly what ViewPager gives for the same view,
     * offset and point.
     */
    @Override
    public final boolean canScroll(final View v, final boolean checkV, final int dx, final int x, final int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }
}
