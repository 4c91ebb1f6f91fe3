/*
 * Rankings screen contract: toggles progress and error views and renders a ranking list.
 */
package com.quadara.android.play.mvp.view;

import com.quadara.android.old.model.GameRanking;

import java.util.List;

public interface IRankingsView {
  void showProgress(boolean show);

  void showError(boolean show);

  void showRankings(List<GameRanking> rankings);
}
