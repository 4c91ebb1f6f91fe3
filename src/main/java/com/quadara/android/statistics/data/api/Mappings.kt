/*
 * Maps the decoded API response into domain entities: each metadata type entry becomes a
 * StatisticsType, each player row a PlayerStatistics, and the year list is passed through as is.
 */
package com.quadara.android.statistics.data.api

import com.quadara.android.statistics.domain.entity.ChangeInYear
import com.quadara.android.statistics.domain.entity.PlayerStatistics
import com.quadara.android.statistics.domain.entity.Statistics
import com.quadara.android.statistics.domain.entity.StatisticsType

/**
 * Players keep their list order; yearChange is text, so "-2" becomes Delta(-2), while a
 * non-numeric value or one outside Int range becomes New.INSTANCE.
 */
fun StatisticsApiResponse.toStatistics() = Statistics(
    availableTypes = meta.availableTypes.map { entry ->
      StatisticsType(key = entry.key, title = entry.value)
    },
    players = this.players.map { stats ->
      PlayerStatistics(
          ranking = stats.ranking,
          playerId = stats.id,
          first = stats.first,
          last = stats.last,
          tourRank = stats.tourRank,
          changeInYear = stats.yearChange.toIntOrNull()?.let { change ->
            ChangeInYear.Delta(change)
          } ?: ChangeInYear.New.INSTANCE,
          value = stats.value
      )
    },
    availableYears = meta.availableYears
)
