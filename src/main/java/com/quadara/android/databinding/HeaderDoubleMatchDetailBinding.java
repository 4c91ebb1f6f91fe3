/*
 * Gives typed access to the doubles match detail header: the round header, two teams of two
 * players with star icons and live scores, a nested footer binding, a result row and four reaction
 * rows, each with an icon and a count. bind wraps a view that is already inflated, and the private
 * constructor looks up every id once. The fields are final, so a binding stays tied to the view it
 * was created from.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * Views of header_double_match_detail that the callers use, looked up by id in the bound root.
 */
public final class HeaderDoubleMatchDetailBinding {
  public final RelativeLayout layoutRoundHeader;
  public final TextView textRoundName;
  public final TextView textRoundPoints;
  public final TextView textDate;
  /**
   * These are the first team's fields: a seed text, a name text and a star image for each of
   * players 1 and 2, and one PlayerListLivescoreView named for player 1.
   */
  public final LinearLayout layoutTeam1;
  public final TextView textTeam1Seed;
  public final TextView textPlayer1;
  public final ImageView imgStar1;
  public final TextView textPlayer2;
  public final ImageView imgStar2;
  public final PlayerListLivescoreView livescorePlayer1;
  /**
   * Mirrors the first team for players 3 and 4; livescorePlayer2 is the one livescore view in this
   * group.
   */
  public final LinearLayout layoutTeam2;
  public final TextView textTeam2Seed;
  public final TextView textPlayer3;
  public final ImageView imgStar3;
  public final TextView textPlayer4;
  public final ImageView imgStar4;
  public final PlayerListLivescoreView livescorePlayer2;
  /**
   * This is a nested binding over the footer include, not a view; it is built from the view found
   * under livescoreFooter's id.
   */
  public final ListItemLivescoreMatchFooterBinding livescoreFooter;
  /**
   * The result row holds the result text and two arrow images.
   */
  public final RelativeLayout layoutResult;
  public final ImageView imgArrow;
  public final TextView textResult;
  public final ImageView imgArrow2;
  /**
   * Four reaction rows follow (love, ups, not good, killer). Each is a RelativeLayout with an icon
   * and a count text. The field names don't always match their row, as with imgDown and
   * textDownsCount for layoutNotGood.
   */
  public final RelativeLayout layoutLove;
  public final ImageView imgHeart;
  public final TextView textLoveCount;
  public final RelativeLayout layoutUps;
  public final ImageView imgUp;
  public final TextView textUpsCount;
  public final RelativeLayout layoutNotGood;
  public final ImageView imgDown;
  public final TextView textDownsCount;
  public final RelativeLayout layoutKiller;
  public final ImageView imgSkull;
  public final TextView textKillerCount;

  /**
   * findViewById searches the whole subtree under view and returns the first match. An id missing
   * from the layout leaves its field null rather than failing here.
   */
  private HeaderDoubleMatchDetailBinding(View view) {
    layoutRoundHeader = view.findViewById(R.id.layoutRoundHeader);
    textRoundName = view.findViewById(R.id.textRoundName);
    textRoundPoints = view.findViewById(R.id.textRoundPoints);
    textDate = view.findViewById(R.id.textDate);
    layoutTeam1 = view.findViewById(R.id.layoutTeam1);
    textTeam1Seed = view.findViewById(R.id.textTeam1Seed);
    textPlayer1 = view.findViewById(R.id.textPlayer1);
    imgStar1 = view.findViewById(R.id.imgStar1);
    textPlayer2 = view.findViewById(R.id.textPlayer2);
    imgStar2 = view.findViewById(R.id.imgStar2);
    livescorePlayer1 = view.findViewById(R.id.livescorePlayer1);
    layoutTeam2 = view.findViewById(R.id.layoutTeam2);
    textTeam2Seed = view.findViewById(R.id.textTeam2Seed);
    textPlayer3 = view.findViewById(R.id.textPlayer3);
    imgStar3 = view.findViewById(R.id.imgStar3);
    textPlayer4 = view.findViewById(R.id.textPlayer4);
    imgStar4 = view.findViewById(R.id.imgStar4);
    livescorePlayer2 = view.findViewById(R.id.livescorePlayer2);
    livescoreFooter = ListItemLivescoreMatchFooterBinding.bind(view.findViewById(R.id.livescoreFooter));
    layoutResult = view.findViewById(R.id.layoutResult);
    imgArrow = view.findViewById(R.id.imgArrow);
    textResult = view.findViewById(R.id.textResult);
    imgArrow2 = view.findViewById(R.id.imgArrow2);
    layoutLove = view.findViewById(R.id.layoutLove);
    imgHeart = view.findViewById(R.id.imgHeart);
    textLoveCount = view.findViewById(R.id.textLoveCount);
    layoutUps = view.findViewById(R.id.layoutUps);
    imgUp = view.findViewById(R.id.imgUp);
    textUpsCount = view.findViewById(R.id.textUpsCount);
    layoutNotGood = view.findViewById(R.id.layoutNotGood);
    imgDown = view.findViewById(R.id.imgDown);
    textDownsCount = view.findViewById(R.id.textDownsCount);
    layoutKiller = view.findViewById(R.id.layoutKiller);
    imgSkull = view.findViewById(R.id.imgSkull);
    textKillerCount = view.findViewById(R.id.textKillerCount);
  }

  public static HeaderDoubleMatchDetailBinding bind(View view) {
    return new HeaderDoubleMatchDetailBinding(view);
  }
}
