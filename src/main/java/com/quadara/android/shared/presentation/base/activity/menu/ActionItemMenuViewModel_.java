/*
 * Describes one action row of a drawer menu for an Epoxy list. A controller fills it through the
 * chained actionItem() and onClick() setters, and then addTo() registers it and insists that an
 * action item was given. The bind methods push both values into an ActionItemMenuView that is
 * built in code. When the previous model has the same class, bind writes only the values that
 * differ from it. Each setter calls onMutation() before writing, the pre- and post-bind checks
 * catch a model that changed after it was added, and equals() and hashCode() read both fields for
 * Epoxy's diffing.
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

import app.clicklisteners.ClickActionListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionItemMenuViewModel_ extends EpoxyModel<ActionItemMenuView> implements GeneratedModel<ActionItemMenuView> {
  /**
   * Bit 0 records that actionItem was set; addTo() checks it after adding.
   */
  public final BitSet setFlags = new BitSet(2);
  /**
   * The item the row shows, and the one value addTo() demands; calling actionItem(null) still
   * marks it as set.
   */
  public DrawerMenuItem.ActionItem actionItem;
  /**
   * Optional click callback, null unless set; unbind() clears it from the view again.
   */
  public Function0<Unit> onClick = null;

  /**
   * Runs after binding and fails at the given position if the model's state differs from when it
   * was added.
   */
  @Override
  public final void handlePostBind(ActionItemMenuView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, ActionItemMenuView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Each pre-bind puts a new listener on the binding's root view, which replaces any earlier one
    // because a View keeps a single click listener.
    view.getBinding().getRoot().setOnClickListener(new ClickActionListener(view, 6));
  }

  /**
   * The required-field check runs only after both add calls, so setting actionItem beforehand is
   * the caller's precondition.
   */
  @Override
  public final void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setActionItem");
    }
  }

  @Override
  public final void bind(@NonNull ActionItemMenuView view) {
    view.setActionItem(actionItem);
    view.setOnClick(onClick);
  }

  @Override
  public final void bind(@NonNull ActionItemMenuView view, @NonNull EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so both values are
    // written.
    if (!(previousModel instanceof ActionItemMenuViewModel_)) {
      view.setActionItem(actionItem);
      view.setOnClick(onClick);
      return;
    }
    ActionItemMenuViewModel_ that = (ActionItemMenuViewModel_) previousModel;
    // This is a null-safe comparison: null against null skips the write, while null against an
    // item, or two unequal items, calls the setter.
    if (actionItem != null ? !actionItem.equals(that.actionItem) : that.actionItem != null) {
      view.setActionItem(actionItem);
    }
    // Any change of callback, including one non-null callback for another, reaches the view.
    if (onClick != that.onClick) {
      view.setOnClick(onClick);
    }
  }

  @Override
  public final View buildView(@NonNull ViewGroup parent) {
    // The view is built in code at full width and content height, which is why getDefaultLayout()
    // has no resource to return.
    android.view.View v = new ActionItemMenuView(parent.getContext());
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
    // The row takes every span, so in a 3-span grid this returns 3 and the row fills the whole
    // line.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * This narrows the return type so that id() chains with the setters.
   */
  @Override
  public final ActionItemMenuViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionItemMenuViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ActionItemMenuViewModel_ actionItem(DrawerMenuItem.ActionItem actionItem) {
    setFlags.set(0);
    onMutation();
    this.actionItem = actionItem;
    return this;
  }

  /**
   * No flag is set here, because onClick is optional.
   */
  public ActionItemMenuViewModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public final void unbind(ActionItemMenuView view) {
    // Only the callback is cleared; the action item stays on the view until the next bind.
    view.setOnClick(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ActionItemMenuViewModel_)) return false;
    // The base model's state must match before this class's fields are compared.
    if (!super.equals(o)) return false;
    ActionItemMenuViewModel_ that = (ActionItemMenuViewModel_) o;
    if (actionItem != null ? !actionItem.equals(that.actionItem) : that.actionItem != null) {
      return false;
    }
    // Only the nullness of onClick takes part in equality, matching the diff in bind(view, previousModel).
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result;
    result = result + (actionItem != null ? actionItem.hashCode() : 0);
    // Only whether a callback exists adds to the hash (0 or 1), so swapping one callback for
    // another leaves the hash unchanged.
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The callback is left out of the text, and only the action item is printed.
    return "ActionItemMenuViewModel_{"
        + "actionItem_ActionItem=" + actionItem
        + "}"
        + super.toString();
  }
}
