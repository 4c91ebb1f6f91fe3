/*
 * Epoxy model that supplies a CoachItemView created in code and holds the Coach and click callback
 * to show in it. The fluent setters call onMutation before changing a field, and addTo refuses a
 * model whose coach was never set. The two bind methods copy the fields into the view; the second
 * copies only what differs from the previous model. unbind detaches only the click callback.
 * equals and hashCode cover the coach and whether a callback is present, and Epoxy compares these
 * to decide whether a bound view needs rebinding.
 */
package com.quadara.android.coaches.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.coaches.domain.Coach;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CoachItemViewModel_ extends EpoxyModel<CoachItemView> implements GeneratedModel<CoachItemView> {
  /**
   * Bit 0 marks that a coach was assigned; addTo rejects the model when it is clear.
   */
  public final BitSet assignedFields = new BitSet(2);
  /**
   * Bound coach; coach(null) still sets bit 0, so a null coach passes the addTo check and reaches
   * setCoach as null.
   */
  public Coach coach_Coach;
  /**
   * Raw Function0 holding the click callback; no bit guards it, so it is optional, and null is
   * handed to the view as is.
   */
  public Function0 onClick_Function0;

  public CoachItemViewModel_() {
    super();
  }

  /**
   * onMutation runs before the field is written, which lets Epoxy flag edits to a model that is
   * already added to a controller.
   */
  public CoachItemViewModel_ coach(Coach coach) {
    assignedFields.set(0);
    onMutation();
    this.coach_Coach = coach;
    return this;
  }

  /**
   * Leaves assignedFields untouched, so a model without a callback still passes addTo.
   */
  public CoachItemViewModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  /**
   * Same as id(long), but typed to return this model for chaining.
   */
  public final CoachItemViewModel_ setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getSpanSize(int spanSize, int position, int itemCount) {
    return spanSize;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Built in code at full width and content height, which is why getDefaultLayout has no layout resource to
    // return.
    CoachItemView view = new CoachItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(CoachItemView object) {
    // Full bind for a fresh view: both fields are pushed even when null.
    object.setCoach(coach_Coach);
    object.setOnClick(onClick_Function0);
  }

  @Override
  public final void bind(CoachItemView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to diff against, so both fields are set as
    // in the full bind.
    if (!(previousModel instanceof CoachItemViewModel_)) {
      object.setCoach(coach_Coach);
      object.setOnClick(onClick_Function0);
      return;
    }
    CoachItemViewModel_ that = (CoachItemViewModel_) previousModel;
    // Null-safe comparison: null before and null now skips setCoach, while null before and a coach
    // now calls it.
    if (coach_Coach != null ? !coach_Coach.equals(that.coach_Coach) : that.coach_Coach != null) {
      object.setCoach(coach_Coach);
    }
    // Any change of handler, including one non-null handler for another, reaches the view.
    if (onClick_Function0 != that.onClick_Function0) {
      object.setOnClick(onClick_Function0);
    }
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, CoachItemView object, int position) {
    // Fails if the model's state differs from when it was added to the controller, checked before
    // the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(CoachItemView object, int position) {
    // The same check after binding, catching changes made while bind ran.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // super.addTo and the debug validation run before the coach check, so the
    // IllegalStateException comes after the model was handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setCoach");
    }
  }

  @Override
  public final void unbind(CoachItemView object) {
    // Only the callback is cleared, so a recycled view keeps showing its last coach until the next
    // bind.
    object.setOnClick(null);
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel<CoachItemView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // Any caller asking for a layout resource gets UnsupportedOperationException; views come only
    // from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final String toString() {
    // Prints the coach but not the callback, followed by the superclass string.
    return "CoachItemViewModel_{" +
        "coach_Coach=" + coach_Coach +
        "}" + super.toString();
  }

  @Override
  public final int hashCode() {
    // The superclass hash is scaled by a fixed multiplier before the coach hash is added.
    int result = super.hashCode() * 28629151;
    result = result + (coach_Coach != null ? coach_Coach.hashCode() : 0);
    // Only the presence of a callback counts: with the same coach, a model with a callback and one
    // without get hashes that differ by exactly 1.
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CoachItemViewModel_)) {
      return false;
    }
    // The superclass's own fields must match before the coach and callback are compared.
    if (!super.equals(o)) {
      return false;
    }
    CoachItemViewModel_ that = (CoachItemViewModel_) o;
    if (coach_Coach != null ? !coach_Coach.equals(that.coach_Coach) : that.coach_Coach != null) {
      return false;
    }
    // Callbacks match whenever both are null or both are set, in line with hashCode, so two
    // different lambdas count as equal here.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    return true;
  }
}
