/*
 * Attaches TutorialActivity's start button click to onStartButtonClicked and detaches it in
 * unbind.
 */
package com.quadara.android.play.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View startButton;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Activity form of the binding, which searches the whole window's decor view for the button.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_game, "method 'onStartButtonClicked'");
    startButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Here the target field is checked and cleared directly rather than through a local copy; a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener leaves the button holding no reference to the activity.
    startButton.setOnClickListener(null);
    startButton = null;
  }
}
