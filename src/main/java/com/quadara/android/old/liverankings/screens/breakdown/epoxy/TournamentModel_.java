/*
 * Concrete TournamentModel for Epoxy. equals and hashCode take in the tournament value and whether
 * a click listener is present, so changes to either reach Epoxy's diffing. The pre- and post-bind
 * hooks check that the model was not changed after it was added to the controller.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TournamentModel_ extends TournamentModel implements GeneratedModel<View> {
  public TournamentModel_() {
    super();
  }

  @Override
  public final void addTo(EpoxyController epoxyController) {
    // Registers with the controller first, then runs Epoxy's debug checks on that add.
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

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(View view) {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TournamentModel_)) return false;
    if (!super.equals(o)) return false;
    TournamentModel_ that = (TournamentModel_) o;
    if (tournament != null ? !tournament.equals(that.tournament) : that.tournament != null) return false;
    // Listeners are compared by presence only, so swapping one non-null listener for another
    // leaves two models equal.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (tournament != null ? tournament.hashCode() : 0);
    // The listener contributes 0 or 1, mirroring the presence-only check in equals, so equal
    // models keep equal hashes.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TournamentModel_{"
        + "tournament=" + tournament
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
