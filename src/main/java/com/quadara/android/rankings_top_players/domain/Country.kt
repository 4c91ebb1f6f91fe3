/*
 * Country record; every field defaults to an empty string, so a no-argument constructor exists.
 */
package com.quadara.android.rankings_top_players.domain

data class Country(
    val id: String = "",
    val short: String = "",
    val iso: String = "",
    val full: String = ""
)
