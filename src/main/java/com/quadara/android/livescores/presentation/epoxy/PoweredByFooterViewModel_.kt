/*
 * Describes the powered-by footer as a list item for an Epoxy controller. It builds the view in
 * code instead of from a layout resource, binds nothing into it, and spans the full row. It has no
 * fields of its own, so its equality and hash come from the base model. The pre-bind and post-bind
 * hooks check that the model was not changed after being added or while being bound.
 */
package com.quadara.android.livescores.presentation.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class PoweredByFooterViewModel_ : EpoxyModel<PoweredByFooterView>(), GeneratedModel<PoweredByFooterView> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun buildView(parent: ViewGroup): PoweredByFooterView {
        // Width matches the parent and height wraps the content.
        val view = PoweredByFooterView(parent.context, null, 0)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, poweredByFooterView: PoweredByFooterView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(poweredByFooterView: PoweredByFooterView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * A fixed 0 gives every instance of this model the same view type.
     */
    override fun getViewType(): Int {
        return 0
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun unbind(poweredByFooterView: PoweredByFooterView) {
    }

    override fun bind(poweredByFooterView: PoweredByFooterView) {
    }

    override fun bind(poweredByFooterView: PoweredByFooterView, previouslyBoundModel: EpoxyModel<*>) {
        // Only a model of another class triggers a full bind; between two of these models nothing
        // differs, so nothing is done.
        if (previouslyBoundModel !is PoweredByFooterViewModel_) {
            bind(poweredByFooterView)
            return
        }
    }

    override fun id(id: Long): PoweredByFooterViewModel_ {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "PoweredByFooterViewModel_{}" + super.toString()
    }

    override fun hashCode(): Int {
        // With no fields to mix in, the result is only the base hash scaled; Int overflow wraps
        // around.
        var result = super.hashCode()
        // 31^4
        result = 923521 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoweredByFooterViewModel_) return false
        if (!super.equals(other)) return false


        return true
    }
}
