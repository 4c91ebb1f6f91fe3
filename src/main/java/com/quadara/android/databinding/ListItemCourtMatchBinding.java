/*
 * Inflates a court-match list item and binds its round text, planned text and time, two player
 * rows, result text and footer. inflate is the only way to build one; the private constructor
 * looks up each id once in the inflated root.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * Views of list_item_court_match that the callers use, looked up by id in the bound root.
 */
public final class ListItemCourtMatchBinding {
  public final TextView txtRound;
  public final TextView txtPlannedText;
  public final TextView txtPlannedTime;
  /**
   * Player 1's row is a seed, name and country text plus liveScore1; player 2 repeats the same set
   * with liveScore2.
   */
  public final TextView textPlayer1Seed;
  public final TextView textPlayer1Name;
  public final TextView textPlayer1Country;
  public final PlayerListLivescoreView liveScore1;
  public final TextView textPlayer2Seed;
  public final TextView textPlayer2Name;
  public final TextView textPlayer2Country;
  public final PlayerListLivescoreView liveScore2;
  public final TextView txtResult;
  /**
   * The footer is wrapped by its own binding class, built from the view under this id.
   */
  public final ListItemLivescoreMatchFooterBinding livescoreFooter;

  private ListItemCourtMatchBinding(View view) {
    txtRound = view.findViewById(R.id.txtRound);
    txtPlannedText = view.findViewById(R.id.txtPlannedText);
    txtPlannedTime = view.findViewById(R.id.txtPlannedTime);
    textPlayer1Seed = view.findViewById(R.id.textPlayer1Seed);
    textPlayer1Name = view.findViewById(R.id.textPlayer1Name);
    textPlayer1Country = view.findViewById(R.id.textPlayer1Country);
    liveScore1 = view.findViewById(R.id.liveScore1);
    textPlayer2Seed = view.findViewById(R.id.textPlayer2Seed);
    textPlayer2Name = view.findViewById(R.id.textPlayer2Name);
    textPlayer2Country = view.findViewById(R.id.textPlayer2Country);
    liveScore2 = view.findViewById(R.id.liveScore2);
    txtResult = view.findViewById(R.id.txtResult);
    livescoreFooter = ListItemLivescoreMatchFooterBinding.bind(view.findViewById(R.id.livescoreFooter));
  }

  public static ListItemCourtMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below with addView so that the new
    // view, not the parent, reaches the constructor. attachToParent true with a null parent
    // throws.
    View view = inflater.inflate(R.layout.list_item_court_match, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new ListItemCourtMatchBinding(view);
  }
}
