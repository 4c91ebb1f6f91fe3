/*
 * Inflates a bottom-sheet picker layout whose root is an EpoxyRecyclerView and keeps that list.
 */
package com.quadara.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;

public final class DialogBottomSheetPickerBinding implements ViewBinding {
  public final EpoxyRecyclerView recyclerView;

  public DialogBottomSheetPickerBinding(EpoxyRecyclerView rootView,
      EpoxyRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  /**
   * The layout's root is the list itself.
   */
  @Override
  public EpoxyRecyclerView getRoot() {
    return recyclerView;
  }

  public static DialogBottomSheetPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false; attachment happens below.
    EpoxyRecyclerView root = (EpoxyRecyclerView) inflater.inflate(R.layout.dialog_bottom_sheet_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return new DialogBottomSheetPickerBinding(root, root);
  }
}
