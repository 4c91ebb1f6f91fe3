/*
 * Describes one full-width court header row for an Epoxy list, carrying a name pushed into a
 * CourtHeaderView built in code. name(...) marks a required flag that addTo checks, and equality,
 * hash code and the incremental bind all compare that one name null-safely, so the view is touched
 * only when the name differs.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class CourtHeaderViewModel_ extends EpoxyModel<CourtHeaderView> implements GeneratedModel<CourtHeaderView> {
    /**
     * Bit 0 records that name(...) was called; passing null still sets it.
     */
    public final BitSet requiredFlags = new BitSet(1);
    public String name;

    /**
     * Relies on hashCode, which includes the name, to detect a change made after the model was
     * added.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CourtHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CourtHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The required check runs after the base add, so the exception comes out of the add call
     * itself.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setName");
        }
    }

    @Override
    public final void bind(CourtHeaderView view) {
        view.setName(name);
    }

    /**
     * Besides the base fields checked by super.equals, only the name is compared; two null names
     * count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourtHeaderViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CourtHeaderViewModel_ courtHeaderViewModel_ = (CourtHeaderViewModel_) obj;
        String otherName = courtHeaderViewModel_.name;
        if (name != null) {
            if (!name.equals(otherName)) {
                return false;
            }
        } else if (otherName != null) {
            return false;
        }
        return true;
    }

    // Binds against a previously bound model, updating only what changed
    @Override
    public final void bind(CourtHeaderView view, EpoxyModel epoxyModel) {
        // A previous model of another type gives nothing to compare, so the name is set
        // unconditionally.
        if (!(epoxyModel instanceof CourtHeaderViewModel_)) {
            view.setName(name);
            return;
        }

        CourtHeaderViewModel_ courtHeaderViewModel_ = (CourtHeaderViewModel_) epoxyModel;
        String previousName = courtHeaderViewModel_.name;
        // For example, "Court 1" after "Court 1" skips the call, while null after "Court 1" sets
        // null on the view.
        if (name != null) {
            if (!name.equals(previousName)) {
                view.setName(name);
            }
        } else if (previousName != null) {
            view.setName(name);
        }
    }

    /**
     * Views are built in code at full width and wrap-content height, which is why getDefaultLayout
     * throws.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View courtHeaderView = new CourtHeaderView(parent.getContext());
        courtHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return courtHeaderView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Adds the name's hash, or 0 for null, to the scaled base hash, with int overflow wrapping.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        return hashCode + (name != null ? name.hashCode() : 0);
    }

    /**
     * Returning the full span count keeps the header on a row of its own in a grid.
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
    public final CourtHeaderViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(CourtHeaderView view) {
    }

    /**
     * Same as id(long) but typed to this class, so builder chains keep their type.
     */
    public final CourtHeaderViewModel_ withStableIdSelf(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CourtHeaderViewModel_{name_String=");
        sb.append(name);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * onMutation runs before the write, so renaming a model already added to the controller is
     * reported.
     */
    public final CourtHeaderViewModel_ name(String name) {
        requiredFlags.set(0);
        onMutation();
        this.name = name;
        return this;
    }
}
