package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/list_item_livescore_match_footer.xml.
 */
public final class ListItemLivescoreMatchFooterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView message;
  public final TextView time;

  private ListItemLivescoreMatchFooterBinding(LinearLayout rootView,
      TextView message,
      TextView time) {
    this.rootView = rootView;
    this.message = message;
    this.time = time;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemLivescoreMatchFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemLivescoreMatchFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_livescore_match_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemLivescoreMatchFooterBinding bind(View rootView) {
    return new ListItemLivescoreMatchFooterBinding((LinearLayout) rootView,
        (TextView) required(rootView, R.id.txt_message),
        (TextView) required(rootView, R.id.txt_time));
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
