/*
 * Binds RankingsFragment's list, progress and error views and its retry button under source, and
 * reverses this in unbind. The list is looked up by the platform id android.R.id.list while the
 * others use app ids; a missing id fails at construction, naming the field or method.
 */
package com.quadara.android.play.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class RankingsFragment_ViewBinding implements Unbinder {
  private RankingsFragment target;

  private View tryAgainButton;

  public RankingsFragment_ViewBinding(final RankingsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.layoutConnectionError = Utils.findRequiredView(source, R.id.layoutConnectionError, "field 'layoutConnectionError'");
    View view;
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onTryAgainClicked'");
    tryAgainButton = view;
    // Clicks reach onTryAgainClicked through a debouncing listener that ignores a click following
    // the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
    target.layoutConnectionError = null;

    // Removing the listener drops the button's reference to the fragment.
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
