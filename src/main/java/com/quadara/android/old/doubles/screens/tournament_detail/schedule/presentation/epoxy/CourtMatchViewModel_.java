/*
 * Describes one full-width match row for an Epoxy list, holding a RegularMatch and an optional
 * click callback pushed into a CourtMatchView built in code. match(...) sets the required flag
 * checked in addTo, while onClick starts null and is optional. Equality and hash code compare the
 * match by value but the callback only by presence, whereas the incremental bind compares
 * callbacks by identity, so swapping one callback for another updates the view without changing
 * equality.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatch;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public class CourtMatchViewModel_ extends EpoxyModel<CourtMatchView> implements GeneratedModel<CourtMatchView> {
    /**
     * Bit 0 records that match(...) was called, even with null.
     */
    public final BitSet requiredFlags = new BitSet(2);

    /**
     * Null until onClick(...) is called; a null callback is still bound into the view.
     */
    public Function0 onClick = null;
    public CourtMatch.RegularMatch regularMatch;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CourtMatchView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CourtMatchView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Throws from the add call when match(...) was never called; the callback is not required.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setMatch");
        }
    }

    @Override
    public final void bind(CourtMatchView view) {
        view.setMatch(regularMatch);
        view.setOnClick(onClick);
    }

    /**
     * Matches compare through RegularMatch.equals, null-safely, so two models with different
     * non-null callbacks can still be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourtMatchViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CourtMatchViewModel_ courtMatchViewModel_ = (CourtMatchViewModel_) obj;
        CourtMatch.RegularMatch regularMatch = this.regularMatch;
        CourtMatch.RegularMatch otherMatch = courtMatchViewModel_.regularMatch;
        if (regularMatch != null) {
            if (!regularMatch.equals(otherMatch)) {
                return false;
            }
        } else if (otherMatch != null) {
            return false;
        }
        // Click listeners are compared only by presence
        return (onClick == null) == (courtMatchViewModel_.onClick == null);
    }

    // Binds against a previously bound model, updating only what changed
    @Override
    public final void bind(CourtMatchView view, EpoxyModel epoxyModel) {
        // An unknown previous model gives nothing to compare, so both values are set.
        if (!(epoxyModel instanceof CourtMatchViewModel_)) {
            view.setMatch(regularMatch);
            view.setOnClick(onClick);
            return;
        }

        CourtMatchViewModel_ courtMatchViewModel_ = (CourtMatchViewModel_) epoxyModel;
        CourtMatch.RegularMatch regularMatch = this.regularMatch;
        CourtMatch.RegularMatch previousMatch = courtMatchViewModel_.regularMatch;
        // For example, an equal match skips setMatch, while going from a match to null calls
        // setMatch(null).
        if (regularMatch != null) {
            if (!regularMatch.equals(previousMatch)) {
                view.setMatch(regularMatch);
            }
        } else if (previousMatch != null) {
            view.setMatch(regularMatch);
        }
        // Any change of callback, including one non-null callback for another, reaches the view.
        if (onClick != courtMatchViewModel_.onClick) {
            view.setOnClick(onClick);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View courtMatchView = new CourtMatchView(parent.getContext());
        courtMatchView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return courtMatchView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Worked: with base hash h, match hash m and a callback present, the result is (h*28629151 +
     * m)*31 + 1, wrapping on overflow; without a callback the last term is 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        CourtMatch.RegularMatch regularMatch = this.regularMatch;
        return ((hashCode + (regularMatch != null ? regularMatch.hashCode() : 0)) * 31) + (onClick != null ? 1 : 0);
    }

    /**
     * Returning the full span count puts each match on a row of its own in a grid.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final CourtMatchViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the view a null callback when unbound, replacing this model's callback.
     */
    @Override
    public final void unbind(CourtMatchView view) {
        view.setOnClick(null);
    }

    /**
     * Same as id(long) but typed to this class, so chained calls keep returning it.
     */
    public final CourtMatchViewModel_ withStableIdSelf(long id) {
        super.id(id);
        return this;
    }

    /**
     * Only the match is printed; the callback is left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CourtMatchViewModel_{match_RegularMatch=");
        sb.append(regularMatch);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * onMutation precedes the write, so changing a model already added to the controller is
     * reported.
     */
    public final CourtMatchViewModel_ match(CourtMatch.RegularMatch match) {
        requiredFlags.set(0);
        onMutation();
        this.regularMatch = match;
        return this;
    }

    /**
     * Sets no required flag, so it may be omitted, but it still counts as a mutation.
     */
    public final CourtMatchViewModel_ onClick(Function0 onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }
}
