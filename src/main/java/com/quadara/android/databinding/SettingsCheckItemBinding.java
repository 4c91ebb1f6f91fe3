package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/settings_check_item.xml.
 */
public final class SettingsCheckItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView name;
  public final TextView txtTitle;
  public final CheckBox checkBox;

  private SettingsCheckItemBinding(LinearLayout rootView,
      TextView name,
      TextView txtTitle,
      CheckBox checkBox) {
    this.rootView = rootView;
    this.name = name;
    this.txtTitle = txtTitle;
    this.checkBox = checkBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsCheckItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsCheckItemBinding bind(View rootView) {
    return new SettingsCheckItemBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.name),
        (TextView) required(rootView, R.id.txtTitle),
        (CheckBox) required(rootView, R.id.checkBox));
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
