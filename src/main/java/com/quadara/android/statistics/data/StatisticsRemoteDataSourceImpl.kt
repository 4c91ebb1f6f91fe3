/*
 * Loads statistics from the "stats" API endpoint. Gender, ranking filter, year and type are
 * encoded as string parameters, the API is called, and the response data is converted into a
 * Statistics entity. Any exception is rethrown as the one mapNetworkException produces.
 */
package com.quadara.android.statistics.data

import com.quadara.android.libraries.networking.QuadaraApi
import com.quadara.android.statistics.data.StatisticsRemoteDataSourceKt.mapNetworkException
import com.quadara.android.statistics.data.api.StatisticsApiResponse
import com.quadara.android.statistics.data.api.toStatistics
import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType

internal class StatisticsRemoteDataSourceImpl(
    private val quadaraApi: QuadaraApi
) : StatisticsRemoteDataSource {

    override suspend fun getStatistics(
        gender: Gender,
        year: Int,
        type: StatisticsType,
        filter: RankingFilter,
    ): Statistics {
        // Every gender other than MAN is sent as "1".
        val sexValue = if (gender == Gender.MAN) "0" else "1"
        // ALL is sent as "0", and each top filter is sent as its size. For example, TOP_250
        // becomes "250".
        val rankingFilterValue = when (filter) {
            RankingFilter.ALL -> "0"
            RankingFilter.TOP_100 -> "100"
            RankingFilter.TOP_250 -> "250"
            RankingFilter.TOP_500 -> "500"
        }

        val params = buildMap {
            put("sex", sexValue)
            put("ranking_filter", rankingFilterValue)
            put("year", year.toString())
            put("type", type.key)
        }

        try {
            val response = quadaraApi.call<StatisticsApiResponse>(
                "stats",
                params,
                StatisticsApiResponse::class.java
            )
            // Conversion happens inside the try block, so its failures are mapped in the same way
            // as network errors.
            return response.requiredData.toStatistics()
        } catch (exception: Exception) {
            throw mapNetworkException(exception)
        }
    }
}
