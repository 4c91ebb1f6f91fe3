/*
 * Epoxy model that puts one header string into a MyTournamentHeaderView built in code. header(...)
 * records the assignment in assignedFlags and calls onMutation before storing the value, and addTo
 * rejects a model whose header was never set. equals and hashCode cover only header plus the base
 * model's state. The two-argument bind pushes the header only when it differs from the previous
 * model's.
 */
package com.quadara.android.home.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Generated file. Do not modify! To change how a model is generated, modify or override
 * {@link MyTournamentHeaderView}.
 */
public class MyTournamentHeaderViewModel_ extends EpoxyModel<MyTournamentHeaderView> implements GeneratedModel<MyTournamentHeaderView> {
  /**
   * Bit 0 records that header was assigned. addTo() checks it.
   */
  public final BitSet assignedFlags = new BitSet(1);
  /**
   * May be null; equals, hashCode and bind treat null as a value of its own.
   */
  public String header;

  public MyTournamentHeaderViewModel_() {
    super();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MyTournamentHeaderView view, int position) {
    // Runs just before binding and throws if the model was changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(MyTournamentHeaderView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is handed to the controller before the required-value check, so a missing header
    // still throws, but only after that hand-off.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setHeader");
    }
  }

  @Override
  public final void bind(MyTournamentHeaderView view) {
    view.setHeader(header);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTournamentHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTournamentHeaderViewModel_ that = (MyTournamentHeaderViewModel_) o;
    // Null-safe comparison: two null headers count as equal, and a null header never equals a
    // non-null one.
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    return true;
  }

  @Override
  public final void bind(MyTournamentHeaderView view, EpoxyModel<?> model) {
    // A previous model of another type gives no basis for comparison, so the header is always set;
    // otherwise only a change is pushed, e.g. "A" after "A" skips setHeader, while "A" after "B"
    // calls it.
    if (!(model instanceof MyTournamentHeaderViewModel_)) {
      view.setHeader(this.header);
    } else {
      MyTournamentHeaderViewModel_ that = (MyTournamentHeaderViewModel_) model;
      if (header != null ? !header.equals(that.header) : that.header != null) {
        view.setHeader(this.header);
      }
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The view is built in code at full width and wrap-content height, which is why getDefaultLayout() throws
    // instead of giving a layout.
    MyTournamentHeaderView v = new MyTournamentHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int hashCode() {
    // Combines the base hash with the header's hash (0 for null), matching the fields that equals
    // compares.
    int result = super.hashCode() * 28629151;
    return result + (header != null ? header.hashCode() : 0);
  }

  @Override
  public final int getSpanSize(int i, int position, int itemCount) {
    // Returns the first argument unchanged as the span size.
    return i;
  }

  @Override
  public final int getViewType() {
    // Fixed at 0 rather than taken from a layout, which getDefaultLayout refuses to give.
    return 0;
  }

  @Override
  public final EpoxyModel<MyTournamentHeaderView> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Nothing is cleared, since bind only sets the header text.
   */
  @Override
  public final void unbind(MyTournamentHeaderView view) {
  }

  public final MyTournamentHeaderViewModel_ withDefaultId() {
    // Every header given this default gets the same id, 1.
    super.id(1L);
    return this;
  }

  @Override
  public final String toString() {
    return "MyTournamentHeaderViewModel_{" +
        "header_String=" + header +
        "}" + super.toString();
  }

  public MyTournamentHeaderViewModel_ header(String header) {
    // Marks header as assigned for addTo's check; a null argument still counts as assigned.
    assignedFlags.set(0);
    onMutation();
    this.header = header;
    return this;
  }

  @Override
  public MyTournamentHeaderViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
