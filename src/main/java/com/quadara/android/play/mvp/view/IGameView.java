/*
 * Game screen contract: the presenter pushes progress, errors and game-state stages in, and reads
 * player-win and play clicks as observable streams.
 */
package com.quadara.android.play.mvp.view;

import com.quadara.android.old.model.game.GameState;

import rx.Observable;

public interface IGameView {

  void showProgress(boolean show);

  void showError();

  void showGame(GameState gameState);

  void showGameResult(GameState gameState);

  void showPlayerResult(GameState gameState);

  void finishGame(GameState gameState);

  Observable<Void> player1Wonlicked();

  Observable<Void> player2Wonlicked();

  Observable<Void> playClicked();
}
