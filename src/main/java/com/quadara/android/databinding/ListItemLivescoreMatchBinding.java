/*
 * Binds the home and away PlayerLivescoreInfoView children of a livescore row by id.
 */
package com.quadara.android.databinding;

import android.view.View;

import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerLivescoreInfoView;

public final class ListItemLivescoreMatchBinding {
  public final PlayerLivescoreInfoView awayInfo;

  public final PlayerLivescoreInfoView homeInfo;

  public ListItemLivescoreMatchBinding(PlayerLivescoreInfoView awayInfo,
      PlayerLivescoreInfoView homeInfo) {
    this.awayInfo = awayInfo;
    this.homeInfo = homeInfo;
  }

  public static ListItemLivescoreMatchBinding bind(View rootView) {
    // awayInfo is the first argument; a missing id leaves that field null.
    return new ListItemLivescoreMatchBinding(rootView.findViewById(R.id.awayInfo),
        rootView.findViewById(R.id.homeInfo));
  }
}
