package com.quadara.android.statistics.data

import com.quadara.android.statistics.domain.StatisticsRepository

/**
 * Holds the remote data source but declares no members of its own.
 */
internal class StatisticsRepositoryImpl(
    private val statisticsRemoteDataSource: StatisticsRemoteDataSource,
) : StatisticsRepository {

}
