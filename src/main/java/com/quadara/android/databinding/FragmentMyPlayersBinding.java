/*
 * Inflates the my-players fragment layout and keeps references to its filter radio buttons, list
 * and empty text. Each is found by id once when the binding is built; only inflate can build it,
 * since the constructor is private.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

/**
 * Views of fragment_my_players that the callers use, looked up by id in the bound root.
 */
public final class FragmentMyPlayersBinding {
  public final FrameLayout root;
  public final OwnRadioButton btnAll;
  public final OwnRadioButton btnMen;
  public final OwnRadioButton btnWomen;
  public final OwnRadioButton btnBoys;
  public final OwnRadioButton btnGirls;
  public final EpoxyRecyclerView recyclerView;
  public final TextView textEmpty;

  private FragmentMyPlayersBinding(View view) {
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    root = (FrameLayout) view;
    btnAll = view.findViewById(R.id.btnAll);
    btnMen = view.findViewById(R.id.btnMen);
    btnWomen = view.findViewById(R.id.btnWomen);
    btnBoys = view.findViewById(R.id.btnBoys);
    btnGirls = view.findViewById(R.id.btnGirls);
    recyclerView = view.findViewById(R.id.recyclerView);
    textEmpty = view.findViewById(R.id.textEmpty);
  }

  public static FragmentMyPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for its layout params; it is added by addView below
    // when attachToParent is true. Inflating with attach true would make inflate return the parent
    // instead of the new view. With attachToParent true, a null parent throws on addView.
    View view = inflater.inflate(R.layout.fragment_my_players, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new FragmentMyPlayersBinding(view);
  }
}
