/*
 * Fills SinglesPlayerFragment's view fields from a source view, and marks the binding cleared on
 * unbind. Each lookup throws if its id is missing or has another type. progressLayout is taken as
 * a plain View, with no cast.
 */
package com.quadara.android.old.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * Binds the progress layout, star, content layout, match list and empty text of
 * SinglesPlayerFragment. Every view is required.
 */
public class SinglesPlayerFragment_ViewBinding implements Unbinder {
  private SinglesPlayerFragment target;

  public SinglesPlayerFragment_ViewBinding(SinglesPlayerFragment target, View source) {
    this.target = target;
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.listMatches = Utils.findRequiredViewAsType(source, R.id.list_matches, "field 'listMatches'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind leaves the fragment's fields pointing at their views; it only nulls this class's own
    // reference, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
