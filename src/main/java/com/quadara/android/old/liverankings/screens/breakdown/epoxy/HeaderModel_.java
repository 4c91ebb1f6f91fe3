/*
 * Concrete header model that Epoxy adds to the controller. It adds bind-time checks that the model
 * was not changed after being added. Its equality and hashing decide whether Epoxy treats a
 * rebuilt header as changed. Listeners count only by whether they are null, so a fresh lambda on
 * each build does not by itself mark the header changed.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HeaderModel_ extends HeaderModel implements GeneratedModel<View> {

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, View view, int position) {
        // Throws if a field was changed after addTo, so all fields must be set before adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(View view, int position) {
        // Catches a field changed by bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Nothing is released here; click listeners stay on the views until the next bind replaces
     * them.
     */
    @Override
    public final void unbind(View view) {
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Follows the base addTo, and the pre- and post-bind checks compare against the model's
        // state as added.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel_ that = (HeaderModel_) o;
        // data is compared with its own equals, so a response equal to the previous one does not
        // mark the header changed.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (inMyPlayers != that.inMyPlayers) {
            return false;
        }
        // Two different non-null listeners compare equal here.
        if ((playerClickedListener == null) != (that.playerClickedListener == null)) {
            return false;
        }
        if ((starClickedListener == null) != (that.starClickedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (data != null ? data.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (inMyPlayers ? 1 : 0);
        // Listeners add only 0 or 1, matching equals, so models that are equal also hash alike.
        result = 31 * result + (playerClickedListener != null ? 1 : 0);
        result = 31 * result + (starClickedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HeaderModel_{" +
                "response=" + data +
                ", type=" + type +
                ", inMyPlayers=" + inMyPlayers +
                ", playerClickedListener=" + playerClickedListener +
                ", starClicked=" + starClickedListener +
                "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long id) {
        // Overridden only to return this model to the caller.
        super.id(id);
        return this;
    }
}
