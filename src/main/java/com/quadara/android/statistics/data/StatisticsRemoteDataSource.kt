package com.quadara.android.statistics.data

import com.quadara.android.shared.domain.exception.NoInternetException
import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType
import java.io.IOException

/**
 * Remote source of the statistics.
 */
interface StatisticsRemoteDataSource {
    suspend fun getStatistics(gender: Gender, year: Int, type: StatisticsType, filter: RankingFilter): Statistics
}

/**
 * Any IOException, including subclasses, becomes NoInternetException; every other exception is
 * returned as is.
 */
fun mapNetworkException(exception: Exception): Exception {
    if (exception is IOException) {
        return NoInternetException()
    }
    return exception
}
