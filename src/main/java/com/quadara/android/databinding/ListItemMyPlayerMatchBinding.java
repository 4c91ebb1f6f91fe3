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

/**
 * View binding for layout/list_item_my_player_match.xml.
 */
public final class ListItemMyPlayerMatchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout layoutLeftRoundInfo;
  public final ImageView imgPin;
  public final TextView textRound;
  public final TextView textPlayerName;
  public final TextView textPlayerCountry;
  public final TextView textMatchInfo;
  public final TextView textTournamentInfo;
  public final LinearLayout layoutMilestone;
  public final TextView txtMilestone;
  public final ImageView imgWinOrLoss;
  public final ImageView imgUnread;
  public final TextView textComments;
  public final TextView textUpdated;
  public final View divider;

  private ListItemMyPlayerMatchBinding(LinearLayout rootView,
      RelativeLayout layoutLeftRoundInfo,
      ImageView imgPin,
      TextView textRound,
      TextView textPlayerName,
      TextView textPlayerCountry,
      TextView textMatchInfo,
      TextView textTournamentInfo,
      LinearLayout layoutMilestone,
      TextView txtMilestone,
      ImageView imgWinOrLoss,
      ImageView imgUnread,
      TextView textComments,
      TextView textUpdated,
      View divider) {
    this.rootView = rootView;
    this.layoutLeftRoundInfo = layoutLeftRoundInfo;
    this.imgPin = imgPin;
    this.textRound = textRound;
    this.textPlayerName = textPlayerName;
    this.textPlayerCountry = textPlayerCountry;
    this.textMatchInfo = textMatchInfo;
    this.textTournamentInfo = textTournamentInfo;
    this.layoutMilestone = layoutMilestone;
    this.txtMilestone = txtMilestone;
    this.imgWinOrLoss = imgWinOrLoss;
    this.imgUnread = imgUnread;
    this.textComments = textComments;
    this.textUpdated = textUpdated;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemMyPlayerMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemMyPlayerMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_player_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemMyPlayerMatchBinding bind(View rootView) {
    return new ListItemMyPlayerMatchBinding((LinearLayout) rootView,
        (RelativeLayout) required(rootView, R.id.layoutLeftRoundInfo),
        (ImageView) required(rootView, R.id.imgPin),
        (TextView) required(rootView, R.id.textRound),
        (TextView) required(rootView, R.id.textPlayerName),
        (TextView) required(rootView, R.id.textPlayerCountry),
        (TextView) required(rootView, R.id.textMatchInfo),
        (TextView) required(rootView, R.id.textTournamentInfo),
        (LinearLayout) required(rootView, R.id.layoutMilestone),
        (TextView) required(rootView, R.id.txtMilestone),
        (ImageView) required(rootView, R.id.imgWinOrLoss),
        (ImageView) required(rootView, R.id.imgUnread),
        (TextView) required(rootView, R.id.textComments),
        (TextView) required(rootView, R.id.textUpdated),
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
