package com.quadara.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Avatar and badge are separate image views; name and score are the text views.
 */
public final class ListItemTrendingPlayerBinding {
  public final ImageView imgAvatar;

  public final ImageView imgBadge;

  public final TextView txtName;

  public final TextView txtScore;

  public ListItemTrendingPlayerBinding(ImageView imgAvatar, ImageView imgBadge,
      TextView txtName, TextView txtScore) {
    this.imgAvatar = imgAvatar;
    this.imgBadge = imgBadge;
    this.txtName = txtName;
    this.txtScore = txtScore;
  }
}
