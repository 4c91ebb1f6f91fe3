/*
 * One snapshot of the coach list screen, replaced whole or copied on each update.
 */
package com.quadara.android.coaches.presentation

import com.quadara.android.coaches.domain.CoachesWithNationalities

data class ScreenState(
    val loading: Boolean,
    val coachesWithNationalities: CoachesWithNationalities?,
    val selectedNationality: String?,
    val error: Exception?
)
