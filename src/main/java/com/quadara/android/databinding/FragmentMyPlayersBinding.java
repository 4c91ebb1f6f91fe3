package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

/**
 * View binding for layout/fragment_my_players.xml.
 */
public final class FragmentMyPlayersBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout layout;
  public final OwnRadioButton btnAll;
  public final OwnRadioButton btnMen;
  public final OwnRadioButton btnWomen;
  public final OwnRadioButton btnBoys;
  public final OwnRadioButton btnGirls;
  public final EpoxyRecyclerView recyclerView;
  public final TextView textEmpty;
  public final LayoutNoConnectionBinding layoutConnectionError;
  public final IncludeProgressbarBinding progressBar;

  private FragmentMyPlayersBinding(FrameLayout rootView,
      LinearLayout layout,
      OwnRadioButton btnAll,
      OwnRadioButton btnMen,
      OwnRadioButton btnWomen,
      OwnRadioButton btnBoys,
      OwnRadioButton btnGirls,
      EpoxyRecyclerView recyclerView,
      TextView textEmpty,
      LayoutNoConnectionBinding layoutConnectionError,
      IncludeProgressbarBinding progressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.btnAll = btnAll;
    this.btnMen = btnMen;
    this.btnWomen = btnWomen;
    this.btnBoys = btnBoys;
    this.btnGirls = btnGirls;
    this.recyclerView = recyclerView;
    this.textEmpty = textEmpty;
    this.layoutConnectionError = layoutConnectionError;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMyPlayersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyPlayersBinding bind(View rootView) {
    return new FragmentMyPlayersBinding((FrameLayout) rootView,
        (LinearLayout) required(rootView, R.id.layout),
        (OwnRadioButton) required(rootView, R.id.btnAll),
        (OwnRadioButton) required(rootView, R.id.btnMen),
        (OwnRadioButton) required(rootView, R.id.btnWomen),
        (OwnRadioButton) required(rootView, R.id.btnBoys),
        (OwnRadioButton) required(rootView, R.id.btnGirls),
        (EpoxyRecyclerView) required(rootView, R.id.recyclerView),
        (TextView) required(rootView, R.id.textEmpty),
        LayoutNoConnectionBinding.bind(required(rootView, R.id.layoutConnectionError)),
        IncludeProgressbarBinding.bind(required(rootView, R.id.progressBar)));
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
