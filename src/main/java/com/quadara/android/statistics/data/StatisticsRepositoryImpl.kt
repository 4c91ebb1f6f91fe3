/*
 * Domain-side statistics repository backed by the remote data source, with nothing cached between
 * calls.
 */
package com.quadara.android.statistics.data

import com.quadara.android.statistics.domain.StatisticsRepository
import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType

/**
 * Passes every request on to the remote data source.
 */
internal class StatisticsRepositoryImpl(
    private val statisticsRemoteDataSource: StatisticsRemoteDataSource,
) : StatisticsRepository {

    /**
     * Arguments are passed on unchanged and in the same order. Exceptions from the data source
     * reach the caller as they are.
     */
    override suspend fun getStatistics(gender: Gender, year: Int, type: StatisticsType, filter: RankingFilter): Statistics =
        statisticsRemoteDataSource.getStatistics(gender, year, type, filter)
}
