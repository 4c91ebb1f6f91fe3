/*
 * Declares a single entry point that injects dependencies into a MyPlayersMatchesListFragment.
 */
package com.quadara.android.myplayers.presentation.list;

public interface MyPlayersMatchesListFragmentComponent {
  void inject(MyPlayersMatchesListFragment fragment);
}
