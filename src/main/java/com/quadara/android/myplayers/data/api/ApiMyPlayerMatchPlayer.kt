/*
 * Holds one match participant decoded from JSON; seed is the only nullable field, so it may be
 * absent.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiMyPlayerMatchPlayer(
    val id: Long,
    @Json(name = "first") val firstName: String,
    @Json(name = "last") val lastName: String,
    val seed: String?,
    val country: String,
    @Json(name = "my_player") val myPlayer: Boolean,
)
