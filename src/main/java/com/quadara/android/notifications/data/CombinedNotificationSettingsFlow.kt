/*
 * Merges an array of settings flows into one flow; combine waits until every source has emitted,
 * then emits the latest value of each source as a list whenever any source emits again.
 */
package com.quadara.android.notifications.data

import com.quadara.android.notifications.domain.NotificationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedNotificationSettingsFlow(private val flows: Array<Flow<NotificationSettings>>): Flow<List<NotificationSettings>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationSettings>>) {
        return combine(*flows) {
            // The list keeps the order of the array.
            it.toList()
        }.collect(collector)
    }
}
