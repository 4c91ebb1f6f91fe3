/*
 * Describes a section header row of a drawer menu for an Epoxy list, carrying one required
 * DrawerMenuItem.SectionHeader. A controller sets the header through sectionHeader(), and then
 * addTo() registers the model and throws if the header was never set. bind pushes the value into a
 * SectionHeaderItemMenuView built in code. When diffing against a previous model of the same
 * class, bind writes the header only if it differs. There is no click handling, and unbind leaves
 * the view untouched.
 */
package com.quadara.android.shared.presentation.base.activity.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class SectionHeaderItemMenuViewModel_ extends EpoxyModel<SectionHeaderItemMenuView> implements GeneratedModel<SectionHeaderItemMenuView> {
  /**
   * Bit 0 records that sectionHeader was set; addTo() checks it after adding.
   */
  public final BitSet setFlags = new BitSet(1);
  /**
   * The header the row shows; passing null through sectionHeader() still counts as set.
   */
  public DrawerMenuItem.SectionHeader sectionHeader;

  @Override
  public final void handlePostBind(SectionHeaderItemMenuView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, SectionHeaderItemMenuView view, int position) {
    // Only the state check runs before binding, because header rows get no click listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(@NonNull EpoxyController controller) {
    // The missing-header check runs only after the model has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setSectionHeader");
    }
  }

  @Override
  public final void bind(@NonNull SectionHeaderItemMenuView view) {
    view.setSectionHeader(sectionHeader);
  }

  @Override
  public final void bind(@NonNull SectionHeaderItemMenuView view, @NonNull EpoxyModel previousModel) {
    // With no comparable previous model, the header is written unconditionally.
    if (!(previousModel instanceof SectionHeaderItemMenuViewModel_)) {
      view.setSectionHeader(sectionHeader);
      return;
    }
    SectionHeaderItemMenuViewModel_ that = (SectionHeaderItemMenuViewModel_) previousModel;
    // This is a null-safe comparison: null against null skips the write, and null against a header
    // writes it.
    if (sectionHeader != null ? !sectionHeader.equals(that.sectionHeader) : that.sectionHeader != null) {
      view.setSectionHeader(sectionHeader);
    }
  }

  @Override
  public final View buildView(@NonNull ViewGroup parent) {
    // The view is built in code at full width and content height, so getDefaultLayout() throws
    // instead of giving a layout id.
    android.view.View v = new SectionHeaderItemMenuView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header takes every span, so in a 2-span grid it fills the whole line.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * This returns the subclass type so that id() chains with sectionHeader().
   */
  @Override
  public final SectionHeaderItemMenuViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SectionHeaderItemMenuViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SectionHeaderItemMenuViewModel_ sectionHeader(DrawerMenuItem.SectionHeader sectionHeader) {
    // The flag is set before the value is stored, so addTo() accepts the model even when the
    // header passed is null.
    setFlags.set(0);
    onMutation();
    this.sectionHeader = sectionHeader;
    return this;
  }

  /**
   * Nothing was attached during bind, so there is nothing to release here.
   */
  @Override
  public final void unbind(SectionHeaderItemMenuView view) {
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
    // The base hash is multiplied by a fixed constant, and the header's hash is then added, with 0
    // for a null header.
    result = 28629151 * result;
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
