/*
 * Binds a my-tournament row's title, subtitle, points, singles and doubles texts from an inflated
 * view. Each is looked up once by id when bind is called.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.quadara.android.R;

/**
 * Views of list_item_my_tournament that the callers use, looked up by id in the bound root.
 */
public final class ListItemMyTournamentBinding {
  public final TextView textTitle;
  public final TextView textSubtitle;
  public final TextView textPoints;
  public final TextView textSingles;
  public final TextView textDoubles;

  /**
   * All five fields are TextViews; a view of another type under one of these ids throws
   * ClassCastException here.
   */
  private ListItemMyTournamentBinding(View view) {
    textTitle = view.findViewById(R.id.textTitle);
    textSubtitle = view.findViewById(R.id.textSubtitle);
    textPoints = view.findViewById(R.id.textPoints);
    textSingles = view.findViewById(R.id.textSingles);
    textDoubles = view.findViewById(R.id.textDoubles);
  }

  public static ListItemMyTournamentBinding bind(View view) {
    return new ListItemMyTournamentBinding(view);
  }
}
