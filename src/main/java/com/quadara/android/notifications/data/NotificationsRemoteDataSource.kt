package com.quadara.android.notifications.data

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.notifications.domain.NotificationSettings
import com.quadara.android.statistics.data.mapNetworkException

class NotificationsRemoteDataSource(private val quadaraApi: QuadaraApi) {

    suspend fun setNotificationSettings(settings: NotificationSettings, token: String) {
        try {
            // Each settings type maps to its own remote method name.
            val methodName = when (settings.type) {
                NotificationSettings.Type.DRAW_SINGLES -> "user_draw_alert"
                NotificationSettings.Type.START_SINGLES -> "user_start_alert"
                NotificationSettings.Type.DOUBLES -> "user_doubles_alert"
                NotificationSettings.Type.DRAW_DOUBLES -> "user_doubles_draw_alert"
                NotificationSettings.Type.START_DOUBLES -> "user_doubles_start_alert"
            }

            // The remote side receives the enabled flag as the string "1" or "0".
            val state = if (settings.enabled) "1" else "0"
            val args: Map<String, Any?> = mapOf(
                "state" to state,
                "device_token" to token
            )

            // The response is read as Any and discarded; only success or failure matters.
            quadaraApi.call(methodName, args, Any::class.java)
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }

    suspend fun setPushToken(token: String) {
        try {
            // This key is "devicetoken", unlike "device_token" in the settings call.
            quadaraApi.call("android_device_token", mapOf("devicetoken" to token), Any::class.java)
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }

    suspend fun removePushToken(token: String) {
        try {
            val args: Map<String, Any?> = mapOf("devicetoken" to token)

            // Removing the push token goes through the "logout" method.
            quadaraApi.call("logout", args, Any::class.java)
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }
}
