/*
 * Inflates a settings row and binds its checkbox and a title text.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quadara.android.R;

public final class SettingsCheckItemBinding {
  public final CheckBox checkBox;

  /**
   * Set by inflate after construction from the txtTitle id; null if the binding is built directly
   * or the id is absent.
   */
  public TextView txtTitle;

  public SettingsCheckItemBinding(CheckBox checkBox, TextView name) {
    this.checkBox = checkBox;
  }

  public static SettingsCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, and attached below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SettingsCheckItemBinding binding = new SettingsCheckItemBinding(root.findViewById(R.id.checkBox), root.findViewById(R.id.name));
    binding.txtTitle = root.findViewById(R.id.txtTitle);
    return binding;
  }
}
