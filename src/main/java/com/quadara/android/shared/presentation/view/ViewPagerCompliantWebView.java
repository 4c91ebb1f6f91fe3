/*
 * A WebView subclass that adds only the constructor used when inflating from XML and changes no
 * behaviour.
 */
package com.quadara.android.shared.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ViewPagerCompliantWebView extends WebView {

    public ViewPagerCompliantWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
