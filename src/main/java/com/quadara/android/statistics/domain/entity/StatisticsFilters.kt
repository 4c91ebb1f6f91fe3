/*
 * The year, type and ranking choices one statistics query uses.
 */
package com.quadara.android.statistics.domain.entity

data class StatisticsFilters(
    val year: Int,
    val type: StatisticsType,
    val ranking: RankingFilter,
)
