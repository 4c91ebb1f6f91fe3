/*
 * Suspend setters for one NotificationSettings and for the enabled flag, plus a Flow that emits
 * lists of settings.
 */
package com.quadara.android.notifications.domain

import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {
    suspend fun setNotificationSettings(settings: NotificationSettings)
    suspend fun setNotificationsEnabled(enabled: Boolean)
    fun getNotificationSettingsStream(): Flow<List<NotificationSettings>>
}
