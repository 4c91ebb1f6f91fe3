package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_livescore_match_header.xml.
 */
public final class ListItemLivescoreMatchHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView leftText;
  public final TextView rightText;

  private ListItemLivescoreMatchHeaderBinding(LinearLayout rootView,
      TextView leftText,
      TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemLivescoreMatchHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemLivescoreMatchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_livescore_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemLivescoreMatchHeaderBinding bind(View rootView) {
    return new ListItemLivescoreMatchHeaderBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.leftText),
        (TextView) required(rootView, R.id.rightText));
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
