package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/fragment_schedule.xml.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutDaySwitcher;
  public final Button btnPrevious;
  public final TextView txtCurrentDay;
  public final Button btnNext;
  public final FragmentListEpoxyBinding layoutEpoxyList;

  private FragmentScheduleBinding(LinearLayout rootView,
      LinearLayout layoutDaySwitcher,
      Button btnPrevious,
      TextView txtCurrentDay,
      Button btnNext,
      FragmentListEpoxyBinding layoutEpoxyList) {
    this.rootView = rootView;
    this.layoutDaySwitcher = layoutDaySwitcher;
    this.btnPrevious = btnPrevious;
    this.txtCurrentDay = txtCurrentDay;
    this.btnNext = btnNext;
    this.layoutEpoxyList = layoutEpoxyList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScheduleBinding bind(View rootView) {
    return new FragmentScheduleBinding((LinearLayout) rootView,
        (LinearLayout) required(rootView, R.id.layoutDaySwitcher),
        (Button) required(rootView, R.id.btnPrevious),
        (TextView) required(rootView, R.id.txtCurrentDay),
        (Button) required(rootView, R.id.btnNext),
        FragmentListEpoxyBinding.bind(required(rootView, R.id.layoutEpoxyList)));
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
