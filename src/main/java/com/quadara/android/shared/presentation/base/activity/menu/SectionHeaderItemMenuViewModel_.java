package com.quadara.android.shared.presentation.base.activity.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Epoxy model for one SectionHeaderItemMenuView row; sectionHeader must be set before the model is
 * added to a controller.
 */
public class SectionHeaderItemMenuViewModel_ extends EpoxyModel<SectionHeaderItemMenuView> implements GeneratedModel<SectionHeaderItemMenuView> {
  /**
   * Bit 0 records that sectionHeader was set; c() checks it after adding.
   */
  public final BitSet setFlags = new BitSet(1);
  public DrawerMenuItem.SectionHeader sectionHeader;

  @Override
  public final void a(android.view.View view, int position) {
    p(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, android.view.View view) {
    SectionHeaderItemMenuView view_ = (SectionHeaderItemMenuView) view;
    p(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(@NonNull EpoxyController controller) {
    // The model is added before the check, so a missing sectionHeader throws only after it is
    // already in the controller.
    controller.addInternal(this);
    d(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setSectionHeader");
    }
  }

  @Override
  public final void e(@NonNull android.view.View view) {
    SectionHeaderItemMenuView view_ = (SectionHeaderItemMenuView) view;
    view_.setSectionHeader(sectionHeader);
  }

  /**
   * Against a previous model of the same type, sectionHeader is rebound only when it is not equal;
   * any other model type rebinds it unconditionally.
   */
  @Override
  public final void f(@NonNull EpoxyModel view, @NonNull android.view.View view_) {
    if (!(view instanceof SectionHeaderItemMenuViewModel_)) {
      SectionHeaderItemMenuView view__ = (SectionHeaderItemMenuView) view_;
      view__.setSectionHeader(sectionHeader);
      return;
    }
    SectionHeaderItemMenuViewModel_ that = (SectionHeaderItemMenuViewModel_) view;
    SectionHeaderItemMenuView view__ = (SectionHeaderItemMenuView) view_;
    if (sectionHeader != null ? !sectionHeader.equals(that.sectionHeader) : that.sectionHeader != null) {
      view__.setSectionHeader(sectionHeader);
    }
  }

  @Override
  public final View g(@NonNull ViewGroup parent) {
    android.view.View v = new SectionHeaderItemMenuView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public final int h() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int i(int viewType) {
    return viewType;
  }

  @Override
  public final int j() {
    return 0;
  }

  @Override
  public final EpoxyModel k(long id) {
    super.k(id);
    return this;
  }

  @Override
  public final void o(android.view.View view) {
    // Nothing is cleared on unbind because this view takes no callback.
    SectionHeaderItemMenuView view_ = (SectionHeaderItemMenuView) view;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SectionHeaderItemMenuViewModel_)) return false;
    if (!super.equals(o)) return false;
    SectionHeaderItemMenuViewModel_ that = (SectionHeaderItemMenuViewModel_) o;
    if (sectionHeader != null ? !sectionHeader.equals(that.sectionHeader) : that.sectionHeader != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result;
    // The hash depends only on the superclass hash and sectionHeader, matching equals().
    result = result + (sectionHeader != null ? sectionHeader.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SectionHeaderItemMenuViewModel_{"
        + "sectionHeader_SectionHeader=" + sectionHeader
        + "}"
        + super.toString();
  }
}
