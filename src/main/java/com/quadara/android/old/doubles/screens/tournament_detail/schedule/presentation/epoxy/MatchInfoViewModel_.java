/*
 * Describes one full-width text row for an Epoxy list, carrying a required info string pushed into
 * a MatchInfoView built in code. info(...) marks the flag that addTo checks, and equality, hash
 * code and the incremental bind all compare that one string null-safely. Besides the numeric id, a
 * CharSequence id also returns this type.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class MatchInfoViewModel_ extends EpoxyModel<MatchInfoView> implements GeneratedModel<MatchInfoView> {
    /**
     * Bit 0 records that info(...) was called; passing null still sets it.
     */
    public final BitSet requiredFlags = new BitSet(1);

    public String info;

    /**
     * Relies on hashCode, which includes info, to detect a change made after the model was added.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MatchInfoView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(MatchInfoView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Throws from the add call itself when info(...) was never called.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setInfo");
        }
    }

    @Override
    public final void bind(MatchInfoView view) {
        view.setInfo(info);
    }

    /**
     * Beyond the base fields, only info is compared; two null strings count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchInfoViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MatchInfoViewModel_ matchInfoViewModel_ = (MatchInfoViewModel_) obj;
        String otherInfo = matchInfoViewModel_.info;
        if (info != null) {
            if (!info.equals(otherInfo)) {
                return false;
            }
        } else if (otherInfo != null) {
            return false;
        }
        return true;
    }

    // Binds against a previously bound model, updating only what changed
    @Override
    public final void bind(MatchInfoView view, EpoxyModel epoxyModel) {
        // A previous model of another type gives nothing to compare, so info is set
        // unconditionally.
        if (!(epoxyModel instanceof MatchInfoViewModel_)) {
            view.setInfo(info);
            return;
        }

        MatchInfoViewModel_ matchInfoViewModel_ = (MatchInfoViewModel_) epoxyModel;
        String previousInfo = matchInfoViewModel_.info;
        // For example, "Final set" after "Final set" leaves the view alone, while "Semi" after
        // "Final set" calls setInfo once.
        if (info != null) {
            if (!info.equals(previousInfo)) {
                view.setInfo(info);
            }
        } else if (previousInfo != null) {
            view.setInfo(info);
        }
    }

    /**
     * Built in code at full width and wrap-content height, which is why getDefaultLayout throws.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View matchInfoView = new MatchInfoView(parent.getContext());
        matchInfoView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return matchInfoView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Worked: with base hash h and info "A" (hash 65), the result is h*28629151 + 65, wrapping on
     * overflow; a null info adds 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        return hashCode + (info != null ? info.hashCode() : 0);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final MatchInfoViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(MatchInfoView view) {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchInfoViewModel_{info_String=");
        sb.append(info);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * onMutation precedes the write, so changing a model already added to the controller is
     * reported.
     */
    public final MatchInfoViewModel_ info(String info) {
        requiredFlags.set(0);
        onMutation();
        this.info = info;
        return this;
    }

    /**
     * Typed like id(long), so a chain such as id("key").info(...) keeps returning this class.
     */
    @Override
    public final MatchInfoViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }
}
