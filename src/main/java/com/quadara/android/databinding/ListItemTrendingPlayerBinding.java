/*
 * Binds a trending player row: avatar, badge, name and score come through the constructor, then
 * four more views by separate lookups.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.R;

public final class ListItemTrendingPlayerBinding {
  public final ImageView imgAvatar;

  public final ImageView imgBadge;

  public final TextView txtName;

  public final TextView txtScore;

  /**
   * This field and the three after it are set only in bind, after construction, and stay null for
   * a direct construction or for missing ids.
   */
  public TextView txtPlayer1;

  public TextView txtCountry1;

  public ImageView imgStar;

  public ImageView imagePlusMinus;

  public ListItemTrendingPlayerBinding(ImageView imgAvatar, ImageView imgBadge,
      TextView txtName, TextView txtScore) {
    this.imgAvatar = imgAvatar;
    this.imgBadge = imgBadge;
    this.txtName = txtName;
    this.txtScore = txtScore;
  }

  public static ListItemTrendingPlayerBinding bind(View rootView) {
    // Each lookup is cast to its parameter type, so an id on a view of another class throws
    // ClassCastException.
    ListItemTrendingPlayerBinding binding = new ListItemTrendingPlayerBinding(rootView.findViewById(R.id.imgAvatar),
        rootView.findViewById(R.id.imgBadge), rootView.findViewById(R.id.txtName), rootView.findViewById(R.id.txtScore));
    binding.txtPlayer1 = rootView.findViewById(R.id.txtPlayer1);
    binding.txtCountry1 = rootView.findViewById(R.id.txtCountry1);
    binding.imgStar = rootView.findViewById(R.id.imgStar);
    binding.imagePlusMinus = rootView.findViewById(R.id.imagePlusMinus);
    return binding;
  }
}
