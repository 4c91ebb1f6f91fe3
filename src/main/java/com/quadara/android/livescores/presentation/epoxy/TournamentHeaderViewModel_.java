/*
 * Describes one full-width TournamentHeaderView row for an Epoxy list. The view is built in code
 * rather than inflated, and it receives a tournament and an optional click listener. A caller sets
 * the fields through the chained setters and then adds the model to a controller; that step fails
 * unless tournament() was called. Epoxy then binds the view, diff-binds it against a previous
 * model of this class, and unbinds it, and the model must stay unchanged throughout.
 */
package com.quadara.android.livescores.presentation.epoxy;

import com.airbnb.epoxy.OnModelClickListener;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.quadara.android.livescores.domain.Tournament;

import java.util.BitSet;

public class TournamentHeaderViewModel_ extends EpoxyModel<TournamentHeaderView> implements GeneratedModel<TournamentHeaderView> {
  /**
   * Only bit 0 is used. tournament() sets it even when its argument is null, and addTo checks it.
   */
  public final BitSet requiredSet = new BitSet(2);

  public Tournament tournament;

  public WrappedEpoxyModelClickListener onTournamentClick;

  /**
   * Overridden only to return this class, so the chained setters stay available after id().
   */
  @Override
  public final TournamentHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, TournamentHeaderView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(TournamentHeaderView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo, so a missing tournament throws after the model has already
    // been handed to the controller.
    if (!requiredSet.get(0)) {
      throw new IllegalStateException("A value is required for setTournament");
    }
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    TournamentHeaderView v = new TournamentHeaderView(parent.getContext());
    // Match-parent width with wrap-content height makes the header span the parent and size itself
    // to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(TournamentHeaderView view) {
    view.setOnClickListener(onTournamentClick);
    view.setTournament(tournament);
  }

  /**
   * Falls back to a full bind when the previous model is of another class. Otherwise it pushes
   * only the fields that differ: the listener by reference and the tournament by equals.
   */
  @Override
  public final void bind(TournamentHeaderView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TournamentHeaderViewModel_)) {
      bind(view);
      return;
    }
    TournamentHeaderViewModel_ that = (TournamentHeaderViewModel_) previousModel;
    // Any change of listener, including one non-null listener for another, reaches the view.
    if (onTournamentClick != that.onTournamentClick) {
      view.setOnClickListener(onTournamentClick);
    }
    if (tournament != null ? !tournament.equals(that.tournament) : that.tournament != null) {
      view.setTournament(tournament);
    }
  }

  /**
   * Only the listener is cleared, so a recycled view keeps its last tournament until the next bind
   * sets one.
   */
  @Override
  public final void unbind(TournamentHeaderView view) {
    view.setOnClickListener(null);
  }

  /**
   * Listeners count only by whether they are present. Two models with the same tournament and
   * different non-null listeners are therefore equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TournamentHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TournamentHeaderViewModel_ that = (TournamentHeaderViewModel_) o;
    if ((tournament != null ? !tournament.equals(that.tournament) : that.tournament != null)) {
      return false;
    }
    if ((onTournamentClick == null) != (that.onTournamentClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Example: with a base hash of 1, a null tournament and a listener present, the result is 31 *
   * (1 * 28629151 + 0) + 1 = 887503682. Larger values wrap as int arithmetic.
   */
  @Override
  public final int hashCode() {
    int _result = super.hashCode() * 28629151;
    _result = 31 * (_result + (tournament != null ? tournament.hashCode() : 0));
    return _result + (onTournamentClick != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "TournamentHeaderViewModel_{"
        + "tournament_Tournament=" + tournament
        + ", onTournamentClick_OnClickListener=" + onTournamentClick
        + "}"
        + super.toString();
  }

  /**
   * Returning the whole span count makes the header fill an entire row in a grid.
   */
  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * onMutation runs before the assignment so Epoxy can reject edits to a model already added to a
   * controller.
   */
  public TournamentHeaderViewModel_ tournament(Tournament tournament) {
    requiredSet.set(0);
    onMutation();
    this.tournament = tournament;
    return this;
  }

  /**
   * Each non-null call creates a new wrapper, so the reference check in the diff bind sees a
   * change. A null argument clears the listener.
   */
  public TournamentHeaderViewModel_ onTournamentClick(OnModelClickListener onTournamentClick) {
    onMutation();
    this.onTournamentClick = onTournamentClick == null ? null : new WrappedEpoxyModelClickListener(onTournamentClick);
    return this;
  }
}
