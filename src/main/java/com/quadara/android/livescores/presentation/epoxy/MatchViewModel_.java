/*
 * Epoxy model that shows one LivescoreMatch in a MatchView built in code, with an optional click
 * listener, spanning the whole grid row. match(...) sets bit 0 of assignedFlags, which addTo()
 * requires, while onMatchClick(...) wraps the listener and sets no flag. bind() pushes both values
 * into the view, the two-argument bind() resends only what changed, and unbind() clears the
 * listener. equals() and hashCode() compare the match and only whether a listener exists.
 */
package com.quadara.android.livescores.presentation.epoxy;

import com.airbnb.epoxy.OnModelClickListener;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.quadara.android.livescores.domain.LivescoreMatch;

import java.util.BitSet;

public class MatchViewModel_ extends EpoxyModel<MatchView> implements GeneratedModel<MatchView> {
    /**
     * Two bits are allocated, but addTo() checks only bit 0 for the match. The click listener may stay
     * unset.
     */
    public final BitSet assignedFlags = new BitSet(2);

    /**
     * Required: match(...) must run before addTo(), though it may set null, which bind passes to
     * setMatch unchanged.
     */
    public LivescoreMatch match_LivescoreMatch;

    /**
     * Null means no listener; otherwise it holds a wrapper made by onMatchClick(...).
     */
    public WrappedEpoxyModelClickListener onMatchClick_OnClickListener = null;

    public MatchViewModel_() {
        super();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MatchView view, int position) {
        // Throws if the hashCode, built from the match and listener presence, changed between
        // adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(MatchView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo adds the model first, so the missing-match exception is thrown once the
        // model is already in the controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);

        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setMatch");
        }
    }

    @Override
    public EpoxyModel<MatchView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView() in code, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(MatchView view) {
        view.setMatch(match_LivescoreMatch);
        view.setOnMatchClick(onMatchClick_OnClickListener);
    }

    @Override
    public void bind(MatchView view, EpoxyModel<?> epoxyModel) {
        // A previous model of another class gives nothing to compare against, so both values are
        // set.
        if (!(epoxyModel instanceof MatchViewModel_)) {
            view.setMatch(match_LivescoreMatch);
            view.setOnMatchClick(onMatchClick_OnClickListener);

            return;
        }
        MatchViewModel_ matchViewModel_ = (MatchViewModel_) epoxyModel;
        // The match is resent only when it differs from the previous one, two nulls counting as
        // equal.
        LivescoreMatch livescoreMatch = this.match_LivescoreMatch;
        if (livescoreMatch != null) {
            if (!livescoreMatch.equals(matchViewModel_.match_LivescoreMatch)) {
                view.setMatch(match_LivescoreMatch);
            }
        } else if (matchViewModel_.match_LivescoreMatch != null) {
            view.setMatch(match_LivescoreMatch);
        }
        // Any change of listener, including one non-null listener for another, reaches the view.
        if (onMatchClick_OnClickListener != matchViewModel_.onMatchClick_OnClickListener) {
            view.setOnMatchClick(onMatchClick_OnClickListener);
        }
    }

    @Override
    public void unbind(MatchView view) {
        // Clears the listener so a recycled view keeps no click handler from this model.
        view.setOnMatchClick(null);
    }

    /**
     * Calls super.id directly and returns MatchViewModel_, so further calls chain without a cast.
     */
    public MatchViewModel_ withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MatchViewModel_ matchViewModel_ = (MatchViewModel_) obj;
        matchViewModel_.getClass();
        LivescoreMatch livescoreMatch = this.match_LivescoreMatch;
        if (livescoreMatch == null ? matchViewModel_.match_LivescoreMatch != null : !livescoreMatch.equals(matchViewModel_.match_LivescoreMatch)) {
            return false;
        }
        // Listeners count as equal by presence alone, matching bind() and hashCode().
        if ((this.onMatchClick_OnClickListener == null) != (matchViewModel_.onMatchClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int iHashCode = 0;
        int iHashCode2 = (super.hashCode() + 0) * 28629151;
        LivescoreMatch livescoreMatch = this.match_LivescoreMatch;
        if (livescoreMatch != null) {
            iHashCode = livescoreMatch.hashCode();
        }
        // Example: with match hash 0 and super hash h, a listener gives (h*28629151)*31 + 1 and no
        // listener gives (h*28629151)*31; which listener it is never enters the hash.
        return ((iHashCode2 + iHashCode) * 31) + (this.onMatchClick_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MatchViewModel_{match_LivescoreMatch=" + match_LivescoreMatch + ", onMatchClick_OnClickListener=" + onMatchClick_OnClickListener + "}" + super.toString();
    }

    @Override
    public View buildView(ViewGroup parent) {
        View v = new MatchView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public MatchViewModel_ match(LivescoreMatch match) {
        assignedFlags.set(0);
        onMutation();
        this.match_LivescoreMatch = match;
        return this;
    }

    public MatchViewModel_ onMatchClick(OnModelClickListener onMatchClick) {
        onMutation();
        // Each call makes a new wrapper, so passing the same listener twice still gives a new
        // reference, which bind(view, previous) treats as a change and resends.
        this.onMatchClick_OnClickListener = onMatchClick == null ? null : new WrappedEpoxyModelClickListener(onMatchClick);
        return this;
    }
}
