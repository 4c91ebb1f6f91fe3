/*
 * Binds the two-player search form: two autocomplete fields are assigned by id, and the search
 * button calls searchClicked through a debouncing listener. unbind clears only the two fields.
 */
package com.quadara.android.head2head;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public final class Head2HeadSearchFragment_ViewBinding implements Unbinder {
  private Head2HeadSearchFragment target;

  public Head2HeadSearchFragment_ViewBinding(Head2HeadSearchFragment target, View source) {
    this.target = target;
    target.player1 = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player1'", AppCompatAutoCompleteTextView.class);
    target.player2 = Utils.castView(Utils.findRequiredView(source, R.id.player2, "field 'player2'"), R.id.player2, "field 'player2'", AppCompatAutoCompleteTextView.class);
    // The listener captures the constructor's target rather than reading the field, so taps after
    // unbind still reach searchClicked.
    Utils.findRequiredView(source, R.id.btnSearch, "method 'searchClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Head2HeadSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player1 = null;
    target.player2 = null;
  }
}
