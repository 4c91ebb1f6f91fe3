package com.quadara.android.databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The root layout is not stored; only container, label and webView are kept.
 */
public final class ActivityCoachDetailBinding {
  public final FrameLayout container;

  public final TextView label;

  public final WebView webView;

  public ActivityCoachDetailBinding(RelativeLayout rootView,
      FrameLayout container, TextView label, WebView webView) {
    this.container = container;
    this.label = label;
    this.webView = webView;
  }
}
