package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadara.android.R;

/**
 * View binding for layout/fragment_list_epoxy.xml.
 */
public final class FragmentListEpoxyBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;
  public final EpoxyRecyclerView recyclerView;
  public final TextView txtEmpty;
  public final LayoutNoConnectionBinding connectionError;
  public final IncludeProgressbarBinding progressBar;
  public final FloatingActionButton fab;

  private FragmentListEpoxyBinding(FrameLayout rootView,
      SwipeRefreshLayout swipeRefresh,
      EpoxyRecyclerView recyclerView,
      TextView txtEmpty,
      LayoutNoConnectionBinding connectionError,
      IncludeProgressbarBinding progressBar,
      FloatingActionButton fab) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
    this.connectionError = connectionError;
    this.progressBar = progressBar;
    this.fab = fab;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentListEpoxyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentListEpoxyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_epoxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListEpoxyBinding bind(View rootView) {
    return new FragmentListEpoxyBinding((FrameLayout) rootView,
        (SwipeRefreshLayout) required(rootView, R.id.swipe_refresh),
        (EpoxyRecyclerView) required(rootView, android.R.id.list),
        (TextView) required(rootView, R.id.txt_empty),
        LayoutNoConnectionBinding.bind(required(rootView, R.id.layoutConnectionError)),
        IncludeProgressbarBinding.bind(required(rootView, R.id.progressBar)),
        (FloatingActionButton) required(rootView, R.id.fab));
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
