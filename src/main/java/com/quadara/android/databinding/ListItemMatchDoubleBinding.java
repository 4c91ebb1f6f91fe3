package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * View binding for layout/list_item_match_double.xml.
 */
public final class ListItemMatchDoubleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView txtSeed1;
  public final TextView txtPlayer1;
  public final TextView txtPlayer1Country;
  public final ImageView imgStar1;
  public final TextView txtPlayer2;
  public final TextView txtPlayer2Country;
  public final ImageView imgStar2;
  public final TextView txtSeed2;
  public final TextView txtPlayer3;
  public final TextView txtPlayer3Country;
  public final ImageView imgStar3;
  public final TextView txtPlayer4;
  public final TextView txtPlayer4Country;
  public final ImageView imgStar4;
  public final PlayerListLivescoreView livescore1;
  public final PlayerListLivescoreView livescore2;
  public final TextView txtResult;
  public final TextView txtComments;
  public final View divider;

  private ListItemMatchDoubleBinding(LinearLayout rootView,
      TextView txtSeed1,
      TextView txtPlayer1,
      TextView txtPlayer1Country,
      ImageView imgStar1,
      TextView txtPlayer2,
      TextView txtPlayer2Country,
      ImageView imgStar2,
      TextView txtSeed2,
      TextView txtPlayer3,
      TextView txtPlayer3Country,
      ImageView imgStar3,
      TextView txtPlayer4,
      TextView txtPlayer4Country,
      ImageView imgStar4,
      PlayerListLivescoreView livescore1,
      PlayerListLivescoreView livescore2,
      TextView txtResult,
      TextView txtComments,
      View divider) {
    this.rootView = rootView;
    this.txtSeed1 = txtSeed1;
    this.txtPlayer1 = txtPlayer1;
    this.txtPlayer1Country = txtPlayer1Country;
    this.imgStar1 = imgStar1;
    this.txtPlayer2 = txtPlayer2;
    this.txtPlayer2Country = txtPlayer2Country;
    this.imgStar2 = imgStar2;
    this.txtSeed2 = txtSeed2;
    this.txtPlayer3 = txtPlayer3;
    this.txtPlayer3Country = txtPlayer3Country;
    this.imgStar3 = imgStar3;
    this.txtPlayer4 = txtPlayer4;
    this.txtPlayer4Country = txtPlayer4Country;
    this.imgStar4 = imgStar4;
    this.livescore1 = livescore1;
    this.livescore2 = livescore2;
    this.txtResult = txtResult;
    this.txtComments = txtComments;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemMatchDoubleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemMatchDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_match_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemMatchDoubleBinding bind(View rootView) {
    return new ListItemMatchDoubleBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.txtSeed1),
        (TextView) required(rootView, R.id.txtPlayer1),
        (TextView) required(rootView, R.id.txtPlayer1Country),
        (ImageView) required(rootView, R.id.imgStar1),
        (TextView) required(rootView, R.id.txtPlayer2),
        (TextView) required(rootView, R.id.txtPlayer2Country),
        (ImageView) required(rootView, R.id.imgStar2),
        (TextView) required(rootView, R.id.txtSeed2),
        (TextView) required(rootView, R.id.txtPlayer3),
        (TextView) required(rootView, R.id.txtPlayer3Country),
        (ImageView) required(rootView, R.id.imgStar3),
        (TextView) required(rootView, R.id.txtPlayer4),
        (TextView) required(rootView, R.id.txtPlayer4Country),
        (ImageView) required(rootView, R.id.imgStar4),
        (PlayerListLivescoreView) required(rootView, R.id.livescore1),
        (PlayerListLivescoreView) required(rootView, R.id.livescore2),
        (TextView) required(rootView, R.id.txtResult),
        (TextView) required(rootView, R.id.txtComments),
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
