/*
 * Epoxy model that builds a PlayerStatisticsView in code and binds a PlayerStatistics value and a
 * click listener to it. statistics() is the required setter: it marks bit 0 of assignedProps, and
 * addTo throws if that bit is unset. clickListener() is optional. Both setters call onMutation
 * before writing. A full bind pushes both values, while a bind against a previous model of this
 * class pushes only the values that changed. equals and hashCode compare statistics by value and
 * the listener only by whether it is null.
 */
package com.quadara.android.statistics.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quadara.android.statistics.domain.entity.PlayerStatistics;

import java.util.BitSet;

public class PlayerStatisticsViewModel_ extends EpoxyModel<PlayerStatisticsView> implements GeneratedModel<PlayerStatisticsView> {


    /**
     * Epoxy throws if the model's state differs from the state recorded when it was added, checked
     * both before and after binding.
     */
    @Override
    public void handlePostBind(PlayerStatisticsView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PlayerStatisticsView view, int currentPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", currentPosition);
    }

    /**
     * Clears the click listener when the view is unbound.
     */
    @Override
    public void unbind(PlayerStatisticsView view) {
        view.setOnClick(null);
    }

    /**
     * Returns this class, so calls chain without a cast.
     */
    @Override
    public PlayerStatisticsViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Bit 0 marks that the required player statistics have been set.
     */
    public final BitSet assignedProps = new BitSet(2);

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int defaultId, int position, int itemCount) {
        // The first argument is returned as the span, and position and itemCount play no part.
        return defaultId;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The missing-statistics check comes only after super.addTo and the debug validation have
        // run.
        addWithDebugValidation(controller);
        if (!assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setPlayerStats");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view fills the parent's width and wraps its content's height; no layout resource is
        // involved.
        View v = new PlayerStatisticsView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource because views come only from buildView, so this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(PlayerStatisticsView viewToBind, EpoxyModel<?> previouslyBoundModel) {
        // A null previous model, or one of a different class, falls back to binding both values.
        if (!(previouslyBoundModel instanceof PlayerStatisticsViewModel_)) {
            bind(viewToBind);
            return;
        }

        PlayerStatisticsViewModel_ that = (PlayerStatisticsViewModel_) previouslyBoundModel;

        // Statistics are compared with equals, with nulls handled, so an equal PlayerStatistics
        // skips setPlayerStats.
        if (playerStats != null ? !playerStats.equals(that.playerStats) : that.playerStats != null) {
            viewToBind.setPlayerStats(playerStats);
        }
        // Any change of listener, including one non-null listener for another, reaches the view.
        if (onClick != that.onClick) {
            viewToBind.setOnClick(onClick);
        }
    }

    @Override
    public void bind(PlayerStatisticsView view) {
        // The statistics are set before the listener, and a null listener is passed through as
        // null.
        view.setPlayerStats(playerStats);
        view.setOnClick(onClick);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerStatisticsViewModel_)) return false;
        if (!super.equals(o)) return false;

        PlayerStatisticsViewModel_ that = (PlayerStatisticsViewModel_) o;

        if (playerStats != null ? !playerStats.equals(that.playerStats) : that.playerStats != null) {
            return false;
        }
        // Any two non-null listeners compare equal, so replacing one listener with another leaves
        // the models equal.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Worked out, the result is super.hashCode()·31^6 + statsHash·31 + listenerBit, wrapping
        // on int overflow. For example, a statistics hash of 10 with a listener set gives h·31^6 +
        // 311.
        result = result + (playerStats != null ? playerStats.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlayerStatisticsViewModel_{" +
                "playerStats_PlayerStatistics=" + playerStats +
                ", onClick_OnClickListener=" + onClick +
                "}" + super.toString();
    }

    /**
     * Sets the required bit even when statistics is null, so a null value passes addTo.
     */
    public PlayerStatisticsViewModel_ statistics(PlayerStatistics statistics) {
        assignedProps.set(0);
        onMutation();
        this.playerStats = statistics;
        return this;
    }

    /**
     * Leaves assignedProps unchanged because the listener may stay at its null default.
     */
    public PlayerStatisticsViewModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.onClick = clickListener;
        return this;
    }

    /**
     * This field has no default and stays null until statistics() is called.
     */
    public PlayerStatistics playerStats;
    public View.OnClickListener onClick = null;
}
