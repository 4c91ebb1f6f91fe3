/*
 * Binds an already inflated tree holding a floating button, a nested connection-error layout, an
 * Epoxy list, an included progress layout, a swipe-refresh container and an empty-state text. bind
 * looks each one up in a fixed order inside labeled blocks. The first missing view breaks out, and
 * the method throws NullPointerException naming that view's resource. The progress include is
 * checked against its own children and wrapped in an IncludeProgressbarBinding;
 * LayoutNoConnectionBinding.bind wraps the connection-error layout, and its own checks can also
 * throw.
 */
package com.quadara.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadara.android.R;

public final class FragmentListEpoxyBinding {
  public final FloatingActionButton fab;

  public final LayoutNoConnectionBinding connectionError;

  public final EpoxyRecyclerView recyclerView;

  public final IncludeProgressbarBinding progressBar;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView txtEmpty;

  public FragmentListEpoxyBinding(FloatingActionButton fab,
      LayoutNoConnectionBinding connectionError,
      EpoxyRecyclerView recyclerView, IncludeProgressbarBinding progressBar,
      SwipeRefreshLayout swipeRefresh, TextView txtEmpty) {
    this.fab = fab;
    this.connectionError = connectionError;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.txtEmpty = txtEmpty;
  }

  public static FragmentListEpoxyBinding bind(View rootView) {
    // Holds the id being looked up; each step sets it before the lookup, so a break reports
    // exactly the view that was missing.
    int id;
    // Breaking out of this block skips the return and falls to the throw below; for example, a
    // tree with fab but no layoutConnectionError throws with that id's resource name.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layoutConnectionError;
      View layoutConnectionError = ViewBindings.findChildViewById(rootView, R.id.layoutConnectionError);
      if (layoutConnectionError == null) {
        break missingId;
      }
      // Throws on its own if the nested layout lacks btn_play, btnTryAgain or layout_game.
      LayoutNoConnectionBinding connectionError =
          LayoutNoConnectionBinding.bind(layoutConnectionError);

      // The Epoxy list is found under the platform id android.R.id.list, not an app id.
      id = android.R.id.list;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The included progress layout is bound in place; its own missing views are reported from it.
      int progressId;
      // Tracks failures inside the progress include separately, so their names are resolved
      // through the include's resources.
      missingProgressId: {
        progressId = R.id.layoutConnectionError;
        View progressConnectionError = ViewBindings.findChildViewById(progressBar, R.id.layoutConnectionError);
        if (progressConnectionError == null) {
          break missingProgressId;
        }
        // Runs for its checks: this connection-error layout inside the progress include must have
        // its own required views or bind throws.
        LayoutNoConnectionBinding.bind(progressConnectionError);
        // Throws ClassCastException if the included progress root is not a FrameLayout.
        FrameLayout progress = (FrameLayout) progressBar;

        progressId = R.id.textRandom;
        TextView textRandom = ViewBindings.findChildViewById(progressBar, R.id.textRandom);
        if (textRandom == null) {
          break missingProgressId;
        }
        // The include's root serves as both rootView and progress, with textRandom as its text.
        IncludeProgressbarBinding progressBar1 = new IncludeProgressbarBinding(progress, progress, textRandom);

        // These two lookups sit inside the inner block but break the outer label, so a miss is
        // reported with id through rootView's resources.
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.txt_empty;
        TextView txtEmpty = ViewBindings.findChildViewById(rootView, R.id.txt_empty);
        if (txtEmpty == null) {
          break missingId;
        }

        FrameLayout root = (FrameLayout) rootView;
        return new FragmentListEpoxyBinding(fab, connectionError, recyclerView,
            progressBar1, swipeRefresh, txtEmpty);
      }
      // Reached only from the inner block, when the include lacks layoutConnectionError or
      // textRandom.
      String missingProgressView = progressBar.getResources().getResourceName(progressId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingProgressView));
    }
    // Reached for a missing fab, layoutConnectionError, list, progressBar, swipe_refresh or
    // txt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
