/*
 * Epoxy model that builds an ItemTextView in code and binds three properties to it: text, a
 * selected flag and a click listener. Chained setters call onMutation before writing a field.
 * text() also marks bit 0 of assignedProps, which addTo checks, so a model that never received
 * text fails when it is added to a controller. A full bind pushes all three values, while a bind
 * against a previous model of the same class pushes only those that differ. equals and hashCode
 * look only at whether the listener is null, not at which listener it is.
 */
package com.quadara.android.statistics.presentation.dialogpicker;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class ItemTextViewModel_ extends EpoxyModel<ItemTextView> implements GeneratedModel<ItemTextView> {


    /**
     * Epoxy compares the model's current state with the state recorded when it was added, and
     * throws on any difference, both before and after the view is bound.
     */
    @Override
    public void handlePostBind(ItemTextView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ItemTextView view, int currentPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", currentPosition);
    }

    /**
     * Clears the click listener when the view is unbound.
     */
    @Override
    public void unbind(ItemTextView view) {
        view.setOnClick(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ItemTextViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Varargs form of id; Epoxy combines the numbers into one id, and the override keeps the
     * chained return type.
     */
    @Override
    public ItemTextViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * The bit is set even for null, so text(null) satisfies addTo and later binds null text to the
     * view.
     */
    public ItemTextViewModel_ text(String text) {
        assignedProps.set(0);
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * Optional property: assignedProps is left untouched, so a flag that is never set stays false.
     */
    public ItemTextViewModel_ isSelected(boolean isSelected) {
        onMutation();
        this.isSelected = isSelected;
        return this;
    }

    public ItemTextViewModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    /**
     * Bit 0 marks that the required text has been set.
     */
    public final BitSet assignedProps = new BitSet(3);

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Returns the first argument unchanged and ignores position and itemCount, so the item spans
     * whatever the caller passes in.
     */
    @Override
    public int getSpanSize(int defaultId, int position, int itemCount) {
        return defaultId;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The missing-text check runs after super.addTo and the debug validation have already been
        // done.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code with full parent width and content height, which is why there
        // is no layout resource.
        View v = new ItemTextView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource because views come only from buildView, so this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(ItemTextView viewToBind, EpoxyModel<?> previouslyBoundModel) {
        // A null previous model, or one of another class, gets a full bind of all three
        // properties.
        if (!(previouslyBoundModel instanceof ItemTextViewModel_)) {
            bind(viewToBind);
            return;
        }

        ItemTextViewModel_ that = (ItemTextViewModel_) previouslyBoundModel;

        // Only changed properties are pushed, in this order: the flag by value, then the listener
        // by identity, then text by equals with nulls handled. For example, previous text "A" and
        // new text "A" skip setText.
        if (isSelected != that.isSelected) {
            viewToBind.setIsSelected(isSelected);
        }
        // Any change of listener, including one non-null listener for another, reaches the view.
        if (onClick != that.onClick) {
            viewToBind.setOnClick(onClick);
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            viewToBind.setText(text);
        }
    }

    @Override
    public void bind(ItemTextView view) {
        // A full bind always sets every property, including a null listener and null text.
        view.setIsSelected(isSelected);
        view.setOnClick(onClick);
        view.setText(text);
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
        // Two listeners count as equal whenever both are null or both are non-null, so swapping
        // one listener for another does not make the models unequal.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Worked out, the result is super.hashCode()·31^7 + textHash·31² + flag·31 + listenerBit,
        // wrapping on int overflow. For example, null text with the flag set and a listener gives
        // h·31^7 + 32.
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

    /**
     * This field has no default and stays null until text() is called, which addTo requires.
     */
    public String text;
    public boolean isSelected = false;
    public View.OnClickListener onClick = null;
}
