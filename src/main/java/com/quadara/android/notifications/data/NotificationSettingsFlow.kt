/*
 * Wraps a Boolean flow so that each value becomes a NotificationSettings paired with one fixed
 * notification type.
 */
package com.quadara.android.notifications.data

import com.quadara.android.notifications.domain.NotificationSettings
import com.quadara.android.notifications.domain.NotificationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationSettingsFlow(
    private val flow: Flow<Boolean>,
    private val type: NotificationType
) : Flow<NotificationSettings> {
    override suspend fun collect(collector: FlowCollector<NotificationSettings>) {
        // Each collect starts a new collection of the source and emits one setting per upstream
        // value, in order.
        flow.collect { enabled ->
            collector.emit(NotificationSettings(type, enabled))
        }
    }
}
