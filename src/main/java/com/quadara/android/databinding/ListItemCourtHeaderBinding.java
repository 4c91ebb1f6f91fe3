/*
 * Inflates a court header row and binds title, plus txtCourtName looked up afterwards.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadara.android.R;

public final class ListItemCourtHeaderBinding {
  public final TextView title;

  public TextView txtCourtName;

  public ListItemCourtHeaderBinding(TextView title) {
    this.title = title;
  }

  public static ListItemCourtHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only if attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_court_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ListItemCourtHeaderBinding binding = new ListItemCourtHeaderBinding(root.findViewById(R.id.title));
    // May be null: nothing checks for a missing txtCourtName id.
    binding.txtCourtName = root.findViewById(R.id.txtCourtName);
    return binding;
  }
}
