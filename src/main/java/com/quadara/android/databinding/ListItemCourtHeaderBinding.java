package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_court_header.xml.
 */
public final class ListItemCourtHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;
  public final TextView txtCourtName;

  private ListItemCourtHeaderBinding(LinearLayout rootView,
      TextView title,
      TextView txtCourtName) {
    this.rootView = rootView;
    this.title = title;
    this.txtCourtName = txtCourtName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemCourtHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCourtHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_court_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCourtHeaderBinding bind(View rootView) {
    return new ListItemCourtHeaderBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.title),
        (TextView) required(rootView, R.id.txtCourtName));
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
