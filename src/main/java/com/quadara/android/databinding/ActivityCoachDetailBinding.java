package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/activity_coach_detail.xml.
 */
public final class ActivityCoachDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView txtContactUs;
  public final FrameLayout container;
  public final WebView webView;
  public final TextView label;
  public final FrameLayout layoutProgress;

  private ActivityCoachDetailBinding(RelativeLayout rootView,
      TextView txtContactUs,
      FrameLayout container,
      WebView webView,
      TextView label,
      FrameLayout layoutProgress) {
    this.rootView = rootView;
    this.txtContactUs = txtContactUs;
    this.container = container;
    this.webView = webView;
    this.label = label;
    this.layoutProgress = layoutProgress;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCoachDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCoachDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoachDetailBinding bind(View rootView) {
    return new ActivityCoachDetailBinding((RelativeLayout) rootView,
        (TextView) required(rootView, R.id.txtContactUs),
        (FrameLayout) required(rootView, R.id.container),
        (WebView) required(rootView, R.id.webView),
        (TextView) required(rootView, R.id.label),
        (FrameLayout) required(rootView, R.id.layoutProgress));
  }

  /**
   * Throws NullPointerException naming the view the layout lacks.
   */
  private static View required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
