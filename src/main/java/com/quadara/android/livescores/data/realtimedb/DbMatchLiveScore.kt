/*
 * Holds one live score record as an immutable data class in which every property has a default, so
 * Moshi's generated adapter can fall back to that default for any key missing from the JSON.
 */
package com.quadara.android.livescores.data.realtimedb

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DbMatchLiveScore(
    val id: Long = 0,
    val msg: String = "",
    val mt: String = "",
    val pt_1: Int = 0,
    val pt_2: Int = 0,
    val s_11: Int? = null,
    val s_12: Int? = null,
    val s_21: Int? = null,
    val s_22: Int? = null,
    val s_31: Int? = null,
    val s_32: Int? = null,
    val s_41: Int? = null,
    val s_42: Int? = null,
    val s_51: Int? = null,
    val s_52: Int? = null,
    val serve: Int = 0,
    val status: Int = 0,
    val winner: Int = 0,
    val tb_1: Int? = null,
    val tb_2: Int? = null,
    val tb_3: Int? = null,
    val tb_4: Int? = null,
    val tb_5: Int? = null,
    val best_of_5: Int? = 0,
    val lfs: Int = 0,
)
