/*
 * Supplies a full-width header row for an Epoxy list that carries no data of its own: buildView
 * creates a HeaderView in code and inflates the statistics header layout into it. Because the
 * model has no properties, binding, unbinding, equality and hashing all reduce to what the base
 * model already tracks. Adding it to a controller also turns on debug checks that the model is not
 * changed between being added and being bound.
 */
package com.quadara.android.statistics.presentation.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.quadara.android.R

public open class HeaderViewModel_ : EpoxyModel<HeaderView>(), GeneratedModel<HeaderView> {
  public final override fun id(id: Long): EpoxyModel<HeaderView> {
    super.id(id)
    return this
  }

  /**
   * Fixed here so that the view type is never taken from the layout id, which getDefaultLayout
   * cannot provide.
   */
  public final override fun getViewType(): Int = 0

  /**
   * Throws instead of giving a layout id, because buildView builds the view in code.
   */
  public final override fun getDefaultLayout(): Int = throw
      UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public final override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = HeaderView(context, null, 0)
    // Inflated with attachToRoot false so the layout keeps params sized for HeaderView, then
    // attached explicitly by addView below.
    val view1 = LayoutInflater.from(context).inflate(R.layout.player_statictics_header, view,
        false)
    view.addView(view1)
    if (view1 == null) {
      throw NullPointerException("rootView")
    }
    // The header layout has a LinearLayout as its root
    view1 as LinearLayout
    // The header spans the list's width and is only as tall as its content.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  public final override fun bind(view: HeaderView): Unit {
  }

  /**
   * With no properties there is nothing to compare against the previous model, so neither branch
   * does any work.
   */
  public final override fun bind(view: HeaderView, previousModel: EpoxyModel<*>): Unit {
    if (previousModel !is HeaderViewModel_) {
      return
    }
  }

  public final override fun handlePostBind(view: HeaderView, position: Int): Unit {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  public final override fun handlePreBind(holder: EpoxyViewHolder, view: HeaderView, position: Int): Unit {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  public final override fun unbind(view: HeaderView): Unit {
  }

  public final override fun toString(): String = "HeaderViewModel_{}" + super.toString()

  /**
   * Validation is registered after the base add, so later changes to this model are caught at bind
   * time.
   */
  public final override fun addTo(epoxyController: EpoxyController): Unit {
    super.addTo(epoxyController)
    addWithDebugValidation(epoxyController)
  }

  /**
   * Any two instances count as equal whenever the base model's fields, such as the id, match.
   */
  public final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeaderViewModel_) {
      return false
    }
    if (!super.equals(other)) return false

    return true
  }

  public final override fun hashCode(): Int {
    // Only the base hash feeds in, which keeps hashCode consistent with equals.
    var __result = super.hashCode() * 923521
    return __result
  }

  /**
   * Always takes every column, e.g. with a span count of 3 it returns 3.
   */
  public final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount
}
