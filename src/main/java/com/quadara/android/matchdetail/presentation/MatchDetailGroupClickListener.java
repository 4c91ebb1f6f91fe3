package com.quadara.android.matchdetail.presentation;

import com.quadara.android.old.adapter.HighlightsAdapter;

public final class MatchDetailGroupClickListener implements HighlightsAdapter.OnGroupClickedListener {
  public final MatchDetailActivity$3 owner;

  public MatchDetailGroupClickListener(MatchDetailActivity$3 owner) {
    this.owner = owner;
  }

  /**
   * Passes groupId unchanged to owner.this$0.startPlayerActivity. A null owner makes every click
   * throw.
   */
  public final void onGroupClicked(int groupId) {
    owner.this$0.startPlayerActivity(groupId);
  }
}
