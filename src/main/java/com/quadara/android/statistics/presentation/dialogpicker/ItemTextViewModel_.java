package com.quadara.android.statistics.presentation.dialogpicker;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Model for an ItemTextView built in code; text must be set before the model is added to a
 * controller.
 */
public class ItemTextViewModel_ extends EpoxyModel<ItemTextView> implements GeneratedModel<ItemTextView> {


    @Override
    public void b(int position, View view) {
        p(position, "The model was changed during the bind call.");
    }

    @Override
    public void a(View view, int currentPosition) {
        p(currentPosition, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Clears the click listener when the view is unbound.
     */
    @Override
    public void o(View view) {
        ((ItemTextView) view).setOnClick(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public EpoxyModel k(long id) {
        // Returns this so that setting the id can be chained.
        super.k(id);
        return this;
    }

    /**
     * Bit 0 marks that the required text has been set.
     */
    public final BitSet assignedProps = new BitSet(3);

    @Override
    public int j() {
        return 0;
    }

    @Override
    public int i(int defaultId) {
        return defaultId;
    }

    @Override
    public void c(EpoxyController controller) {
        // The model is added and d runs before the text check, so a missing text throws only after
        // the add.
        controller.addInternal(this);
        d(controller);
        if (!assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public View g(ViewGroup parent) {
        View v = new ItemTextView(parent.getContext());
        // The view spans the full width and is as tall as its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int h() {
        // There is no layout resource because views come only from g, so this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void f(EpoxyModel previouslyBoundModel, View viewToBind) {
        // A different model type gives nothing to compare, so every prop is bound in full.
        if (!(previouslyBoundModel instanceof ItemTextViewModel_)) {
            e(viewToBind);
            return;
        }

        ItemTextViewModel_ that = (ItemTextViewModel_) previouslyBoundModel;
        ItemTextView view = (ItemTextView) viewToBind;

        if (isSelected != that.isSelected) {
            view.setIsSelected(isSelected);
        }
        // The listener is rebound only when it goes between null and non-null, matching equals.
        if ((onClick == null) != (that.onClick == null)) {
            view.setOnClick(onClick);
        }
        // Text is compared null-safely; it is rebound when exactly one side is null or the values
        // differ.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            view.setText(text);
        }
    }

    @Override
    public void e(View view) {
        ItemTextView viewToBind = (ItemTextView) view;
        // Every prop is set unconditionally, including null text and a null listener.
        viewToBind.setIsSelected(isSelected);
        viewToBind.setOnClick(onClick);
        viewToBind.setText(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemTextViewModel_)) return false;
        if (!super.equals(o)) return false;

        ItemTextViewModel_ that = (ItemTextViewModel_) o;

        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (isSelected != that.isSelected) {
            return false;
        }
        // Listeners count as equal when both are null or both are non-null; hashCode likewise adds
        // only 1 or 0.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Null text adds 0.
        result = result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemTextViewModel_{" +
                "text_String=" + text +
                ", isSelected_Boolean=" + isSelected +
                ", onClick_OnClickListener=" + onClick +
                "}" + super.toString();
    }

    public String text;
    public boolean isSelected = false;
    public View.OnClickListener onClick = null;
}
