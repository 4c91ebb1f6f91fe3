/*
 * Rows the rankings adapter can show. The data classes give value equality, which the adapter's
 * content diff uses to decide whether a row changed.
 */
package com.quadara.android.rankings_top_players

import com.quadara.android.rankings_top_players.domain.CategoryType

sealed class RankingsRow {

    data class Header(
            val title: String,
            val date: String
    ) : RankingsRow()

    data class PlayerRow(
            val position: String,
            val id: String,
            val categoryType: CategoryType,
            val playersCount: Int,
            val firstname: String,
            val lastname: String,
            val week_id: String,
            val born: String,
            val rank: String,
            val plus_minus: String,
            val career_best: String?,
            val career_best_date: String?
    ) : RankingsRow()

    /**
     * A single shared instance stands for the empty-state row.
     */
    object NoRecord : RankingsRow()
}
