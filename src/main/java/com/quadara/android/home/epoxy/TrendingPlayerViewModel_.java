/*
 * Epoxy model that binds one TrendingPlayer and an optional click callback to a TrendingPlayerView
 * built in code. trendingPlayer(...) is required before addTo, which throws when bit 0 of
 * assignedFlags is unset, while onClick(...) may be skipped and leaves the callback null. equals
 * and hashCode look at the player and only at whether a callback exists, so models differing just
 * in their callbacks are equal. The two-argument bind pushes a new callback whenever the reference
 * differs, and unbind takes the callback off the view.
 */
package com.quadara.android.home.epoxy;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.home.data.TrendingPlayer;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! To change how a model is generated, modify or override
 * {@link TrendingPlayerView}.
 */
public class TrendingPlayerViewModel_ extends EpoxyModel<TrendingPlayerView> implements GeneratedModel<TrendingPlayerView> {
  /**
   * Bit 0 (trendingPlayer) is required by addTo(). onClick is optional and defaults to null.
   */
  public final BitSet assignedFlags = new BitSet(2);
  /**
   * Compared with equals, so TrendingPlayer's own equals decides whether bind updates the view.
   */
  public TrendingPlayer trendingPlayer;
  /**
   * Counts by presence in equals and hashCode, but by reference in the two-argument bind.
   */
  public Function0 onClick = null;

  public TrendingPlayerViewModel_() {
    super();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, TrendingPlayerView view, int position) {
    // Runs just before binding and throws if the model was changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(TrendingPlayerView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Bit 1 is never set by the setters, so this required check is the only use of the flags.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setTrendingPlayer");
    }
  }

  @Override
  public final void bind(TrendingPlayerView view) {
    // With no previous model, both values are pushed unconditionally, including a null callback.
    view.setTrendingPlayer(trendingPlayer);
    view.setOnClick(onClick);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrendingPlayerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrendingPlayerViewModel_ that = (TrendingPlayerViewModel_) o;
    if (trendingPlayer != null ? !trendingPlayer.equals(that.trendingPlayer) : that.trendingPlayer != null) {
      return false;
    }
    // Presence only: models holding different non-null callbacks still compare equal, so bind
    // cannot rely on equals to catch a new callback.
    return (onClick == null) == (that.onClick == null);
  }

  @Override
  public final void bind(TrendingPlayerView view, EpoxyModel<?> model) {
    // A previous model of another type cannot be compared field by field, so both values are set.
    if (!(model instanceof TrendingPlayerViewModel_)) {
      view.setTrendingPlayer(this.trendingPlayer);
      view.setOnClick(this.onClick);
    } else {
      TrendingPlayerViewModel_ that = (TrendingPlayerViewModel_) model;
      // The player is set only when it differs by equals, e.g. an equal player from the old model
      // skips setTrendingPlayer.
      if (trendingPlayer != null ? !trendingPlayer.equals(that.trendingPlayer) : that.trendingPlayer != null) {
        view.setTrendingPlayer(this.trendingPlayer);
      }
      // Any change of callback, including one non-null callback for another, reaches the view.
      if (onClick != that.onClick) {
        view.setOnClick(onClick);
      }
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    TrendingPlayerView v = new TrendingPlayerView(parent.getContext());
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
    result = result + (trendingPlayer != null ? trendingPlayer.hashCode() : 0);
    // Adds 1 when a callback exists and 0 otherwise, keeping the hash in line with the
    // presence-only rule in equals.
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
  public final EpoxyModel<TrendingPlayerView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(TrendingPlayerView view) {
    // Only the callback is cleared, so a recycled view cannot keep a callback set by this model;
    // the player stays bound.
    view.setOnClick(null);
  }

  @Override
  public final String toString() {
    return "TrendingPlayerViewModel_{" +
        "trendingPlayer_TrendingPlayer=" + trendingPlayer +
        "}" + super.toString();
  }

  @Override
  public TrendingPlayerViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public TrendingPlayerViewModel_ trendingPlayer(TrendingPlayer trendingPlayer) {
    // Records the required player as set; passing null still counts as assigned for addTo.
    assignedFlags.set(0);
    onMutation();
    this.trendingPlayer = trendingPlayer;
    return this;
  }

  public TrendingPlayerViewModel_ onClick(Function0<Unit> onClick) {
    // Leaves the flags alone because the callback is optional; onMutation still runs as for any
    // other change.
    onMutation();
    this.onClick = onClick;
    return this;
  }
}
