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
 * View binding for layout/header_double_match_detail.xml.
 */
public final class HeaderDoubleMatchDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout layoutRoundHeader;
  public final TextView textRoundName;
  public final TextView textRoundPoints;
  public final TextView textDate;
  public final LinearLayout layoutTeam1;
  public final TextView textTeam1Seed;
  public final TextView textPlayer1;
  public final ImageView imgStar1;
  public final TextView textPlayer2;
  public final ImageView imgStar2;
  public final PlayerListLivescoreView livescorePlayer1;
  public final LinearLayout layoutTeam2;
  public final TextView textTeam2Seed;
  public final TextView textPlayer3;
  public final ImageView imgStar3;
  public final TextView textPlayer4;
  public final ImageView imgStar4;
  public final PlayerListLivescoreView livescorePlayer2;
  public final ListItemLivescoreMatchFooterBinding livescoreFooter;
  public final RelativeLayout layoutResult;
  public final ImageView imgArrow;
  public final TextView textResult;
  public final ImageView imgArrow2;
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

  private HeaderDoubleMatchDetailBinding(LinearLayout rootView,
      RelativeLayout layoutRoundHeader,
      TextView textRoundName,
      TextView textRoundPoints,
      TextView textDate,
      LinearLayout layoutTeam1,
      TextView textTeam1Seed,
      TextView textPlayer1,
      ImageView imgStar1,
      TextView textPlayer2,
      ImageView imgStar2,
      PlayerListLivescoreView livescorePlayer1,
      LinearLayout layoutTeam2,
      TextView textTeam2Seed,
      TextView textPlayer3,
      ImageView imgStar3,
      TextView textPlayer4,
      ImageView imgStar4,
      PlayerListLivescoreView livescorePlayer2,
      ListItemLivescoreMatchFooterBinding livescoreFooter,
      RelativeLayout layoutResult,
      ImageView imgArrow,
      TextView textResult,
      ImageView imgArrow2,
      RelativeLayout layoutLove,
      ImageView imgHeart,
      TextView textLoveCount,
      RelativeLayout layoutUps,
      ImageView imgUp,
      TextView textUpsCount,
      RelativeLayout layoutNotGood,
      ImageView imgDown,
      TextView textDownsCount,
      RelativeLayout layoutKiller,
      ImageView imgSkull,
      TextView textKillerCount) {
    this.rootView = rootView;
    this.layoutRoundHeader = layoutRoundHeader;
    this.textRoundName = textRoundName;
    this.textRoundPoints = textRoundPoints;
    this.textDate = textDate;
    this.layoutTeam1 = layoutTeam1;
    this.textTeam1Seed = textTeam1Seed;
    this.textPlayer1 = textPlayer1;
    this.imgStar1 = imgStar1;
    this.textPlayer2 = textPlayer2;
    this.imgStar2 = imgStar2;
    this.livescorePlayer1 = livescorePlayer1;
    this.layoutTeam2 = layoutTeam2;
    this.textTeam2Seed = textTeam2Seed;
    this.textPlayer3 = textPlayer3;
    this.imgStar3 = imgStar3;
    this.textPlayer4 = textPlayer4;
    this.imgStar4 = imgStar4;
    this.livescorePlayer2 = livescorePlayer2;
    this.livescoreFooter = livescoreFooter;
    this.layoutResult = layoutResult;
    this.imgArrow = imgArrow;
    this.textResult = textResult;
    this.imgArrow2 = imgArrow2;
    this.layoutLove = layoutLove;
    this.imgHeart = imgHeart;
    this.textLoveCount = textLoveCount;
    this.layoutUps = layoutUps;
    this.imgUp = imgUp;
    this.textUpsCount = textUpsCount;
    this.layoutNotGood = layoutNotGood;
    this.imgDown = imgDown;
    this.textDownsCount = textDownsCount;
    this.layoutKiller = layoutKiller;
    this.imgSkull = imgSkull;
    this.textKillerCount = textKillerCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderDoubleMatchDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderDoubleMatchDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_double_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderDoubleMatchDetailBinding bind(View rootView) {
    return new HeaderDoubleMatchDetailBinding((LinearLayout) rootView,
        (RelativeLayout) required(rootView, R.id.layoutRoundHeader),
        (TextView) required(rootView, R.id.textRoundName),
        (TextView) required(rootView, R.id.textRoundPoints),
        (TextView) required(rootView, R.id.textDate),
        (LinearLayout) required(rootView, R.id.layoutTeam1),
        (TextView) required(rootView, R.id.textTeam1Seed),
        (TextView) required(rootView, R.id.textPlayer1),
        (ImageView) required(rootView, R.id.imgStar1),
        (TextView) required(rootView, R.id.textPlayer2),
        (ImageView) required(rootView, R.id.imgStar2),
        (PlayerListLivescoreView) required(rootView, R.id.livescorePlayer1),
        (LinearLayout) required(rootView, R.id.layoutTeam2),
        (TextView) required(rootView, R.id.textTeam2Seed),
        (TextView) required(rootView, R.id.textPlayer3),
        (ImageView) required(rootView, R.id.imgStar3),
        (TextView) required(rootView, R.id.textPlayer4),
        (ImageView) required(rootView, R.id.imgStar4),
        (PlayerListLivescoreView) required(rootView, R.id.livescorePlayer2),
        ListItemLivescoreMatchFooterBinding.bind(required(rootView, R.id.livescoreFooter)),
        (RelativeLayout) required(rootView, R.id.layoutResult),
        (ImageView) required(rootView, R.id.imgArrow),
        (TextView) required(rootView, R.id.textResult),
        (ImageView) required(rootView, R.id.imgArrow2),
        (RelativeLayout) required(rootView, R.id.layoutLove),
        (ImageView) required(rootView, R.id.imgHeart),
        (TextView) required(rootView, R.id.textLoveCount),
        (RelativeLayout) required(rootView, R.id.layoutUps),
        (ImageView) required(rootView, R.id.imgUp),
        (TextView) required(rootView, R.id.textUpsCount),
        (RelativeLayout) required(rootView, R.id.layoutNotGood),
        (ImageView) required(rootView, R.id.imgDown),
        (TextView) required(rootView, R.id.textDownsCount),
        (RelativeLayout) required(rootView, R.id.layoutKiller),
        (ImageView) required(rootView, R.id.imgSkull),
        (TextView) required(rootView, R.id.textKillerCount));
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
