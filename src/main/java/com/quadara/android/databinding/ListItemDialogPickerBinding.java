package com.quadara.android.databinding;

import android.widget.TextView;

/**
 * Wraps a single label view; no root reference is kept.
 */
public final class ListItemDialogPickerBinding {
  public final TextView label;

  public ListItemDialogPickerBinding(TextView label) {
    this.label = label;
  }
}
