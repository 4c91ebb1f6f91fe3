/*
 * ButterKnife binder for LiveRakingsFragment. The constructor resolves the list, progress,
 * empty-text and error views by id, and wires the retry and play buttons to refresh and
 * playClicked through debouncing listeners. onViewCreated reaches it through ButterKnife.bind, so
 * the lookups run after the layout is inflated.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class LiveRakingsFragment_ViewBinding implements Unbinder {
  public LiveRakingsFragment_ViewBinding(LiveRakingsFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.txtEmpty = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.layoutError = Utils.findRequiredView(source, R.id.layoutConnectionError, "field 'layoutError'");
    // btnTryAgain and btn_play are looked up only to attach listeners; no field keeps them.
    Utils.findRequiredView(source, R.id.btnTryAgain, "method 'refresh'")
          .setOnClickListener(new RefreshClickListener(target));
    Utils.findRequiredView(source, R.id.btn_play, "method 'playClicked'")
          .setOnClickListener(new PlayClickListener(target));
  }

  @Override
  public void unbind() {
    // The constructor keeps no reference to the target, so there is nothing to clear.
  }
}
