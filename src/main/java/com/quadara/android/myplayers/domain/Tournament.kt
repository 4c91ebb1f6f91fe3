/*
 * Immutable description of a tournament, including its surface, indoor flag and prize money text.
 */
package com.quadara.android.myplayers.domain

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
