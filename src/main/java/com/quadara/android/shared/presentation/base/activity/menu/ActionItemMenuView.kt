/*
 * Row view for one drawer action item, whose Epoxy model is generated from the ModelView
 * annotation. The constructor inflates the layout and keeps its binding, setActionItem fills icon,
 * title and badge, and setOnClick stores the callback in onClick.
 */
package com.quadara.android.shared.presentation.base.activity.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.quadara.android.R
import com.quadara.android.databinding.ItemMenuActionItemBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
class ActionItemMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ItemMenuActionItemBinding

    @JvmField
    var onClick: (() -> Unit)? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand and bound.
        val root = LayoutInflater.from(context).inflate(R.layout.item_menu_action_item, this, false)
        addView(root)
        binding = ItemMenuActionItemBinding.bind(root)
    }

    @ModelProp
    fun setActionItem(actionItem: DrawerMenuItem.ActionItem) {
        binding.apply {
            imgIcon.setImageResource(actionItem.iconRes)
            txtTitle.text = context.getString(actionItem.titleRes)
            val count = actionItem.badge.toString()
            txtBadge.apply {
                text = count
                // The text is set even for a null badge, where toString gives "null", so hiding
                // depends on GONE: badge 3 shows "3", null hides the badge.
                visibility = if (actionItem.badge != null) View.VISIBLE else View.GONE
            }
        }
    }

    @CallbackProp
    fun setOnClick(onClick: (() -> Unit)?) {
        this.onClick = onClick
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
