/*
 * Binds a layout whose root is a single TextView, kept as title.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemMenuSectionHeaderItemBinding implements ViewBinding {
  public final TextView title;

  public ItemMenuSectionHeaderItemBinding(TextView title) {
    this.title = title;
  }

  /**
   * The layout's root is the title itself.
   */
  @Override
  public TextView getRoot() {
    return title;
  }

  public static ItemMenuSectionHeaderItemBinding bind(View rootView) {
    // Throws ClassCastException if the root view is anything other than a TextView.
    return new ItemMenuSectionHeaderItemBinding((TextView) rootView);
  }
}
