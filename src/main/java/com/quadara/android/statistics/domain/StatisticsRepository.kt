/*
 * Domain contract for statistics with the same four-part query, returning player rows plus the
 * types and years offered.
 */
package com.quadara.android.statistics.domain

import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType

/**
 * Domain-side repository type.
 */
interface StatisticsRepository {
    suspend fun getStatistics(gender: Gender, year: Int, type: StatisticsType, filter: RankingFilter): Statistics
}
