/*
 * Inflates a court match info row and binds info, plus txtInfo looked up afterwards.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadara.android.R;

public final class ListItemCourtMatchInfoBinding {
  public final TextView info;

  public TextView txtInfo;

  public ListItemCourtMatchInfoBinding(TextView info) {
    this.info = info;
  }

  public static ListItemCourtMatchInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; it is attached below when attachToParent is true, and
    // must then be non-null.
    View root = inflater.inflate(R.layout.list_item_court_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ListItemCourtMatchInfoBinding binding = new ListItemCourtMatchInfoBinding(root.findViewById(R.id.info));
    // txtInfo is null when the layout has no such id; nothing checks it.
    binding.txtInfo = root.findViewById(R.id.txtInfo);
    return binding;
  }
}
