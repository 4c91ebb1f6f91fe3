/*
 * Wires GameActivity's tab buttons: each of the three button ids gets a debounced click listener
 * that calls onButtonClicked, and the same views fill the buttons array in home, game, rankings
 * order. unbind releases all of it and may run only once.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

import java.util.Arrays;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View viewBtnHome;

  private View viewBtnGame;

  private View viewBtnRankings;

  public GameActivity_ViewBinding(GameActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onButtonClicked'");
    viewBtnHome = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game, "method 'onButtonClicked'");
    viewBtnGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rankings, "method 'onButtonClicked'");
    viewBtnRankings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    Button[] buttons = {
      Utils.castView(Utils.findRequiredView(source, R.id.btn_home, "field 'buttons'"), R.id.btn_home, "field 'buttons'", Button.class),
      Utils.castView(Utils.findRequiredView(source, R.id.btn_game, "field 'buttons'"), R.id.btn_game, "field 'buttons'", Button.class),
      Utils.castView(Utils.findRequiredView(source, R.id.btn_rankings, "field 'buttons'"), R.id.btn_rankings, "field 'buttons'", Button.class)};
    // drop null entries from the bound views
    int count = 0;
    // Moves non-null entries to the front; with all three found count is 3 and the array is kept
    // as is, while a count of 2 would give a two-element copy.
    for (int i = 0; i < 3; i++) {
      Button button = buttons[i];
      if (button != null) {
        buttons[count] = button;
        count++;
      }
    }
    target.buttons = count != 3 ? Arrays.copyOf(buttons, count) : buttons;
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnGame.setOnClickListener(null);
    viewBtnGame = null;
    viewBtnRankings.setOnClickListener(null);
    viewBtnRankings = null;
  }
}
