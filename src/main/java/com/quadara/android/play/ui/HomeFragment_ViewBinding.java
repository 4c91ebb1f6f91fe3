/*
 * Connects HomeFragment's view fields and retry button to the views under source, and undoes this
 * in unbind. Each field lookup is required, so a layout missing any of these ids fails when the
 * binding is built, naming the field. The button is kept in tryAgainButton so that unbind can
 * detach its listener.
 */
package com.quadara.android.play.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tryAgainButton;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.txtRanking = Utils.findRequiredViewAsType(source, R.id.txt_ranking, "field 'txtRanking'", TextView.class);
    target.txtNick = Utils.castView(Utils.findRequiredView(source, R.id.txt_username, "field 'txtNick'"), R.id.txt_username, "field 'txtNick'", TextView.class);
    target.listResults = Utils.castView(Utils.findRequiredView(source, R.id.list_results, "field 'listResults'"), R.id.list_results, "field 'listResults'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.content = Utils.findRequiredView(source, R.id.layout_content, "field 'content'");
    target.layoutConnectionError = Utils.findRequiredView(source, R.id.layoutConnectionError, "field 'layoutConnectionError'");
    target.txtEmpty = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onTryAgainClicked'");
    tryAgainButton = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // rapid double tap on retry reaches onTryAgainClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call, so each bind of HomeFragment allows only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRanking = null;
    target.txtNick = null;
    target.listResults = null;
    target.progress = null;
    target.content = null;
    target.layoutConnectionError = null;
    target.txtEmpty = null;

    // Detaching the listener stops the button from holding a reference back to the fragment.
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
