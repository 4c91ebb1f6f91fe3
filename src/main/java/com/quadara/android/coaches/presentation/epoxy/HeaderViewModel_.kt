/*
 * Epoxy model for a HeaderView that has no properties. It builds the view in code with full width
 * and wrapped height. Instances therefore differ only in base model state, binding does no view
 * work, and debug checks confirm the model is not changed after being added to a controller.
 */
package com.quadara.android.coaches.presentation.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class HeaderViewModel_ : EpoxyModel<HeaderView>(), GeneratedModel<HeaderView> {
    override fun handlePostBind(`object`: HeaderView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the " +
                    "controller and being bound.", position
        )
    }

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: HeaderView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun unbind(`object`: HeaderView) {}
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderViewModel_) return false
        if (!super.equals(other)) return false
        val that = other
        return true
    }

    /**
     * With no properties, there is nothing to diff against the previous model, so both paths leave
     * the view untouched.
     */
    override fun bind(`object`: HeaderView, previouslyBound: EpoxyModel<*>) {
        if (previouslyBound !is HeaderViewModel_) {
            return
        }
    }

    override fun buildView(parent: ViewGroup): HeaderView {
        val view: HeaderView
        view = HeaderView(
            parent.context,
            null,
            0
        )
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun getDefaultLayout(): Int {
        // The view comes from buildView, so any request for a layout resource is an error.
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically.")
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // This only scales the base hash, because there are no fields to mix in.
        result = 923521 * result
        return result
    }

    /**
     * Returning the full span count makes the header cover every column in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun toString(): String {
        return "HeaderViewModel_{}" + super.toString()
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun bind(view: HeaderView) {}
    override fun id(id: Long): EpoxyModel<HeaderView> {
        super.id(id)
        return this
    }
}
