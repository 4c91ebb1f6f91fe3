/*
 * Wraps four remote API methods for the my-players feature, and each sends an empty parameter map.
 * The two list calls decode into API match objects and map them to MyPlayerMatch. The count call
 * and the mark-as-read call decode into Any. Every method catches any Exception and rethrows the
 * result of mapNetworkException, so callers never see the raw failure.
 */
package com.quadara.android.myplayers.data

import com.quadara.android.libraries.networking.ApiResponse
import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.myplayers.data.api.ApiCompletedMyPlayerMatch
import com.quadara.android.myplayers.data.api.ApiScheduledMyPlayerMatch
import com.quadara.android.myplayers.data.api.toCompletedMyPlayerMatch
import com.quadara.android.myplayers.data.api.toScheduledMyPlayerMatch
import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.statistics.data.StatisticsRemoteDataSourceKt.mapNetworkException
import com.squareup.moshi.Types
import javax.inject.Inject

class MyPlayersRemoteDataSource
@Inject constructor(
    private val quadaraApi: QuadaraApi
) {
    suspend fun getCompletedMatches(): List<MyPlayerMatch> {
        try {
            val apiRequestParams = emptyMap<String, String>()
            // A parameterized List type lets Moshi decode the generic list element type, which a
            // plain class literal cannot express because of erasure.
            val response: ApiResponse<List<ApiCompletedMyPlayerMatch>> = quadaraApi.call(
                method = "watchdog_matches_extended_v2",
                params = apiRequestParams,
                type = Types.newParameterizedType(
                    List::class.java,
                    ApiCompletedMyPlayerMatch::class.java
                )
            )
            // requiredData is read inside the try block, so any failure it raises is also mapped.
            val data = response.requiredData
            // Each completed API match becomes a domain MyPlayerMatch.
            return data.map { it.toCompletedMyPlayerMatch() }
        } catch (e: Exception) {
            throw mapNetworkException(e)
        }
    }

    suspend fun getScheduledMatches(): List<MyPlayerMatch> {
        try {
            val apiRequestParams = emptyMap<String, String>()
            val response: ApiResponse<List<ApiScheduledMyPlayerMatch>> = quadaraApi.call(
                method = "watchdog_matches_scheduled_v2",
                params = apiRequestParams,
                type = Types.newParameterizedType(
                    List::class.java,
                    ApiScheduledMyPlayerMatch::class.java
                )
            )
            val data = response.requiredData
            // Scheduled matches use their own mapper but produce the same domain type.
            return data.map { it.toScheduledMyPlayerMatch() }
        } catch (e: Exception) {
            throw mapNetworkException(e)
        }
    }

    suspend fun getScheduledMatchesCount(): Int {
        try {
            val apiRequestParams = emptyMap<String, String>()
            val response = quadaraApi.call<Any>(
                method = "watchdog_matches_scheduled_count",
                params = apiRequestParams,
                type = Any::class.java
            )
            // The count arrives as a string parameter and is parsed as a Double, then truncated:
            // "3.0" gives 3 and "2.7" gives 2. A missing key gives 0. A non-numeric string or a
            // non-string value throws, and the catch block maps that error.
            return (response.params["scheduled_count"] as String?)?.toDouble()?.toInt() ?: 0
        } catch (e: Exception) {
            throw mapNetworkException(e)
        }
    }

    suspend fun markMatchesNotificationsAsRead() {
        try {
            val apiRequestParams = emptyMap<String, String>()
            // Only success or failure matters here, so the response is ignored.
            quadaraApi.call<Any>(
                method = "notifications_matches_remove_all",
                params = apiRequestParams,
                type = Any::class.java
            )
        } catch (e: Exception) {
            throw mapNetworkException(e)
        }
    }
}
