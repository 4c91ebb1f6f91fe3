package com.quadara.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the root LinearLayout plus the icon, title and subtitle of one menu action row.
 */
public final class ItemMenuActionItemBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  public ItemMenuActionItemBinding(LinearLayout rootView, ImageView icon,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
