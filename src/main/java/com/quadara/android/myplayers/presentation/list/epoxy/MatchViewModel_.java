/*
 * Describes one full-width MatchView row for an Epoxy list, built in code and given a UiMatch plus
 * an optional no-argument callback. A caller must call match() before adding the model to a
 * controller, or addTo throws. Binding wraps the callback in a click listener. The diff bind
 * reapplies the listener or the match only when the new model's value differs by equals from the
 * previous model's.
 */
package com.quadara.android.myplayers.presentation.list.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.myplayers.presentation.list.UiMatch;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MatchViewModel_ extends EpoxyModel<MatchView> implements GeneratedModel<MatchView> {
  /**
   * Only bit 0 is used, and match() sets it even when its argument is null.
   */
  public final BitSet requiredSet = new BitSet(2);

  public UiMatch match;

  public Function0<Unit> onClick;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MatchView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(MatchView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredSet.get(0)) {
      throw new IllegalStateException("A value is required for setMatch");
    }
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    MatchView v = new MatchView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(MatchView view) {
    // Copying the field into a local fixes the callback at bind time. A listener is installed even
    // when onClick is null, and a click then does nothing.
    Function0<Unit> callback = onClick;
    view.setOnClickListener(v -> {
      if (callback != null) {
        callback.invoke();
      }
    });
    view.setMatch(match);
  }

  @Override
  public final void bind(MatchView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof MatchViewModel_)) {
      bind(view);
      return;
    }
    MatchViewModel_ that = (MatchViewModel_) previousModel;
    // Lambdas without their own equals compare by identity, so passing a new Function0 instance on
    // each build reinstalls the listener on every diff bind.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      Function0<Unit> callback = onClick;
      view.setOnClickListener(v -> {
        if (callback != null) {
          callback.invoke();
        }
      });
    }
    if (match != null ? !match.equals(that.match) : that.match != null) {
      view.setMatch(match);
    }
  }

  /**
   * Nothing is cleared, so a recycled view keeps its last click listener and match until it is
   * bound again.
   */
  @Override
  public final void unbind(MatchView view) {
  }

  /**
   * Unlike the tournament header model, the callback takes part through equals, so two different
   * callback instances make otherwise identical models unequal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MatchViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MatchViewModel_ that = (MatchViewModel_) o;
    if ((match != null ? !match.equals(that.match) : that.match != null)) {
      return false;
    }
    if ((onClick != null ? !onClick.equals(that.onClick) : that.onClick != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int _result = super.hashCode() * 28629151;
    _result = 31 * (_result + (match != null ? match.hashCode() : 0));
    return _result + (onClick != null ? onClick.hashCode() : 0);
  }

  /**
   * onClick is left out of the text; only the match and the base model's text appear.
   */
  @Override
  public final String toString() {
    return "MatchViewModel_{"
        + "match_UiMatch=" + match
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * Returns the base type, so this class's setters cannot be chained directly after id().
   */
  @Override
  public final EpoxyModel<MatchView> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs before the assignment so Epoxy can reject edits to a model already added to a
   * controller.
   */
  public MatchViewModel_ match(UiMatch match) {
    requiredSet.set(0);
    onMutation();
    this.match = match;
    return this;
  }

  public MatchViewModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }
}
