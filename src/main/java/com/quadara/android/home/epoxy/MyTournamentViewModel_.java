/*
 * Epoxy model that binds one MyTournament and an optional click callback to a MyTournamentView
 * built in code. myTournament(...) must be called before addTo, which throws otherwise, while
 * onClick(...) may be skipped and stays null. equals and hashCode compare the tournament but only
 * whether a callback is present, so two models that differ only in their callbacks compare equal.
 * The two-argument bind still replaces the callback whenever the reference changes. unbind clears
 * the callback from the view.
 */
package com.quadara.android.home.epoxy;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.home.data.MyTournament;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! To change how a model is generated, modify or override
 * {@link MyTournamentView}.
 */
public class MyTournamentViewModel_ extends EpoxyModel<MyTournamentView> implements GeneratedModel<MyTournamentView> {
  /**
   * Bit 0 (myTournament) is required by addTo(). onClick is optional and defaults to null.
   */
  public final BitSet assignedFlags = new BitSet(2);
  /**
   * Compared with equals in equals and bind, so MyTournament's own equals decides whether the view
   * is updated.
   */
  public MyTournament myTournament;
  /**
   * Only its presence counts in equals and hashCode; its identity counts in the two-argument bind.
   */
  public Function0 onClick = null;

  public MyTournamentViewModel_() {
    super();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MyTournamentView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(MyTournamentView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Only bit 0 is checked; bit 1 is never set, because onClick(...) does not touch the flags.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setMyTournament");
    }
  }

  @Override
  public final void bind(MyTournamentView view) {
    // Full bind with no previous model: both values are pushed, including a null callback.
    view.setMyTournament(myTournament);
    view.setOnClick(onClick);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyTournamentViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTournamentViewModel_ that = (MyTournamentViewModel_) o;
    if (myTournament != null ? !myTournament.equals(that.myTournament) : that.myTournament != null) {
      return false;
    }
    // Presence only: two models with different non-null callbacks compare equal here, which is why
    // bind below compares references instead.
    return (onClick == null) == (that.onClick == null);
  }

  @Override
  public final void bind(MyTournamentView view, EpoxyModel<?> model) {
    if (!(model instanceof MyTournamentViewModel_)) {
      view.setMyTournament(this.myTournament);
      view.setOnClick(this.onClick);
    } else {
      MyTournamentViewModel_ that = (MyTournamentViewModel_) model;
      // The tournament is set only when it differs by equals; an equal tournament from the old
      // model leaves the view as it is.
      if (myTournament != null ? !myTournament.equals(that.myTournament) : that.myTournament != null) {
        view.setMyTournament(this.myTournament);
      }
      // Any change of callback, including one non-null callback for another, reaches the view.
      if (onClick != that.onClick) {
        view.setOnClick(onClick);
      }
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    MyTournamentView v = new MyTournamentView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (myTournament != null ? myTournament.hashCode() : 0);
    // Adds 1 for a callback and 0 for none, so the hash follows the same presence-only rule as
    // equals; e.g. base hash h, tournament hash t and a callback give 31 * (h * 28629151 + t) + 1.
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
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
  public final EpoxyModel<MyTournamentView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(MyTournamentView view) {
    // Clearing the callback stops a recycled view from keeping a callback set by this model; the
    // tournament is left in place.
    view.setOnClick(null);
  }

  @Override
  public final String toString() {
    return "MyTournamentViewModel_{" +
        "myTournament_MyTournament=" + myTournament +
        "}" + super.toString();
  }

  @Override
  public MyTournamentViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public MyTournamentViewModel_ myTournament(MyTournament myTournament) {
    // Marks the required tournament as set; a null argument still satisfies addTo.
    assignedFlags.set(0);
    onMutation();
    this.myTournament = myTournament;
    return this;
  }

  public MyTournamentViewModel_ onClick(Function0<Unit> onClick) {
    // No flag is set, since the callback is optional; onMutation still runs, so changing it is
    // subject to the same checks as any other change.
    onMutation();
    this.onClick = onClick;
    return this;
  }
}
