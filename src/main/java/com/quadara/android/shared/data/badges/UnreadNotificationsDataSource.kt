package com.quadara.android.shared.data.badges

import android.content.Context
import com.quadara.android.shared.domain.UnreadNotifications
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the last fetched badge counts in the preferences "badges", so the menu has counts (zeros
 * before the first fetch) as soon as it is shown.
 */
class UnreadNotificationsDataSource(context: Context) {

    private val preferences = context.getSharedPreferences("badges", Context.MODE_PRIVATE)

    private val unreadNotifications = MutableStateFlow(
        UnreadNotifications(
            preferences.getInt(KEY_MY_PLAYERS, 0),
            preferences.getInt(KEY_LIVE_MATCHES, 0),
            preferences.getInt(KEY_ACTIVITIES, 0),
        )
    )

    /** Emits the stored counts first, then every saved value. */
    fun unreadNotificationsStream(): Flow<UnreadNotifications> = unreadNotifications

    fun save(value: UnreadNotifications) {
        preferences.edit()
            .putInt(KEY_MY_PLAYERS, value.myPlayers)
            .putInt(KEY_LIVE_MATCHES, value.liveMatches)
            .putInt(KEY_ACTIVITIES, value.activities)
            .apply()
        unreadNotifications.value = value
    }

    private companion object {
        const val KEY_MY_PLAYERS = "my_players"
        const val KEY_LIVE_MATCHES = "live_matches"
        const val KEY_ACTIVITIES = "activities"
    }
}
