/*
 * Exposes Boolean SharedPreferences entries as flows and maps each notification type to a fixed
 * preference key string, one distinct key per enum value.
 */
package com.quadara.android.notifications.data

import android.content.SharedPreferences
import app.prefs.PreferenceBooleanFlowListener
import com.quadara.android.notifications.domain.NotificationType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

class NotificationsLocalDataSource(
    val preferences: SharedPreferences
) {

    // Emits the stored value first, then the values reported by the change listener.
    fun getBooleanStream(key: String): Flow<Boolean> {
        // A key that is not stored is first emitted as false.
        return callbackFlow {
            val listener = PreferenceBooleanFlowListener(key, this)
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Suspends until the collector cancels, then unregisters the listener so it does not
            // outlive collection.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.onStart { emit(preferences.getBoolean(key, false)) }
    }

    companion object {
        fun toPreferenceKey(type: NotificationType): String {
            // The when is exhaustive over the enum, so adding a type will not compile until it is
            // given a key here.
            return when (type) {
                NotificationType.DRAW_ALERT -> "drawAlert"
                NotificationType.MATCH_ALERT -> "matchAlert"
                NotificationType.DOUBLES_ALERT -> "doublesAlert"
                NotificationType.DOUBLES_DRAW_ALERT -> "doublesDrawAlert"
                NotificationType.DOUBLES_MATCH_ALERT -> "doublesMatchAlert"
            }
        }
    }
}
