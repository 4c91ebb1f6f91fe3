package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Epoxy model that shows one court name in a CourtHeaderView built in code.
 */
public class CourtHeaderViewModel_ extends EpoxyModel<CourtHeaderView> implements GeneratedModel<CourtHeaderView> {
    public final BitSet requiredFlags = new BitSet(1);
    public String name;

    @Override
    public final void a(View view, int i) {
        p(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, View view) {
        p(i, "The model was changed during the bind call.");
    }

    /**
     * The model is added to the controller before the required-name check, so a missing name
     * throws only after it is already registered.
     */
    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setName");
        }
    }

    @Override
    public final void e(View view) {
        ((CourtHeaderView) view).setName(name);
    }

    /**
     * Equality covers the superclass state plus the name, with two null names counting as equal.
     * hashCode must stay in step with this.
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
        String str = name;
        String str2 = courtHeaderViewModel_.name;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        return true;
    }

    // Binds against a previously bound model, updating only what changed
    @Override
    public final void f(EpoxyModel epoxyModel, View view) {
        CourtHeaderView courtHeaderView = (CourtHeaderView) view;
        if (!(epoxyModel instanceof CourtHeaderViewModel_)) {
            courtHeaderView.setName(name);
            return;
        }

        CourtHeaderViewModel_ courtHeaderViewModel_ = (CourtHeaderViewModel_) epoxyModel;
        String str = this.name;
        String str2 = courtHeaderViewModel_.name;
        if (str != null) {
            if (!str.equals(str2)) {
                courtHeaderView.setName(name);
            }
        } else if (str2 != null) {
            courtHeaderView.setName(name);
        }
    }

    /**
     * Full parent width, height wrapping its content.
     */
    @Override
    public final View g(ViewGroup parent) {
        View courtHeaderView = new CourtHeaderView(parent.getContext());
        courtHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return courtHeaderView;
    }

    /**
     * Views are created in code, so there is no layout resource id to return.
     */
    @Override
    public final int h() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Folds the name into the superclass hash; a null name contributes 0, matching equals.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String str = name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int i(int i) {
        return i;
    }

    @Override
    public final int j() {
        return 0;
    }

    @Override
    public final EpoxyModel k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void o(View view) {
    }

    /**
     * Same as k but typed to this class, so builder chains keep their type.
     */
    public final CourtHeaderViewModel_ withStableIdSelf(long j) {
        super.k(j);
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

}
