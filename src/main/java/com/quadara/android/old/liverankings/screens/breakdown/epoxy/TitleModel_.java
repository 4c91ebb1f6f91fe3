/*
 * Concrete TitleModel that Epoxy can build and diff. The constructor sets the text, and equals and
 * hashCode compare that text so the controller can tell changed rows apart. The pre- and post-bind
 * hooks check that the model was not altered after being added to the controller.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TitleModel_ extends TitleModel implements GeneratedModel<TextView> {
  public TitleModel_(String text) {
    super();
    this.text = text;
  }

  @Override
  public final void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TitleModel_)) return false;
    if (!super.equals(o)) return false;
    TitleModel_ that = (TitleModel_) o;
    // Two models with null text count as equal; one null and one non-null do not.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Scales the base model's hash by a fixed multiplier, then adds the text hash (0 for null
    // text), so the text takes part in the hash.
    int result = super.hashCode() * 28629151;
    result = result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public final void unbind(TextView view) {
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, TextView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(TextView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final String toString() {
    return "TitleModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
