/*
 * Epoxy model that shows one MatchFooterView.Data in a MatchFooterView built in code, spanning the
 * full width of a grid. The data(...) setter marks bit 0 of assignedFlags, and addTo() requires
 * that bit. bind() pushes the data into the view, and the two-argument bind() skips that when the
 * previous model held equal data. equals() and hashCode() cover only the super state and the data,
 * so they stay consistent with that skip.
 */
package com.quadara.android.livescores.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class MatchFooterViewModel_ extends EpoxyModel<MatchFooterView> implements GeneratedModel<MatchFooterView> {
    /**
     * addTo() throws unless bit 0 is set, so it must be set before the model reaches a controller.
     */
    public final BitSet assignedFlags = new BitSet(1);

    /**
     * Stays null until data(...) is called; null is also a legal value and is passed to the view
     * unchanged.
     */
    public MatchFooterView.Data data_Data;

    public MatchFooterViewModel_() {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MatchFooterView view, int position) {
        // Epoxy throws with this message when hashCode() differs from the value it recorded on
        // add; because hashCode covers data_Data, changing the data after adding trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MatchFooterView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The model is added to the controller before the required-data check, so a missing
        // data(...) call throws only after the model is already added.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);

        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public EpoxyModel<MatchFooterView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the footer fill a whole row in a grid layout.
        return spanCount;
    }

    @Override
    public int getDefaultLayout() {
        // This model creates its view in buildView(), so it has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(MatchFooterView view) {
        view.setData(data_Data);
    }

    /**
     * Rebinds only when the data differs from the previous model's, with two nulls counting as
     * equal; a previous model of another class always gets a full setData.
     */
    @Override
    public void bind(MatchFooterView view, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof MatchFooterViewModel_)) {
            view.setData(data_Data);
            return;
        }
        MatchFooterViewModel_ matchFooterViewModel_ = (MatchFooterViewModel_) epoxyModel;
        MatchFooterView.Data data_Data1 = this.data_Data;
        MatchFooterView.Data data_Data2 = matchFooterViewModel_.data_Data;
        if (data_Data1 != null) {
            if (data_Data1.equals(data_Data2)) {
                return;
            }
        } else if (data_Data2 == null) {
            return;
        }
        view.setData(data_Data);
    }

    @Override
    public void unbind(MatchFooterView view) {
    }

    /**
     * Equal only when super state matches and data_Data is equal, with two nulls equal; bind() uses
     * the same rule to skip rebinding.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchFooterViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MatchFooterViewModel_ matchFooterViewModel_ = (MatchFooterViewModel_) obj;
        matchFooterViewModel_.getClass();
        MatchFooterView.Data data_Data1 = this.data_Data;
        MatchFooterView.Data data_Data2 = matchFooterViewModel_.data_Data;
        if (data_Data1 != null) {
            return data_Data1.equals(data_Data2);
        } else if (data_Data2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal models have equal super hashes and equal data hashes, so the result agrees with
        // equals(). With null data it is just super.hashCode() times 28629151, wrapping on
        // overflow.
        int iHashCode = (super.hashCode() + 0) * 28629151;
        MatchFooterView.Data data_Data1 = this.data_Data;
        return iHashCode + (data_Data1 != null ? data_Data1.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatchFooterViewModel_{data_Data=" + data_Data + "}" + super.toString();
    }

    @Override
    public View buildView(ViewGroup parent) {
        View v = new MatchFooterView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public MatchFooterViewModel_ data(MatchFooterView.Data data) {
        assignedFlags.set(0);
        // onMutation() runs before the assignment so Epoxy can reject a change to a model it
        // already holds.
        onMutation();
        this.data_Data = data;
        return this;
    }
}
