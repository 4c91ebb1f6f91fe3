/*
 * Butter Knife binding for BreakDownActivity. It fills the three view fields by id and attaches
 * debounced click listeners that call refresh and playClicked. findRequiredView throws if any id
 * is absent from the inflated layout. unbind does nothing, so the fields and listeners stay in
 * place after unbinding.
 */
package com.quadara.android.old.liverankings.screens.breakdown;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;

public class BreakDownActivity_ViewBinding implements Unbinder {
  public BreakDownActivity_ViewBinding(final BreakDownActivity activity, View view) {
    activity.recyclerView = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'recyclerView'", EpoxyRecyclerView.class);
    activity.progress = Utils.findRequiredView(view, R.id.progressBar, "field 'progress'");
    activity.layoutError = Utils.findRequiredView(view, R.id.layoutConnectionError, "field 'layoutError'");
    Utils.findRequiredView(view, R.id.btnTryAgain, "method 'refresh'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.refresh();
          }
        });
    Utils.findRequiredView(view, R.id.btn_play, "method 'playClicked'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.playClicked();
          }
        });
  }

  @Override
  public void unbind() {
  }
}
