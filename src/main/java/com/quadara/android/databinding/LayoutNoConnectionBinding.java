/*
 * Binds the connection-error layout. bind requires btn_play, btnTryAgain and layout_game under the
 * given root, and the binding keeps the two buttons and the LinearLayout root.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadara.android.R;

public final class LayoutNoConnectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnPlay;

  public final Button btnTryAgain;

  public LayoutNoConnectionBinding(LinearLayout rootView, Button btnPlay,
      Button btnTryAgain) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNoConnectionBinding bind(View rootView) {
    // Set before each lookup, so the throw below names the first id not found.
    int id;
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, R.id.btnTryAgain);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The cast runs only after both buttons are found, so a wrong root type surfaces as
      // ClassCastException after those checks and before the layout_game one.
      LinearLayout root = (LinearLayout) rootView;

      // layout_game must also be present; a tree without it throws even when both buttons are
      // found.
      id = R.id.layout_game;
      LinearLayout layoutGame = ViewBindings.findChildViewById(rootView, R.id.layout_game);
      if (layoutGame == null) {
        break missingId;
      }

      return new LayoutNoConnectionBinding(root, btnPlay, btnTryAgain);
    }
    // For example, a root with btn_play alone throws with btnTryAgain's resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
