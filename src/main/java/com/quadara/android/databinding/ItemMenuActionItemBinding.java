package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/item_menu_action_item.xml.
 */
public final class ItemMenuActionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;
  public final ImageView imgIcon;
  public final TextView title;
  public final TextView txtTitle;
  public final TextView subtitle;
  public final TextView txtBadge;

  private ItemMenuActionItemBinding(LinearLayout rootView,
      ImageView icon,
      ImageView imgIcon,
      TextView title,
      TextView txtTitle,
      TextView subtitle,
      TextView txtBadge) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgIcon = imgIcon;
    this.title = title;
    this.txtTitle = txtTitle;
    this.subtitle = subtitle;
    this.txtBadge = txtBadge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMenuActionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMenuActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMenuActionItemBinding bind(View rootView) {
    return new ItemMenuActionItemBinding((LinearLayout) rootView,
        (ImageView) required(rootView, R.id.icon),
        (ImageView) required(rootView, R.id.imgIcon),
        (TextView) required(rootView, R.id.title),
        (TextView) required(rootView, R.id.txtTitle),
        (TextView) required(rootView, R.id.subtitle),
        (TextView) required(rootView, R.id.txtBadge));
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
