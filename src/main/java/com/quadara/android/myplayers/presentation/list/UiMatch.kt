/*
 * One list row with its tournament info, names with score and date already formatted as text; the
 * date is empty when the match has neither a finished nor a planned time.
 */
package com.quadara.android.myplayers.presentation.list

import com.quadara.android.myplayers.domain.MatchStatus

data class UiMatch(
    val id: Long,
    val highlights: Int,
    val tourInfo: String,
    val myPlayer: UiPlayer,
    val isWin: Boolean,
    val roundShortcut: String,
    val matchInfo: String,
    val isUnseen: Boolean,
    val milestone: String?,
    val isDoublesMatch: Boolean,
    val date: String,
    val matchStatus: MatchStatus
)
