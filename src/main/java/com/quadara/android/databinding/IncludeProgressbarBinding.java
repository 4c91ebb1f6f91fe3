package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/include_progressbar.xml.
 */
public final class IncludeProgressbarBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout progressBar;
  public final TextView textRandom;
  public final LayoutNoConnectionBinding layoutConnectionError;

  private IncludeProgressbarBinding(FrameLayout rootView,
      FrameLayout progressBar,
      TextView textRandom,
      LayoutNoConnectionBinding layoutConnectionError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textRandom = textRandom;
    this.layoutConnectionError = layoutConnectionError;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IncludeProgressbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeProgressbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeProgressbarBinding bind(View rootView) {
    return new IncludeProgressbarBinding((FrameLayout) rootView,
        (FrameLayout) rootView,
        (TextView) required(rootView, R.id.textRandom),
        LayoutNoConnectionBinding.bind(required(rootView, R.id.layoutConnectionError)));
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
