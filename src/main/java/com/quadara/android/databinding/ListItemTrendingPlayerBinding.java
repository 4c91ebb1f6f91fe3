package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_trending_player.xml.
 */
public final class ListItemTrendingPlayerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imgAvatar;
  public final ImageView imgStar;
  public final TextView txtName;
  public final TextView txtPlayer1;
  public final TextView txtScore;
  public final TextView txtCountry1;
  public final ImageView imgBadge;
  public final ImageView imagePlusMinus;

  private ListItemTrendingPlayerBinding(LinearLayout rootView,
      ImageView imgAvatar,
      ImageView imgStar,
      TextView txtName,
      TextView txtPlayer1,
      TextView txtScore,
      TextView txtCountry1,
      ImageView imgBadge,
      ImageView imagePlusMinus) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgStar = imgStar;
    this.txtName = txtName;
    this.txtPlayer1 = txtPlayer1;
    this.txtScore = txtScore;
    this.txtCountry1 = txtCountry1;
    this.imgBadge = imgBadge;
    this.imagePlusMinus = imagePlusMinus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemTrendingPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTrendingPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_trending_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTrendingPlayerBinding bind(View rootView) {
    return new ListItemTrendingPlayerBinding((LinearLayout) rootView,
        (ImageView) required(rootView, R.id.imgAvatar),
        (ImageView) required(rootView, R.id.imgStar),
        (TextView) required(rootView, R.id.txtName),
        (TextView) required(rootView, R.id.txtPlayer1),
        (TextView) required(rootView, R.id.txtScore),
        (TextView) required(rootView, R.id.txtCountry1),
        (ImageView) required(rootView, R.id.imgBadge),
        (ImageView) required(rootView, R.id.imagePlusMinus));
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
