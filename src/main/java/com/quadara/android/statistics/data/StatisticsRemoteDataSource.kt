/*
 * Remote contract for one statistics query keyed by gender, year, type and ranking filter. It is a
 * suspend call, so callers need a coroutine.
 */
package com.quadara.android.statistics.data

import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType

/**
 * Remote source of the statistics.
 */
interface StatisticsRemoteDataSource {
    suspend fun getStatistics(gender: Gender, year: Int, type: StatisticsType, filter: RankingFilter): Statistics
}
