/*
 * Keeps notification settings in step between a remote service, which is called with the FCM
 * token, and local shared preferences, and serves a live list read only from preferences. Each
 * setter fetches the token, calls the remote side, and only then writes the preference.
 */
package com.quadara.android.notifications.data

import androidx.core.content.edit
import com.quadara.android.notifications.domain.NotificationSettings
import com.quadara.android.notifications.domain.NotificationType
import com.quadara.android.notifications.domain.NotificationsRepository
import kotlinx.coroutines.flow.Flow

class NotificationsRepositoryImpl(
    val localDataSource: NotificationsLocalDataSource,
    private val notificationsRemoteDataSource: NotificationsRemoteDataSource,
    private val fcmTokenDataSource: FCMTokenDataSource
) : NotificationsRepository {

    override suspend fun setNotificationSettings(settings: NotificationSettings) {
        val token = fcmTokenDataSource.getToken()
        notificationsRemoteDataSource.setNotificationSettings(settings, token)
        // Reached only if the remote call returned, so a throwing call leaves the stored value
        // unchanged.
        localDataSource.preferences.edit {
            putBoolean(NotificationsLocalDataSource.toPreferenceKey(settings.type), settings.enabled)
        }
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        val token = fcmTokenDataSource.getToken()
        if (enabled) {
            notificationsRemoteDataSource.setPushToken(token = token)
        } else {
            notificationsRemoteDataSource.removePushToken(token = token)
        }
        // Saves the flag only after the token was registered or removed remotely.
        localDataSource.preferences.edit {
            putBoolean("pushNotif", enabled)
        }
    }

    /**
     * One preference stream per NotificationType, in enum order, so list positions follow that
     * order.
     */
    override fun getNotificationSettingsStream(): Flow<List<NotificationSettings>> =
        CombinedNotificationSettingsFlow(NotificationType.values().map<NotificationType, Flow<NotificationSettings>> { type ->
            NotificationSettingsFlow(localDataSource.getBooleanStream(NotificationsLocalDataSource.toPreferenceKey(type)), type)
        }.toTypedArray())
}
