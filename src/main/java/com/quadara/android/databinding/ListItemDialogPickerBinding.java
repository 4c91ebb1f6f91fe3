package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_dialog_picker.xml.
 */
public final class ListItemDialogPickerBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView label;

  private ListItemDialogPickerBinding(TextView rootView,
      TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ListItemDialogPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemDialogPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemDialogPickerBinding bind(View rootView) {
    return new ListItemDialogPickerBinding((TextView) rootView,
        (TextView) rootView);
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
