/*
 * Bundles the global notifications switch with the list of per-type notification settings.
 */
package com.quadara.android.notifications.presentation

import com.quadara.android.notifications.domain.NotificationSettings

data class NotificationsUiModel(
    val notificationsEnabled: Boolean,
    val notificationTypesSettings: List<NotificationSettings>
)
