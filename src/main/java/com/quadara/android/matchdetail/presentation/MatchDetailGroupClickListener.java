package com.quadara.android.matchdetail.presentation;

import com.quadara.android.old.adapter.HighlightsAdapter;

public final class MatchDetailGroupClickListener implements HighlightsAdapter.OnGroupClickedListener {
  public final MatchDetailActivity owner;

  public MatchDetailGroupClickListener(MatchDetailActivity owner) {
    this.owner = owner;
  }

  /**
   * Passes groupId unchanged to owner.startPlayerActivity. A null owner makes every click
   * throw.
   */
  public final void onGroupClicked(int groupId) {
    owner.startPlayerActivity(groupId);
  }
}
