package com.quadara.android.livescores.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.quadara.android.livescores.domain.LivescoreMatch;

import java.util.BitSet;

public class MatchViewModel_ extends EpoxyModel<MatchView> implements GeneratedModel<MatchView> {
    /**
     * Two bits are allocated, but c() checks only bit 0 for the match. The click listener may stay
     * unset.
     */
    public final BitSet assignedFlags = new BitSet(2);

    public LivescoreMatch match_LivescoreMatch;

    /**
     * Null means no click handler is set on the view.
     */
    public WrappedEpoxyModelClickListener onMatchClick_OnClickListener = null;

    public MatchViewModel_() {
        super();
    }

    @Override
    public void a(View view, int position) {
        MatchView matchView = (MatchView) view;
        p(position, "The model was changed between being added to the controller and being bound.");

    }

    @Override
    public void b(int position, View view) {
        MatchView matchView = (MatchView) view;
        p(position, "The model was changed during the bind call.");
    }

    /**
     * The model is added to the controller before the match check. A missing match throws after
     * the model was already added.
     */
    @Override
    public void c(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        d(epoxyController);

        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setMatch");
        }
    }

    @Override
    public EpoxyModel k(long id) {
        super.k(id);
        return this;
    }

    @Override
    public int i(int spanCount) {
        return spanCount;
    }

    @Override
    public int h() {
        // The view comes from g() in code, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void e(View view) {
        MatchView matchView = (MatchView) view;
        matchView.setMatch(match_LivescoreMatch);
        matchView.setOnMatchClick(onMatchClick_OnClickListener);
    }

    /**
     * The match is pushed only when it is unequal to the previous model's, with two nulls equal.
     * The listener is pushed only when it changes between null and non-null. Swapping one non-null
     * listener for another leaves the view holding the earlier one.
     */
    @Override
    public void f(EpoxyModel<?> epoxyModel, View view) {
        MatchView matchView = (MatchView) view;
        if (!(epoxyModel instanceof MatchViewModel_)) {
            matchView.setMatch(match_LivescoreMatch);
            matchView.setOnMatchClick(onMatchClick_OnClickListener);

            return;
        }
        MatchViewModel_ matchViewModel_ = (MatchViewModel_) epoxyModel;
        LivescoreMatch livescoreMatch = this.match_LivescoreMatch;
        if (livescoreMatch != null) {
            if (!livescoreMatch.equals(matchViewModel_.match_LivescoreMatch)) {
                matchView.setMatch(match_LivescoreMatch);
            }
        } else if (matchViewModel_.match_LivescoreMatch != null) {
            matchView.setMatch(match_LivescoreMatch);
        }
        if ((onMatchClick_OnClickListener == null) != (matchViewModel_.onMatchClick_OnClickListener == null)) {
            matchView.setOnMatchClick(onMatchClick_OnClickListener);
        }
    }

    @Override
    public void o(View view) {
        ((MatchView) view).setOnMatchClick(null);
    }

    /**
     * Calls super.k directly and returns MatchViewModel_, so further calls chain without a cast.
     */
    public MatchViewModel_ withId(long id) {
        super.k(id);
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
        // Listeners count as equal by presence alone, matching f() and hashCode().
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
        // The listener adds only 1 or 0, consistent with equals, which compares presence only.
        return ((iHashCode2 + iHashCode) * 31) + (this.onMatchClick_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MatchViewModel_{match_LivescoreMatch=" + match_LivescoreMatch + ", onMatchClick_OnClickListener=" + onMatchClick_OnClickListener + "}" + super.toString();
    }

    @Override
    public View g(ViewGroup parent) {
        // Fills the parent's width and wraps height, with params that accept margins.
        View v = new MatchView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int j() {
        return 0;
    }
}
