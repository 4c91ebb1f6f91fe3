/*
 * Holds the fixed details of a tournament. prizeMoney is kept as a String, and surface uses the
 * Surface type from the myplayers domain.
 */
package com.quadara.android.livescores.domain

import com.quadara.android.myplayers.domain.Surface

data class Tournament(
        val id: Long,
        val category: Int,
        val city: String,
        val country: String,
        val prizeMoney: String,
        val surface: Surface,
        val playsIndoor: Boolean,
        val name: String
)
