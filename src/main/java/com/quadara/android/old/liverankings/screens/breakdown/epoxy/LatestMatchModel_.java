/*
 * Concrete latest-match model. It adds bind-time checks that the model was not changed after being
 * added. It also supplies the equality and hash Epoxy uses to decide whether the row needs
 * rebinding. As in the header, the click listener is compared only by whether it is null.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LatestMatchModel_ extends LatestMatchModel implements GeneratedModel<TextView> {

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TextView view, int position) {
        // Throws if data or the listener changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(TextView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Nothing to undo; the click listener stays on the view until the next bind sets it again.
     */
    @Override
    public final void unbind(TextView view) {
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
        if (!(o instanceof LatestMatchModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LatestMatchModel_ that = (LatestMatchModel_) o;
        // The row counts as changed only when the response differs by its equals, or when the
        // listener goes from set to unset or back.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (data != null ? data.hashCode() : 0);
        // Matches equals: the listener adds 1 when set and 0 when not.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LatestMatchModel_{" +
                "data=" + data +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
