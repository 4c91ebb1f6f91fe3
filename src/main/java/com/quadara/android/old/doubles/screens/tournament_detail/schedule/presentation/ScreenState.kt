/*
 * Holds the screen's loading flag, last fetch error and loaded schedule data.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation

data class ScreenState(
    val loading: Boolean,
    val error: Exception?,
    val data: LoadedData?,
)
