package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Wraps a single title view; no root reference is kept.
 */
public final class ItemMenuSectionHeaderItemBinding {
  public final TextView title;

  public ItemMenuSectionHeaderItemBinding(TextView title) {
    this.title = title;
  }
}
