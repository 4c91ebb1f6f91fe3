/*
 * Forwards a tap on the retry button to the fragment's refresh; ButterKnife's debouncing base
 * drops rapid repeat taps.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  private final LiveRakingsFragment fragment;

  public RefreshClickListener(LiveRakingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.refresh();
  }
}
