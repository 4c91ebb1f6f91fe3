package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadara.android.R;

/**
 * Views of list_item_my_player_match that the callers use, looked up by id in the bound root.
 */
public final class ListItemMyPlayerMatchBinding {
  public final LinearLayout root;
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

  private ListItemMyPlayerMatchBinding(View view) {
    root = (LinearLayout) view;
    textRound = view.findViewById(R.id.textRound);
    textPlayerName = view.findViewById(R.id.textPlayerName);
    textPlayerCountry = view.findViewById(R.id.textPlayerCountry);
    textMatchInfo = view.findViewById(R.id.textMatchInfo);
    textTournamentInfo = view.findViewById(R.id.textTournamentInfo);
    layoutMilestone = view.findViewById(R.id.layoutMilestone);
    txtMilestone = view.findViewById(R.id.txtMilestone);
    imgWinOrLoss = view.findViewById(R.id.imgWinOrLoss);
    imgUnread = view.findViewById(R.id.imgUnread);
    textComments = view.findViewById(R.id.textComments);
    textUpdated = view.findViewById(R.id.textUpdated);
    divider = view.findViewById(R.id.divider);
  }

  public static ListItemMyPlayerMatchBinding bind(View view) {
    return new ListItemMyPlayerMatchBinding(view);
  }
}
