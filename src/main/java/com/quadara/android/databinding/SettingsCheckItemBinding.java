package com.quadara.android.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The name argument is accepted, but only the checkbox is kept.
 */
public final class SettingsCheckItemBinding {
  public final CheckBox checkBox;

  public SettingsCheckItemBinding(CheckBox checkBox, TextView name) {
    this.checkBox = checkBox;
  }
}
