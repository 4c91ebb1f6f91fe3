/*
 * Pairs a notification type with whether that type is switched on.
 */
package com.quadara.android.notifications.domain

data class NotificationSettings(
    val type : NotificationType,
    val enabled : Boolean,
)
