/*
 * Inflates a coach list row. The constructor binds name, role and details, and separate lookups
 * then set txtName, txtLanguages and txtWorkedWith; only the child views are kept.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadara.android.R;

public final class ListItemCoachBinding {
  public final TextView name;

  public final TextView role;

  public final TextView details;

  /**
   * Set by inflate after construction; null when built directly or when the layout lacks the id,
   * as with txtLanguages and txtWorkedWith.
   */
  public TextView txtName;

  public TextView txtLanguages;

  public TextView txtWorkedWith;

  public ListItemCoachBinding(TextView name, TextView role,
      TextView details) {
    this.name = name;
    this.role = role;
    this.details = details;
  }

  public static ListItemCoachBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ListItemCoachBinding binding = new ListItemCoachBinding(root.findViewById(R.id.name),
        root.findViewById(R.id.role), root.findViewById(R.id.details));
    binding.txtName = root.findViewById(R.id.txtName);
    binding.txtLanguages = root.findViewById(R.id.txtLanguages);
    binding.txtWorkedWith = root.findViewById(R.id.txtWorkedWith);
    return binding;
  }
}
