package com.quadara.android.databinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Only the recyclerView argument is kept; rootView is not stored.
 */
public final class DialogBottomSheetPickerBinding {
  public final EpoxyRecyclerView recyclerView;

  public DialogBottomSheetPickerBinding(EpoxyRecyclerView rootView,
      EpoxyRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
