/*
 * Result screen contract: toggles progress and error views and renders one game state.
 */
package com.quadara.android.play.mvp.view;

import com.quadara.android.old.model.game.GameState;

public interface IResultView {
  void showProgress(boolean show);

  void showError(boolean show);

  void showResult(GameState gameState);
}
