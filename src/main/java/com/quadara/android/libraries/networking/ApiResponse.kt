/*
 * Holds one decoded API reply: an optional payload of type T, plus status, params, an optional
 * error code and an optional description, with field names mapped for both Moshi and Gson.
 */
package com.quadara.android.libraries.networking

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ApiResponse<T>(
    val data: T?,
    @JvmField val status: String,
    @JvmField val params: HashMap<String, String>,
    @SerializedName("error_code") @Json(name="error_code") @JvmField val errorCode: Int?,
    @JvmField val description: String? = null,
) {
    /**
     * Throws NullPointerException when data is null, so call it only when the payload is known to
     * be present.
     */
    inline val requiredData: T get() = data!!
}
