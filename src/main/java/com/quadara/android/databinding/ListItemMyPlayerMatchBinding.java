/*
 * Holds a my-player match row's views: the root layout, unread and win/loss images, a milestone
 * layout and text, and texts for round, match info, player, tournament, update time and comments.
 * The constructor only stores what it is given. The caller must supply every view, in alphabetical
 * parameter order after root.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of list_item_my_player_match that the callers use; MatchView looks them up by id.
 */
public final class ListItemMyPlayerMatchBinding {
  public final LinearLayout root;
  public final View divider;
  public final ImageView imgUnread;
  public final ImageView imgWinOrLoss;
  public final LinearLayout layoutMilestone;
  public final TextView textComments;
  public final TextView textMatchInfo;
  public final TextView textPlayerCountry;
  public final TextView textPlayerName;
  public final TextView textRound;
  public final TextView textTournamentInfo;
  public final TextView textUpdated;
  public final TextView txtMilestone;

  /**
   * Eight TextView parameters come in a row, so only their order tells them apart; txtMilestone
   * comes last, after textUpdated, because "text" sorts before "txt".
   */
  public ListItemMyPlayerMatchBinding(LinearLayout root, View divider, ImageView imgUnread,
      ImageView imgWinOrLoss, LinearLayout layoutMilestone, TextView textComments,
      TextView textMatchInfo, TextView textPlayerCountry, TextView textPlayerName,
      TextView textRound, TextView textTournamentInfo, TextView textUpdated,
      TextView txtMilestone) {
    this.root = root;
    this.divider = divider;
    this.imgUnread = imgUnread;
    this.imgWinOrLoss = imgWinOrLoss;
    this.layoutMilestone = layoutMilestone;
    this.textComments = textComments;
    this.textMatchInfo = textMatchInfo;
    this.textPlayerCountry = textPlayerCountry;
    this.textPlayerName = textPlayerName;
    this.textRound = textRound;
    this.textTournamentInfo = textTournamentInfo;
    this.textUpdated = textUpdated;
    this.txtMilestone = txtMilestone;
  }
}
