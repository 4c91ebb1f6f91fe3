/*
 * Home screen contract: toggles progress, error and empty states and renders game info.
 */
package com.quadara.android.play.mvp.view;

import com.quadara.android.old.model.UserGameInfo;

public interface IHomeView {
  void showProgress(boolean show);

  void showError(boolean show);

  void showGameInfo(UserGameInfo gameInfo);

  void showEmpty(boolean show);
}
