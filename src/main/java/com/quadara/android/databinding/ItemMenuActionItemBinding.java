/*
 * Binds a menu action row: the constructor takes icon, subtitle and title, and bind fills imgIcon,
 * txtTitle and txtBadge afterwards.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadara.android.R;

public final class ItemMenuActionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Assigned only by bind after construction. It stays null if the binding is built directly or
   * the layout lacks imgIcon; the same holds for txtTitle and txtBadge.
   */
  public ImageView imgIcon;

  public TextView txtTitle;

  public TextView txtBadge;

  public ItemMenuActionItemBinding(LinearLayout rootView, ImageView icon,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMenuActionItemBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout; no lookup here is checked, so
    // missing ids leave null fields.
    ItemMenuActionItemBinding binding = new ItemMenuActionItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.icon), rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.title));
    binding.imgIcon = rootView.findViewById(R.id.imgIcon);
    binding.txtTitle = rootView.findViewById(R.id.txtTitle);
    binding.txtBadge = rootView.findViewById(R.id.txtBadge);
    return binding;
  }
}
