package com.quadara.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * This binding keeps its root RelativeLayout, exposed as rootLayout.
 */
public final class ActivityCoachesListBinding {
  public final FragmentListEpoxyBinding listContent;

  public final RelativeLayout rootLayout;

  public final TextView txtEmpty;

  public ActivityCoachesListBinding(RelativeLayout rootLayout,
      FragmentListEpoxyBinding listContent, TextView txtEmpty) {
    this.listContent = listContent;
    this.rootLayout = rootLayout;
    this.txtEmpty = txtEmpty;
  }
}
