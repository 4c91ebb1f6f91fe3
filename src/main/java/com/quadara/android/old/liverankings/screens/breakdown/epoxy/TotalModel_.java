/*
 * Concrete TotalModel bound to the tournament-total layout. setTitle serves only as the model's
 * id. equals and hashCode compare the counted flag and the points so that Epoxy's diffing sees
 * changes to them. The bind hooks check that the model stayed unchanged after it was added.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.R;

public class TotalModel_ extends TotalModel implements GeneratedModel<View> {
  public TotalModel_() {
    super(R.layout.item_breakdown_tournament_total);
  }

  @Override
  public final void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The title is never displayed; it only becomes the Epoxy id, so two rows with equal titles get
   * equal ids.
   */
  public final void setTitle(String title) {
    super.id(title);
  }

  @Override
  public final EpoxyModel id(CharSequence charSequence) {
    throw null;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(View view) {
    // Drops any click listener left on the row view so a recycled view does not keep it.
    view.setOnClickListener(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TotalModel_)) return false;
    if (!super.equals(o)) return false;
    TotalModel_ that = (TotalModel_) o;
    if (counted != that.counted) return false;
    if (points != that.points) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    // The flag adds 0 or 1, then points is mixed in with factor 31; e.g. counted with 10 points
    // gives 31 * (base + 1) + 10, where base is the scaled parent hash.
    result = result + (counted ? 1 : 0);
    result = 31 * result + points;
    return result;
  }

  @Override
  public final String toString() {
    return "TotalModel_{"
        + "isCounted=" + counted
        + ", points=" + points
        + "}"
        + super.toString();
  }
}
