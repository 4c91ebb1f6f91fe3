/*
 * Pairs a list of coaches with a list of nationality names.
 */
package com.quadara.android.coaches.domain

data class CoachesWithNationalities (
    val coaches: List<Coach>,
    val nationalities: List<String>
)
