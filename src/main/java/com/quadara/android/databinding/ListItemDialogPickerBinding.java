/*
 * Binds a picker row whose root is a single TextView, kept as label.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemDialogPickerBinding implements ViewBinding {
  public final TextView label;

  public ListItemDialogPickerBinding(TextView label) {
    this.label = label;
  }

  /**
   * The layout's root is the label itself.
   */
  @Override
  public TextView getRoot() {
    return label;
  }

  public static ListItemDialogPickerBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a TextView; nothing is looked up by id.
    return new ListItemDialogPickerBinding((TextView) rootView);
  }
}
