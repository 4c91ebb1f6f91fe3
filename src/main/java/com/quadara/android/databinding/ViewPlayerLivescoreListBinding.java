/*
 * Binds the per-player score strip: a serving marker, a points text, five set texts and three
 * dividers. It works only on a view whose root is a LinearLayout.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadara.android.R;

/**
 * Views of view_player_livescore_list that the callers use, looked up by id in the bound root.
 */
public final class ViewPlayerLivescoreListBinding {
  public final LinearLayout root;
  public final View servingView;
  public final TextView txtPoints;
  /**
   * Only dividers 1, 5 and 6 are bound; there are no fields for other divider numbers.
   */
  public final View divider1;
  public final TextView txtSet1;
  public final TextView txtSet2;
  public final TextView txtSet3;
  public final TextView txtSet4;
  public final TextView txtSet5;
  public final View divider5;
  public final View divider6;

  private ViewPlayerLivescoreListBinding(View view) {
    // If the root is not a LinearLayout, this cast throws ClassCastException before any lookup
    // runs.
    root = (LinearLayout) view;
    servingView = view.findViewById(R.id.servingView);
    txtPoints = view.findViewById(R.id.txtPoints);
    divider1 = view.findViewById(R.id.divider1);
    txtSet1 = view.findViewById(R.id.txtSet1);
    txtSet2 = view.findViewById(R.id.txtSet2);
    txtSet3 = view.findViewById(R.id.txtSet3);
    txtSet4 = view.findViewById(R.id.txtSet4);
    txtSet5 = view.findViewById(R.id.txtSet5);
    divider5 = view.findViewById(R.id.divider5);
    divider6 = view.findViewById(R.id.divider6);
  }

  public static ViewPlayerLivescoreListBinding bind(View view) {
    return new ViewPlayerLivescoreListBinding(view);
  }
}
