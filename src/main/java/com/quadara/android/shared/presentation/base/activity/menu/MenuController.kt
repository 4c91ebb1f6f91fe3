/*
 * Turns the list of drawer items into Epoxy models in list order, using each itemKey as the model
 * id, and sends action-item clicks to the callback given at construction.
 */
package com.quadara.android.shared.presentation.base.activity.menu

import com.airbnb.epoxy.TypedEpoxyController

class MenuController(
    private val onActionMenuClick: (DrawerMenuItem.ActionItem) -> Unit
) : TypedEpoxyController<List<DrawerMenuItem>>() {
    override fun buildModels(data: List<DrawerMenuItem>) {
        data.forEach { item ->
            when (item) {
                is DrawerMenuItem.ActionItem -> {
                    ActionItemMenuViewModel_()
                        .id(item.itemKey)
                        .actionItem(item)
                        .onClick { onActionMenuClick(item) }
                        .addTo(this)
                }

                is DrawerMenuItem.SectionHeader -> {
                    SectionHeaderItemMenuViewModel_()
                        .id(item.itemKey)
                        .sectionHeader(item)
                        .addTo(this)
                }
            }
        }
    }
}
