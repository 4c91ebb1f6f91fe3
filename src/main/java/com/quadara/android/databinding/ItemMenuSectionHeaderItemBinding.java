package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/item_menu_section_header_item.xml.
 */
public final class ItemMenuSectionHeaderItemBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView title;

  private ItemMenuSectionHeaderItemBinding(TextView rootView,
      TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemMenuSectionHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuSectionHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMenuSectionHeaderItemBinding bind(View rootView) {
    return new ItemMenuSectionHeaderItemBinding((TextView) rootView,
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
