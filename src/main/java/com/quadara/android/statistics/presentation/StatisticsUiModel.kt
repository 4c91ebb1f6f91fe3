/*
 * Content for one render: the statistics to list, the activity title, and the chosen type and
 * year.
 */
package com.quadara.android.statistics.presentation

import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType

data class StatisticsUiModel(
        val statistics: Statistics,
        val screenTitle: String,
        val selectedType: StatisticsType,
        val selectedYear: Int
)
