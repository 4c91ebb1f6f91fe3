package com.quadara.android.statistics.domain.entity

/**
 * key is sent as the "type" parameter; title is shown to the user.
 */
data class StatisticsType(val key: String, val title: String)
