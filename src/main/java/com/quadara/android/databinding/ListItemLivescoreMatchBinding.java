package com.quadara.android.databinding;

import com.quadara.android.livescores.presentation.view.PlayerLivescoreInfoView;

/**
 * homeInfo and awayInfo are separate PlayerLivescoreInfoView instances, one per side.
 */
public final class ListItemLivescoreMatchBinding {
  public final PlayerLivescoreInfoView awayInfo;

  public final PlayerLivescoreInfoView homeInfo;

  public ListItemLivescoreMatchBinding(PlayerLivescoreInfoView awayInfo,
      PlayerLivescoreInfoView homeInfo) {
    this.awayInfo = awayInfo;
    this.homeInfo = homeInfo;
  }
}
