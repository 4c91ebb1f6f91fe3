package com.quadara.android.statistics.presentation

import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.domain.entity.RankingFilter
import com.quadara.android.statistics.domain.entity.StatisticsFilters
import com.quadara.android.statistics.domain.entity.StatisticsType
import java.util.Calendar

/**
 * The current year, all rankings, and an empty type key (the server's default type).
 */
class DefaultFiltersProvider(private val gender: Gender) {
    fun getDefaultFilters() = StatisticsFilters(
        year = Calendar.getInstance().get(Calendar.YEAR),
        type = StatisticsType(key = "", title = ""),
        ranking = RankingFilter.ALL,
    )
}
