/*
 * Inflates the coaches list layout without a parent, binding the nested list content, an
 * empty-state text and a contact text set after construction.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadara.android.R;

public final class ActivityCoachesListBinding implements ViewBinding {
  public final FragmentListEpoxyBinding listContent;

  public final RelativeLayout rootLayout;

  public final TextView txtEmpty;

  /**
   * Assigned only in inflate; null if the layout lacks txtContactUs.
   */
  public TextView txtContactUs;

  public ActivityCoachesListBinding(RelativeLayout rootLayout,
      FragmentListEpoxyBinding listContent, TextView txtEmpty) {
    this.listContent = listContent;
    this.rootLayout = rootLayout;
    this.txtEmpty = txtEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivityCoachesListBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_coaches_list, null, false);
    // The included list content goes through FragmentListEpoxyBinding.bind, which throws
    // NullPointerException naming the first required view it lacks, so inflate can fail even when
    // the root cast succeeds.
    ActivityCoachesListBinding binding = new ActivityCoachesListBinding((RelativeLayout) root,
        FragmentListEpoxyBinding.bind(root.findViewById(R.id.listContent)), root.findViewById(R.id.txt_empty));
    binding.txtContactUs = root.findViewById(R.id.txtContactUs);
    return binding;
  }
}
