package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/view_player_livescore_list.xml.
 */
public final class ViewPlayerLivescoreListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View servingView;
  public final TextView txtPoints;
  public final View divider1;
  public final TextView txtSet1;
  public final View divider2;
  public final TextView txtSet2;
  public final View divider3;
  public final TextView txtSet3;
  public final View divider4;
  public final TextView txtSet4;
  public final View divider5;
  public final TextView txtSet5;
  public final View divider6;

  private ViewPlayerLivescoreListBinding(LinearLayout rootView,
      View servingView,
      TextView txtPoints,
      View divider1,
      TextView txtSet1,
      View divider2,
      TextView txtSet2,
      View divider3,
      TextView txtSet3,
      View divider4,
      TextView txtSet4,
      View divider5,
      TextView txtSet5,
      View divider6) {
    this.rootView = rootView;
    this.servingView = servingView;
    this.txtPoints = txtPoints;
    this.divider1 = divider1;
    this.txtSet1 = txtSet1;
    this.divider2 = divider2;
    this.txtSet2 = txtSet2;
    this.divider3 = divider3;
    this.txtSet3 = txtSet3;
    this.divider4 = divider4;
    this.txtSet4 = txtSet4;
    this.divider5 = divider5;
    this.txtSet5 = txtSet5;
    this.divider6 = divider6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewPlayerLivescoreListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPlayerLivescoreListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_livescore_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPlayerLivescoreListBinding bind(View rootView) {
    return new ViewPlayerLivescoreListBinding((LinearLayout) rootView,
        (View) required(rootView, R.id.servingView),
        (TextView) required(rootView, R.id.txtPoints),
        (View) required(rootView, R.id.divider1),
        (TextView) required(rootView, R.id.txtSet1),
        (View) required(rootView, R.id.divider2),
        (TextView) required(rootView, R.id.txtSet2),
        (View) required(rootView, R.id.divider3),
        (TextView) required(rootView, R.id.txtSet3),
        (View) required(rootView, R.id.divider4),
        (TextView) required(rootView, R.id.txtSet4),
        (View) required(rootView, R.id.divider5),
        (TextView) required(rootView, R.id.txtSet5),
        (View) required(rootView, R.id.divider6));
  }

  /**
   * Throws NullPointerException naming the view the layout lacks.
   */
  private static View required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
