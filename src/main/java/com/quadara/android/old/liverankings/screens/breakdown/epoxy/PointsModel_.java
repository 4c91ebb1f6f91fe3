/*
 * Concrete points model, which the controller creates through its constructor. It adds the
 * bind-time checks and the equality and hash that Epoxy uses to compare rows. All three fields
 * take part in equals and hashCode, so the four possible points rows stay distinct even when they
 * share one response.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;

public class PointsModel_ extends PointsModel implements GeneratedModel<View> {

    /**
     * Argument order is isSingle before isOff, the reverse of the field order in PointsModel. new
     * PointsModel_(data, false, true) is the doubles dropping-off row.
     */
    public PointsModel_(LiveRankingsBreakdownResponse data,
                        boolean isSingle,
                        boolean isOff) {
        this.data = data;
        this.isSingle = isSingle;
        this.isOff = isOff;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, View view, int position) {
        // Fields are set in the constructor, before addTo, so this check fails only if they are
        // changed afterwards.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Nothing to undo, since this row sets no listeners.
     */
    @Override
    public final void unbind(View view) {
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PointsModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PointsModel_ that = (PointsModel_) o;
        if (isOff != that.isOff) {
            return false;
        }
        if (isSingle != that.isSingle) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Fields are folded in the same order that equals checks them.
        result = result + (isOff ? 1 : 0);
        result = 31 * result + (isSingle ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PointsModel_{" +
                "isOff=" + isOff +
                ", isSingle=" + isSingle +
                ", data=" + data +
                "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
