/*
 * Player record whose six non-null fields Moshi reads and writes through
 * TrendingPlayerJsonAdapter.
 */
package com.quadara.android.home.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingPlayer(
    val id: String,
    val last: String,
    val first: String,
    val country: String,
    val sex: String,
    val my_player: Boolean
)
