/*
 * Wires one GameFragment to its inflated layout. The constructor finds each required id in the
 * source view, casts it into the matching field and fails if any id is missing. It keeps the two
 * views that got click listeners so that unbind can remove them. The object binds one target once;
 * unbind can succeed only once.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;
import com.quadara.android.play.ui.view.GameView;

/**
 * Fills GameFragment's bound fields from the inflated layout and routes gameview clicks to
 * onContentClicked and try-again clicks to onTryAgainClicked. unbind releases them again.
 */
public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private GameFragment target;

  /**
   * The gameview view is held here only so that unbind can remove its listener.
   */
  private View gameViewClickView;

  private View tryAgainClickView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the lines that follow do
    // the same thing in two steps.
    target.btnPlayer1 = Utils.findRequiredViewAsType(source, R.id.btn_player_1, "field 'btnPlayer1'", AppCompatButton.class);
    target.btnPlayer2 = Utils.castView(Utils.findRequiredView(source, R.id.btn_player_2, "field 'btnPlayer2'"), R.id.btn_player_2, "field 'btnPlayer2'", AppCompatButton.class);
    // One lookup serves both the gameView field and the onContentClicked listener.
    view = Utils.findRequiredView(source, R.id.gameview, "field 'gameView' and method 'onContentClicked'");
    target.gameView = Utils.castView(view, R.id.gameview, "field 'gameView'", GameView.class);
    gameViewClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // message, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClicked();
      }
    });
    target.txtTournamentInfo = Utils.castView(Utils.findRequiredView(source, R.id.txt_tournament_info, "field 'txtTournamentInfo'"), R.id.txt_tournament_info, "field 'txtTournamentInfo'", TextView.class);
    target.txtMatchResult = Utils.castView(Utils.findRequiredView(source, R.id.txt_match_result, "field 'txtMatchResult'"), R.id.txt_match_result, "field 'txtMatchResult'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, android.R.id.progress, "field 'progressBar'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.layoutPlay = Utils.findRequiredView(source, R.id.layout_play, "field 'layoutPlay'");
    target.layoutGameControls = Utils.findRequiredView(source, R.id.layout_game_controls, "field 'layoutGameControls'");
    target.btnPlay = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay'");
    target.layoutConnectionError = Utils.findRequiredView(source, R.id.layoutConnectionError, "field 'layoutConnectionError'");
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onTryAgainClicked'");
    tryAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws; it then nulls every field and removes both
   * listeners, so the fragment and the binding no longer hold the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlayer1 = null;
    target.btnPlayer2 = null;
    target.gameView = null;
    target.txtTournamentInfo = null;
    target.txtMatchResult = null;
    target.progressBar = null;
    target.content = null;
    target.layoutPlay = null;
    target.layoutGameControls = null;
    target.btnPlay = null;
    target.layoutConnectionError = null;

    gameViewClickView.setOnClickListener(null);
    gameViewClickView = null;
    tryAgainClickView.setOnClickListener(null);
    tryAgainClickView = null;
  }
}
