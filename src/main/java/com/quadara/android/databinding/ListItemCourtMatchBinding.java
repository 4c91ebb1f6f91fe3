package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * View binding for layout/list_item_court_match.xml.
 */
public final class ListItemCourtMatchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView txtRound;
  public final TextView txtPlannedText;
  public final TextView txtPlannedTime;
  public final TextView textPlayer1Seed;
  public final TextView textPlayer1Name;
  public final TextView textPlayer1Country;
  public final PlayerListLivescoreView liveScore1;
  public final TextView textPlayer2Seed;
  public final TextView textPlayer2Name;
  public final TextView textPlayer2Country;
  public final PlayerListLivescoreView liveScore2;
  public final TextView txtResult;
  public final ListItemLivescoreMatchFooterBinding livescoreFooter;

  private ListItemCourtMatchBinding(LinearLayout rootView,
      TextView txtRound,
      TextView txtPlannedText,
      TextView txtPlannedTime,
      TextView textPlayer1Seed,
      TextView textPlayer1Name,
      TextView textPlayer1Country,
      PlayerListLivescoreView liveScore1,
      TextView textPlayer2Seed,
      TextView textPlayer2Name,
      TextView textPlayer2Country,
      PlayerListLivescoreView liveScore2,
      TextView txtResult,
      ListItemLivescoreMatchFooterBinding livescoreFooter) {
    this.rootView = rootView;
    this.txtRound = txtRound;
    this.txtPlannedText = txtPlannedText;
    this.txtPlannedTime = txtPlannedTime;
    this.textPlayer1Seed = textPlayer1Seed;
    this.textPlayer1Name = textPlayer1Name;
    this.textPlayer1Country = textPlayer1Country;
    this.liveScore1 = liveScore1;
    this.textPlayer2Seed = textPlayer2Seed;
    this.textPlayer2Name = textPlayer2Name;
    this.textPlayer2Country = textPlayer2Country;
    this.liveScore2 = liveScore2;
    this.txtResult = txtResult;
    this.livescoreFooter = livescoreFooter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemCourtMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCourtMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_court_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCourtMatchBinding bind(View rootView) {
    return new ListItemCourtMatchBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.txtRound),
        (TextView) required(rootView, R.id.txtPlannedText),
        (TextView) required(rootView, R.id.txtPlannedTime),
        (TextView) required(rootView, R.id.textPlayer1Seed),
        (TextView) required(rootView, R.id.textPlayer1Name),
        (TextView) required(rootView, R.id.textPlayer1Country),
        (PlayerListLivescoreView) required(rootView, R.id.liveScore1),
        (TextView) required(rootView, R.id.textPlayer2Seed),
        (TextView) required(rootView, R.id.textPlayer2Name),
        (TextView) required(rootView, R.id.textPlayer2Country),
        (PlayerListLivescoreView) required(rootView, R.id.liveScore2),
        (TextView) required(rootView, R.id.txtResult),
        ListItemLivescoreMatchFooterBinding.bind(required(rootView, R.id.livescoreFooter)));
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
