package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * Views of list_item_match that the callers use, looked up by id in the bound root.
 */
public final class ListItemMatchBinding {
  public final TextView textPlayer1Seed;
  public final TextView textPlayer1Name;
  public final TextView textPlayer1Country;
  public final ImageView imgStar1;
  public final TextView textPlayer2Seed;
  public final TextView textPlayer2Name;
  public final TextView textPlayer2Country;
  public final ImageView imgStar2;
  public final PlayerListLivescoreView liveScore1;
  public final PlayerListLivescoreView liveScore2;
  public final TextView txtResult;
  public final TextView textComments;
  public final View divider;

  private ListItemMatchBinding(View view) {
    textPlayer1Seed = view.findViewById(R.id.textPlayer1Seed);
    textPlayer1Name = view.findViewById(R.id.textPlayer1Name);
    textPlayer1Country = view.findViewById(R.id.textPlayer1Country);
    imgStar1 = view.findViewById(R.id.img_star_1);
    textPlayer2Seed = view.findViewById(R.id.textPlayer2Seed);
    textPlayer2Name = view.findViewById(R.id.textPlayer2Name);
    textPlayer2Country = view.findViewById(R.id.textPlayer2Country);
    imgStar2 = view.findViewById(R.id.img_star_2);
    liveScore1 = view.findViewById(R.id.live_score_1);
    liveScore2 = view.findViewById(R.id.live_score_2);
    txtResult = view.findViewById(R.id.txt_result);
    textComments = view.findViewById(R.id.textComments);
    divider = view.findViewById(R.id.divider);
  }

  public static ListItemMatchBinding bind(View view) {
    return new ListItemMatchBinding(view);
  }
}
