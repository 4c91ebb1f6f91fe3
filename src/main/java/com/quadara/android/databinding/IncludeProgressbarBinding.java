package com.quadara.android.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * FragmentListEpoxyBinding.bind sets rootView and progress to the same FrameLayout.
 */
public final class IncludeProgressbarBinding {
  public final FrameLayout rootView;

  public final FrameLayout progress;

  public final TextView textRandom;

  public IncludeProgressbarBinding(FrameLayout rootView, FrameLayout progress,
      TextView textRandom) {
    this.rootView = rootView;
    this.progress = progress;
    this.textRandom = textRandom;
  }
}
