/*
 * Sends notification settings and push-token changes to the backend through QuadaraApi.call, each
 * as a method name with string arguments, and ignores the responses. Every method rethrows any
 * exception through mapNetworkException, so callers see only the mapped error.
 */
package com.quadara.android.notifications.data

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.notifications.domain.NotificationSettings
import com.quadara.android.notifications.domain.NotificationType
import com.quadara.android.statistics.data.StatisticsRemoteDataSourceKt.mapNetworkException

class NotificationsRemoteDataSource(private val quadaraApi: QuadaraApi) {

    suspend fun setNotificationSettings(settings: NotificationSettings, token: String) {
        try {
            // The when is an expression, so a NotificationType without a branch here will not
            // compile.
            val methodName = when (settings.type) {
                NotificationType.DRAW_ALERT -> "user_draw_alert"
                NotificationType.MATCH_ALERT -> "user_start_alert"
                NotificationType.DOUBLES_ALERT -> "user_doubles_alert"
                NotificationType.DOUBLES_DRAW_ALERT -> "user_doubles_draw_alert"
                NotificationType.DOUBLES_MATCH_ALERT -> "user_doubles_start_alert"
            }

            // The backend takes the switch as a string: enabled sends "1", disabled sends "0".
            val state = if (settings.enabled) "1" else "0"
            val args: Map<String, String> = mapOf(
                "state" to state,
                "device_token" to token
            )

            quadaraApi.call<Any>(methodName, args, Any::class.java)
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }

    suspend fun setPushToken(token: String) {
        try {
            // The token goes under devicetoken, not the device_token key that
            // setNotificationSettings uses.
            quadaraApi.call<Any>("android_device_token", mapOf("devicetoken" to token), Any::class.java)
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }

    suspend fun removePushToken(token: String) {
        try {
            val args: Map<String, String> = mapOf("devicetoken" to token)

            // The token is unregistered through the logout method, with the same devicetoken
            // argument as setPushToken.
            quadaraApi.call<Any>("logout", args, Any::class.java)
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }
}
