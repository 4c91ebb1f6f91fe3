package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * View binding for layout/list_item_match.xml.
 */
public final class ListItemMatchBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout rowPlayers;
  public final TextView textPlayer1Seed;
  public final TextView textPlayer1Name;
  public final TextView textPlayer1Country;
  public final ImageView imgStar1;
  public final TextView textPlayer2Seed;
  public final TextView textPlayer2Name;
  public final TextView textPlayer2Country;
  public final ImageView imgStar2;
  public final LinearLayout layoutScore;
  public final PlayerListLivescoreView liveScore1;
  public final PlayerListLivescoreView liveScore2;
  public final TextView txtResult;
  public final TextView textComments;
  public final View divider;

  private ListItemMatchBinding(RelativeLayout rootView,
      LinearLayout rowPlayers,
      TextView textPlayer1Seed,
      TextView textPlayer1Name,
      TextView textPlayer1Country,
      ImageView imgStar1,
      TextView textPlayer2Seed,
      TextView textPlayer2Name,
      TextView textPlayer2Country,
      ImageView imgStar2,
      LinearLayout layoutScore,
      PlayerListLivescoreView liveScore1,
      PlayerListLivescoreView liveScore2,
      TextView txtResult,
      TextView textComments,
      View divider) {
    this.rootView = rootView;
    this.rowPlayers = rowPlayers;
    this.textPlayer1Seed = textPlayer1Seed;
    this.textPlayer1Name = textPlayer1Name;
    this.textPlayer1Country = textPlayer1Country;
    this.imgStar1 = imgStar1;
    this.textPlayer2Seed = textPlayer2Seed;
    this.textPlayer2Name = textPlayer2Name;
    this.textPlayer2Country = textPlayer2Country;
    this.imgStar2 = imgStar2;
    this.layoutScore = layoutScore;
    this.liveScore1 = liveScore1;
    this.liveScore2 = liveScore2;
    this.txtResult = txtResult;
    this.textComments = textComments;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemMatchBinding bind(View rootView) {
    return new ListItemMatchBinding((RelativeLayout) rootView,
        (LinearLayout) required(rootView, R.id.rowPlayers),
        (TextView) required(rootView, R.id.textPlayer1Seed),
        (TextView) required(rootView, R.id.textPlayer1Name),
        (TextView) required(rootView, R.id.textPlayer1Country),
        (ImageView) required(rootView, R.id.img_star_1),
        (TextView) required(rootView, R.id.textPlayer2Seed),
        (TextView) required(rootView, R.id.textPlayer2Name),
        (TextView) required(rootView, R.id.textPlayer2Country),
        (ImageView) required(rootView, R.id.img_star_2),
        (LinearLayout) required(rootView, R.id.layoutScore),
        (PlayerListLivescoreView) required(rootView, R.id.live_score_1),
        (PlayerListLivescoreView) required(rootView, R.id.live_score_2),
        (TextView) required(rootView, R.id.txt_result),
        (TextView) required(rootView, R.id.textComments),
        (View) required(rootView, R.id.divider));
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
