/*
 * Forwards a tap on the play button to the fragment's playClicked; ButterKnife's debouncing base
 * drops rapid repeat taps.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayClickListener extends DebouncingOnClickListener {
  private final LiveRakingsFragment fragment;

  public PlayClickListener(LiveRakingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.playClicked();
  }
}
