/*
 * Binds a tournament header row's txtLabel through the constructor and headerTitle by a later
 * lookup.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.quadara.android.R;

public final class ListItemMyTournamentHeaderBinding {
  public final TextView txtLabel;

  public TextView headerTitle;

  public ListItemMyTournamentHeaderBinding(TextView txtLabel) {
    this.txtLabel = txtLabel;
  }

  public static ListItemMyTournamentHeaderBinding bind(View rootView) {
    ListItemMyTournamentHeaderBinding binding = new ListItemMyTournamentHeaderBinding(rootView.findViewById(R.id.txtLabel));
    // headerTitle is null when the binding is built directly or when the row lacks that id.
    binding.headerTitle = rootView.findViewById(R.id.headerTitle);
    return binding;
  }
}
