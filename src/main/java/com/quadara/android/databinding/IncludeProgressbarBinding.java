/*
 * Holds an included progress layout's root, its progress frame and its text view; it has no
 * factory of its own and is built by the caller, as FragmentListEpoxyBinding.bind does.
 */
package com.quadara.android.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IncludeProgressbarBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout progress;

  public final TextView textRandom;

  /**
   * progress under its layout id, progressBar.
   */
  public final FrameLayout progressBar;

  /**
   * rootView and progress may be the same view, as when FragmentListEpoxyBinding passes the
   * include's root for both.
   */
  public IncludeProgressbarBinding(FrameLayout rootView, FrameLayout progress,
      TextView textRandom) {
    this.rootView = rootView;
    this.progress = progress;
    this.textRandom = textRandom;
    this.progressBar = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
