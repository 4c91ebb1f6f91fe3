/*
 * Binds one player's info block in a live-score item: name, seed and country texts, a star image
 * and that player's livescore view. bind wraps a view that already exists, and nothing is inflated
 * here.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.livescores.presentation.view.PlayerListLivescoreView;

/**
 * Views of view_livescore_item_player_info that the callers use, looked up by id in the bound root.
 */
public final class ViewLivescoreItemPlayerInfoBinding {
  public final TextView textPlayerName;
  public final TextView textPlayerSeed;
  public final TextView textPlayerCountry;
  public final ImageView imgStar;
  public final PlayerListLivescoreView livescore;

  /**
   * Lookups search the given view's subtree and return the first match. A view holding two such
   * blocks needs one binding per block root, or both bindings get the first block.
   */
  private ViewLivescoreItemPlayerInfoBinding(View view) {
    textPlayerName = view.findViewById(R.id.textPlayerName);
    textPlayerSeed = view.findViewById(R.id.textPlayerSeed);
    textPlayerCountry = view.findViewById(R.id.textPlayerCountry);
    imgStar = view.findViewById(R.id.imgStar);
    livescore = view.findViewById(R.id.livescore);
  }

  public static ViewLivescoreItemPlayerInfoBinding bind(View view) {
    return new ViewLivescoreItemPlayerInfoBinding(view);
  }
}
