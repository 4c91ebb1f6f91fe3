/*
 * Binds GameDetailFragment's views from its inflated layout: five required views go into the
 * fragment's fields, and the play button gets a debounced click listener that calls
 * onTryAgainClicked. unbind nulls those fields, detaches the listener and throws if called twice.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  private View viewBtnPlay;

  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from the layout, so the layout must
    // contain all of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.txtResult = Utils.castView(Utils.findRequiredView(source, R.id.txt_result, "field 'txtResult'"), R.id.txt_result, "field 'txtResult'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.error = Utils.findRequiredView(source, R.id.layoutConnectionError, "field 'error'");
    target.txtNick = Utils.castView(Utils.findRequiredView(source, R.id.txt_username, "field 'txtNick'"), R.id.txt_username, "field 'txtNick'", TextView.class);
    // The Try again handler is bound to the btn_play id, which must also be present in the layout.
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onTryAgainClicked'");
    viewBtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtResult = null;
    target.progress = null;
    target.error = null;
    target.txtNick = null;

    // Detaching the listener drops its reference to the fragment, which would otherwise stay
    // reachable from the view.
    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
  }
}
