package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quadara.android.R;

/**
 * View binding for layout/layout_no_connection.xml.
 */
public final class LayoutNoConnectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutConnectionError;
  public final Button btnTryAgain;
  public final LinearLayout layoutGame;
  public final Button btnPlay;

  private LayoutNoConnectionBinding(LinearLayout rootView,
      LinearLayout layoutConnectionError,
      Button btnTryAgain,
      LinearLayout layoutGame,
      Button btnPlay) {
    this.rootView = rootView;
    this.layoutConnectionError = layoutConnectionError;
    this.btnTryAgain = btnTryAgain;
    this.layoutGame = layoutGame;
    this.btnPlay = btnPlay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNoConnectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNoConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNoConnectionBinding bind(View rootView) {
    return new LayoutNoConnectionBinding((LinearLayout) rootView,
        (LinearLayout) rootView,
        (Button) required(rootView, R.id.btnTryAgain),
        (LinearLayout) required(rootView, R.id.layout_game),
        (Button) required(rootView, R.id.btn_play));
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
