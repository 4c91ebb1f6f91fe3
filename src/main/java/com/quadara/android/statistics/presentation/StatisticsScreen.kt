/*
 * Immutable snapshot of the screen: loading flag, optional error, optional content.
 */
package com.quadara.android.statistics.presentation

data class StatisticsScreen(
        val loading: Boolean,
        val error: Throwable?,
        val uiModel: StatisticsUiModel?
)
