package com.quadara.android.head2head;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * Binds the four player inputs and sends btnSearch clicks to searchClicked.
 * DebouncingOnClickListener drops repeat clicks that come too fast.
 */
public final class Head2HeadDoubleSearchFragment_ViewBinding implements Unbinder {
  public Head2HeadDoubleSearchFragment_ViewBinding(Head2HeadDoubleSearchFragment target, View source) {
    target.player1 = Utils.c(source, R.id.player1, "field 'player1'", AutoCompleteTextView.class);
    target.player2 = Utils.a(Utils.b(source, R.id.player2, "field 'player2'"), R.id.player2, "field 'player2'", AutoCompleteTextView.class);
    target.player3 = Utils.a(Utils.b(source, R.id.player3, "field 'player3'"), R.id.player3, "field 'player3'", AutoCompleteTextView.class);
    target.player4 = Utils.a(Utils.b(source, R.id.player4, "field 'player4'"), R.id.player4, "field 'player4'", AutoCompleteTextView.class);
    Utils.b(source, R.id.btnSearch, "method 'searchClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchClicked();
      }
    });
  }
}
