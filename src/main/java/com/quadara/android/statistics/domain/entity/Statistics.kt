/*
 * A statistics reply: ranked player rows plus selectable types and years.
 */
package com.quadara.android.statistics.domain.entity

data class Statistics(
    val availableTypes: List<StatisticsType>,
    val players: List<PlayerStatistics>,
    val availableYears: List<Int>,
)
