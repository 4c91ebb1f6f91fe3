/*
 * Models each drawer row as a section header or a clickable action item, both passing _id up as
 * itemKey.
 */
package com.quadara.android.shared.presentation.base.activity.menu

import android.content.Intent

sealed class DrawerMenuItem(val itemKey: String) {
    data class SectionHeader(
        val _id: String,
        val titleRes: Int
    ) : DrawerMenuItem(_id)

    data class ActionItem(
        val _id: String,
        val iconRes: Int,
        val titleRes: Int,
        val badge: Int?,
        val clickIntent: Intent
    ) : DrawerMenuItem(_id)
}
