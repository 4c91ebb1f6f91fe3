/*
 * Binds the schedule fragment's day switcher (previous button, current-day text, next button) and
 * its embedded epoxy list to typed fields, from a view that is already inflated.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadara.android.R;

/**
 * Views of fragment_schedule that the callers use, looked up by id in the bound root.
 */
public final class FragmentScheduleBinding {
  public final LinearLayout layoutDaySwitcher;
  public final Button btnPrevious;
  public final TextView txtCurrentDay;
  public final Button btnNext;
  public final FragmentListEpoxyBinding layoutEpoxyList;

  private FragmentScheduleBinding(View view) {
    layoutDaySwitcher = view.findViewById(R.id.layoutDaySwitcher);
    btnPrevious = view.findViewById(R.id.btnPrevious);
    txtCurrentDay = view.findViewById(R.id.txtCurrentDay);
    btnNext = view.findViewById(R.id.btnNext);
    // The included list layout is found by id and handed to FragmentListEpoxyBinding.bind, so its
    // child views are reached through layoutEpoxyList, not through fields of this class.
    layoutEpoxyList = FragmentListEpoxyBinding.bind(view.findViewById(R.id.layoutEpoxyList));
  }

  public static FragmentScheduleBinding bind(View view) {
    return new FragmentScheduleBinding(view);
  }
}
