package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/activity_coaches_list.xml.
 */
public final class ActivityCoachesListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout rootLayout;
  public final TextView txtContactUs;
  public final FragmentListEpoxyBinding listContent;
  public final TextView txtEmpty;

  private ActivityCoachesListBinding(RelativeLayout rootView,
      RelativeLayout rootLayout,
      TextView txtContactUs,
      FragmentListEpoxyBinding listContent,
      TextView txtEmpty) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtContactUs = txtContactUs;
    this.listContent = listContent;
    this.txtEmpty = txtEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCoachesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCoachesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coaches_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoachesListBinding bind(View rootView) {
    return new ActivityCoachesListBinding((RelativeLayout) rootView,
        (RelativeLayout) rootView,
        (TextView) required(rootView, R.id.txtContactUs),
        FragmentListEpoxyBinding.bind(required(rootView, R.id.listContent)),
        (TextView) required(rootView, R.id.txt_empty));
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
