/*
 * Inflates the coach detail layout and holds its container, label and web view, plus two views set
 * after construction. inflate inflates without a parent, casts the root to RelativeLayout and
 * fills every field by id lookup.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadara.android.R;

/**
 * The root layout is kept for getRoot(); inflate() also looks up txtContactUs and layoutProgress.
 */
public final class ActivityCoachDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout container;

  public final TextView label;

  public final WebView webView;

  /**
   * Set by inflate after the constructor, so a binding built directly leaves this and
   * layoutProgress null; findViewById also yields null when the layout lacks the id.
   */
  public TextView txtContactUs;

  public FrameLayout layoutProgress;

  public ActivityCoachDetailBinding(RelativeLayout rootView,
      FrameLayout container, TextView label, WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCoachDetailBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and its XML layout params are not
    // applied until the caller attaches it.
    View root = inflater.inflate(R.layout.activity_coach_detail, null, false);
    // Throws ClassCastException if the layout's root is not a RelativeLayout; each lookup result
    // is cast to its parameter type.
    ActivityCoachDetailBinding binding = new ActivityCoachDetailBinding((RelativeLayout) root,
        root.findViewById(R.id.container), root.findViewById(R.id.label), root.findViewById(R.id.webView));
    binding.txtContactUs = root.findViewById(R.id.txtContactUs);
    binding.layoutProgress = root.findViewById(R.id.layoutProgress);
    return binding;
  }
}
