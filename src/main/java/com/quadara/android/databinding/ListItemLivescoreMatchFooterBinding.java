/*
 * Binds a livescore footer row. It requires txt_message and txt_time under a LinearLayout root and
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadara.android.R;

public final class ListItemLivescoreMatchFooterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView message;

  public final TextView time;

  public ListItemLivescoreMatchFooterBinding(LinearLayout rootView,
      TextView message, TextView time) {
    this.rootView = rootView;
    this.message = message;
    this.time = time;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemLivescoreMatchFooterBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
      // before missing views are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // txt_message is checked first, so when both views are absent the error names txt_message.
      id = R.id.txt_message;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.txt_message);
      if (message == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.txt_time);
      if (time == null) {
        break missingId;
      }

      return new ListItemLivescoreMatchFooterBinding(rootView_, message, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
