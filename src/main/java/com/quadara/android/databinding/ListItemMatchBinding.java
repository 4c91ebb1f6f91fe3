/*
 * Holds a singles match row's views as final fields: a divider, two stars, two livescore views,
 * comments, a result, and each player's country, name and seed. The caller finds each view and
 * passes it in. The constructor only stores them and checks nothing, so a null argument stays null
 * in its field.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * Views of list_item_match, looked up by SinglesAdapter.
 */
public final class ListItemMatchBinding {
  public final View divider;
  public final ImageView imgStar1;
  public final ImageView imgStar2;
  public final PlayerListLivescoreView liveScore1;
  public final PlayerListLivescoreView liveScore2;
  public final TextView textComments;
  public final TextView textPlayer1Country;
  public final TextView textPlayer1Name;
  public final TextView textPlayer1Seed;
  public final TextView textPlayer2Country;
  public final TextView textPlayer2Name;
  public final TextView textPlayer2Seed;
  public final TextView txtResult;

  /**
   * Parameters run in alphabetical order of their names, not grouped by player. Several share the
   * TextView type, so swapping two of them still compiles and binds the wrong view.
   */
  public ListItemMatchBinding(View divider, ImageView imgStar1, ImageView imgStar2,
      PlayerListLivescoreView liveScore1, PlayerListLivescoreView liveScore2, TextView textComments,
      TextView textPlayer1Country, TextView textPlayer1Name, TextView textPlayer1Seed,
      TextView textPlayer2Country, TextView textPlayer2Name, TextView textPlayer2Seed,
      TextView txtResult) {
    this.divider = divider;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.liveScore1 = liveScore1;
    this.liveScore2 = liveScore2;
    this.textComments = textComments;
    this.textPlayer1Country = textPlayer1Country;
    this.textPlayer1Name = textPlayer1Name;
    this.textPlayer1Seed = textPlayer1Seed;
    this.textPlayer2Country = textPlayer2Country;
    this.textPlayer2Name = textPlayer2Name;
    this.textPlayer2Seed = textPlayer2Seed;
    this.txtResult = txtResult;
  }
}
