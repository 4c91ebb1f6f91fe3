package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_court_match_info.xml.
 */
public final class ListItemCourtMatchInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView info;
  public final TextView txtInfo;

  private ListItemCourtMatchInfoBinding(LinearLayout rootView,
      TextView info,
      TextView txtInfo) {
    this.rootView = rootView;
    this.info = info;
    this.txtInfo = txtInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemCourtMatchInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCourtMatchInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_court_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCourtMatchInfoBinding bind(View rootView) {
    return new ListItemCourtMatchInfoBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.info),
        (TextView) required(rootView, R.id.txtInfo));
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
