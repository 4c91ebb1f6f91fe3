package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_coach.xml.
 */
public final class ListItemCoachBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView name;
  public final TextView txtName;
  public final TextView role;
  public final TextView txtLanguages;
  public final TextView details;
  public final TextView txtWorkedWith;

  private ListItemCoachBinding(LinearLayout rootView,
      TextView name,
      TextView txtName,
      TextView role,
      TextView txtLanguages,
      TextView details,
      TextView txtWorkedWith) {
    this.rootView = rootView;
    this.name = name;
    this.txtName = txtName;
    this.role = role;
    this.txtLanguages = txtLanguages;
    this.details = details;
    this.txtWorkedWith = txtWorkedWith;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemCoachBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCoachBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCoachBinding bind(View rootView) {
    return new ListItemCoachBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.name),
        (TextView) required(rootView, R.id.txtName),
        (TextView) required(rootView, R.id.role),
        (TextView) required(rootView, R.id.txtLanguages),
        (TextView) required(rootView, R.id.details),
        (TextView) required(rootView, R.id.txtWorkedWith));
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
