package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Holds the name, role and details text views; the root is not stored.
 */
public final class ListItemCoachBinding {
  public final TextView name;

  public final TextView role;

  public final TextView details;

  public ListItemCoachBinding(TextView name, TextView role,
      TextView details) {
    this.name = name;
    this.role = role;
    this.details = details;
  }
}
