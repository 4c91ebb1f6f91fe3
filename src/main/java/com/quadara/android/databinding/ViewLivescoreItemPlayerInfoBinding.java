package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * View binding for layout/view_livescore_item_player_info.xml.
 */
public final class ViewLivescoreItemPlayerInfoBinding implements ViewBinding {
  public final View rootView;

  public final TextView textPlayerName;
  public final TextView textPlayerSeed;
  public final TextView textPlayerCountry;
  public final ImageView imgStar;
  public final PlayerListLivescoreView livescore;

  private ViewLivescoreItemPlayerInfoBinding(View rootView,
      TextView textPlayerName,
      TextView textPlayerSeed,
      TextView textPlayerCountry,
      ImageView imgStar,
      PlayerListLivescoreView livescore) {
    this.rootView = rootView;
    this.textPlayerName = textPlayerName;
    this.textPlayerSeed = textPlayerSeed;
    this.textPlayerCountry = textPlayerCountry;
    this.imgStar = imgStar;
    this.livescore = livescore;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewLivescoreItemPlayerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.view_livescore_item_player_info, parent);
    return bind(parent);
  }

  public static ViewLivescoreItemPlayerInfoBinding bind(View rootView) {
    return new ViewLivescoreItemPlayerInfoBinding((View) rootView,
        (TextView) required(rootView, R.id.textPlayerName),
        (TextView) required(rootView, R.id.textPlayerSeed),
        (TextView) required(rootView, R.id.textPlayerCountry),
        (ImageView) required(rootView, R.id.imgStar),
        (PlayerListLivescoreView) required(rootView, R.id.livescore));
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
