/*
 * Binds a doubles match row from an inflated view: a seed per team, a name, country and star per
 * player, two livescore views, a result, comments and a divider. bind only wraps the view, and
 * each id is looked up once in the private constructor.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * Views of list_item_match_double that the callers use, looked up by id in the bound root.
 */
public final class ListItemMatchDoubleBinding {
  /**
   * The field order puts players 1 and 2 after txtSeed1 and players 3 and 4 after txtSeed2.
   */
  public final TextView txtSeed1;
  public final TextView txtPlayer1;
  public final TextView txtPlayer1Country;
  public final ImageView imgStar1;
  public final TextView txtPlayer2;
  public final TextView txtPlayer2Country;
  public final ImageView imgStar2;
  public final TextView txtSeed2;
  public final TextView txtPlayer3;
  public final TextView txtPlayer3Country;
  public final ImageView imgStar3;
  public final TextView txtPlayer4;
  public final TextView txtPlayer4Country;
  public final ImageView imgStar4;
  /**
   * There are only two livescore views for the four players.
   */
  public final PlayerListLivescoreView livescore1;
  public final PlayerListLivescoreView livescore2;
  public final TextView txtResult;
  public final TextView txtComments;
  public final View divider;

  /**
   * A missing id leaves its field null here without an error; the failure shows up only when a
   * caller uses that field.
   */
  private ListItemMatchDoubleBinding(View view) {
    txtSeed1 = view.findViewById(R.id.txtSeed1);
    txtPlayer1 = view.findViewById(R.id.txtPlayer1);
    txtPlayer1Country = view.findViewById(R.id.txtPlayer1Country);
    imgStar1 = view.findViewById(R.id.imgStar1);
    txtPlayer2 = view.findViewById(R.id.txtPlayer2);
    txtPlayer2Country = view.findViewById(R.id.txtPlayer2Country);
    imgStar2 = view.findViewById(R.id.imgStar2);
    txtSeed2 = view.findViewById(R.id.txtSeed2);
    txtPlayer3 = view.findViewById(R.id.txtPlayer3);
    txtPlayer3Country = view.findViewById(R.id.txtPlayer3Country);
    imgStar3 = view.findViewById(R.id.imgStar3);
    txtPlayer4 = view.findViewById(R.id.txtPlayer4);
    txtPlayer4Country = view.findViewById(R.id.txtPlayer4Country);
    imgStar4 = view.findViewById(R.id.imgStar4);
    livescore1 = view.findViewById(R.id.livescore1);
    livescore2 = view.findViewById(R.id.livescore2);
    txtResult = view.findViewById(R.id.txtResult);
    txtComments = view.findViewById(R.id.txtComments);
    divider = view.findViewById(R.id.divider);
  }

  public static ListItemMatchDoubleBinding bind(View view) {
    return new ListItemMatchDoubleBinding(view);
  }
}
