/*
 * Makes a Button that keeps its own checked flag and reports it as the checked drawable state, so
 * state-aware drawables can react to it. The flag survives state saving because the parent's saved
 * state is wrapped in a Bundle. A click only ever sets it to checked.
 */
package com.quadara.android.shared.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

/**
 * just a Button that acts as RadioButton, hence nothing more than recreating / simplifying RadioButton widget
 */
public class OwnRadioButton extends Button implements Checkable {

    /**
     * This state is merged into the drawable state while the button is checked.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public boolean checked;

    public OwnRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void toggle() {
        // This flips the flag without refreshing the drawable state, unlike setChecked().
        checked = !checked;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        // One spare slot is requested so that mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        // This expects the Bundle written by onSaveInstanceState; any other Parcelable fails the
        // cast with ClassCastException.
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        setChecked(bundle.getBoolean("isChecked"));
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("isChecked", isChecked());
        return bundle;
    }

    @Override
    public final boolean performClick() {
        // A click can only check the button; it goes back to unchecked only through
        // setChecked(false) or toggle().
        setChecked(true);
        refreshDrawableState();
        return super.performClick();
    }
}
