package com.quadara.android.shared.data.badges

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.shared.domain.UnreadNotifications
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow

class UnreadNotificationsRepository(
    private val api: QuadaraApi,
    private val dataSource: UnreadNotificationsDataSource,
) {

    fun unreadNotificationsStream(): Flow<UnreadNotifications> = dataSource.unreadNotificationsStream()

    /**
     * Server method "badges", no params; data = {"my_players": int, "live_matches": int,
     * "activities": int}. The counts are stored and reach the menu through the stream.
     */
    suspend fun fetchBadges() {
        val response = api.call<Map<String, Int>>(
            "badges", emptyMap(),
            Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)
        )
        val counts = response.requiredData
        dataSource.save(
            UnreadNotifications(
                counts.getValue("my_players"),
                counts.getValue("live_matches"),
                counts.getValue("activities"),
            )
        )
    }
}
