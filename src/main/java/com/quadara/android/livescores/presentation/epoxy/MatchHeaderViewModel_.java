/*
 * Epoxy model for a MatchHeaderView created in code and given one MatchHeaderView.Data; it always
 * takes the whole span of a grid row. Setting data through data(...) sets bit 0 of assignedFlags,
 * and addTo() refuses a model without that bit. The single-argument bind() always calls setData,
 * while the diffing bind() returns early when the previous header model's data is equal or both
 * are null. Only the super state and data_Data feed equals() and hashCode().
 */
package com.quadara.android.livescores.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class MatchHeaderViewModel_ extends EpoxyModel<MatchHeaderView> implements GeneratedModel<MatchHeaderView> {
    /**
     * addTo() throws unless bit 0 is set, so it must be set before the model reaches a controller.
     */
    public final BitSet assignedFlags = new BitSet(1);

    /**
     * Null until data(...) runs, and null may also be set explicitly; bind() hands it to setData
     * unchanged.
     */
    public MatchHeaderView.Data data_Data;

    public MatchHeaderViewModel_() {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MatchHeaderView view, int position) {
        // Epoxy throws with this message when hashCode() now differs from the value it stored on
        // add, for example after data(...) was called on an added model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MatchHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Adding happens first, so a header model lacking data is already in the controller when
        // the IllegalStateException is thrown.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);

        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public EpoxyModel<MatchHeaderView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The span count passes straight through, so the header never shares a grid row.
        return spanCount;
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in code by buildView(), so no layout resource is available here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(MatchHeaderView view) {
        view.setData(data_Data);
    }

    /**
     * Example: if the previous data is D and this model's data is an equal D', no setData call
     * happens. If this data is null and the previous is D, setData(null) runs. A previous model of
     * another class always gets setData.
     */
    @Override
    public void bind(MatchHeaderView view, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof MatchHeaderViewModel_)) {
            view.setData(data_Data);
            return;
        }
        MatchHeaderViewModel_ matchHeaderViewModel_ = (MatchHeaderViewModel_) epoxyModel;
        MatchHeaderView.Data data_Data1 = this.data_Data;
        MatchHeaderView.Data data_Data2 = matchHeaderViewModel_.data_Data;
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
    public void unbind(MatchHeaderView view) {
    }

    /**
     * Compares super state and data_Data, treating two nulls as equal. This matches the skip rule
     * in bind().
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchHeaderViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MatchHeaderViewModel_ matchHeaderViewModel_ = (MatchHeaderViewModel_) obj;
        matchHeaderViewModel_.getClass();
        MatchHeaderView.Data data_Data1 = this.data_Data;
        MatchHeaderView.Data data_Data2 = matchHeaderViewModel_.data_Data;
        if (data_Data1 != null) {
            return data_Data1.equals(data_Data2);
        } else if (data_Data2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals(): both fold in only super.hashCode() and data_Data's hash (0 for
        // null), with int overflow simply wrapping.
        int iHashCode = (super.hashCode() + 0) * 28629151;
        MatchHeaderView.Data data_Data1 = this.data_Data;
        return iHashCode + (data_Data1 != null ? data_Data1.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatchHeaderViewModel_{data_Data=" + data_Data + "}" + super.toString();
    }

    @Override
    public View buildView(ViewGroup parent) {
        View v = new MatchHeaderView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public MatchHeaderViewModel_ data(MatchHeaderView.Data data) {
        assignedFlags.set(0);
        // Called before the field changes, letting Epoxy reject edits to a model already in a
        // controller.
        onMutation();
        this.data_Data = data;
        return this;
    }
}
