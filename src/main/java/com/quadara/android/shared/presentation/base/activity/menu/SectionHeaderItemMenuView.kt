/*
 * Header row view for a drawer section, with an Epoxy model generated from the ModelView
 * annotation. It inflates its layout once in init, and setSectionHeader writes the item's title
 * into it.
 */
package com.quadara.android.shared.presentation.base.activity.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.quadara.android.R
import com.quadara.android.databinding.ItemMenuSectionHeaderItemBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
class SectionHeaderItemMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ItemMenuSectionHeaderItemBinding

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.item_menu_section_header_item, this, false)
        addView(root)
        binding = ItemMenuSectionHeaderItemBinding.bind(root)
    }

    @ModelProp
    fun setSectionHeader(item: DrawerMenuItem.SectionHeader) {
        // The binding's root is used as the text view, so the layout's root element has to be a
        // TextView; titleRes must name a string resource, or getString throws.
        binding.root.text = context.getString(item.titleRes)
    }
}
