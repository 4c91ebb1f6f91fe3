/*
 * Binds the four-player search form. It assigns four autocomplete fields by id and routes taps on
 * the search button to searchClicked through a debouncing listener. unbind clears the four fields
 * but leaves the button's listener in place.
 */
package com.quadara.android.head2head;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public final class Head2HeadDoubleSearchFragment_ViewBinding implements Unbinder {
  private Head2HeadDoubleSearchFragment target;

  public Head2HeadDoubleSearchFragment_ViewBinding(Head2HeadDoubleSearchFragment target, View source) {
    this.target = target;
    target.player1 = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player1'", AutoCompleteTextView.class);
    target.player2 = Utils.castView(Utils.findRequiredView(source, R.id.player2, "field 'player2'"), R.id.player2, "field 'player2'", AutoCompleteTextView.class);
    target.player3 = Utils.castView(Utils.findRequiredView(source, R.id.player3, "field 'player3'"), R.id.player3, "field 'player3'", AutoCompleteTextView.class);
    target.player4 = Utils.castView(Utils.findRequiredView(source, R.id.player4, "field 'player4'"), R.id.player4, "field 'player4'", AutoCompleteTextView.class);
    // The button is not stored in a field; it is looked up only to attach the listener. The
    // debouncing listener drops rapid repeat taps, so a double tap triggers one search.
    Utils.findRequiredView(source, R.id.btnSearch, "method 'searchClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Head2HeadDoubleSearchFragment target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player1 = null;
    target.player2 = null;
    target.player3 = null;
    target.player4 = null;
  }
}
