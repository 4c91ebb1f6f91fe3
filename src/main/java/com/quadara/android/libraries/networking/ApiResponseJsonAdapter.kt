/*
 * Reads and writes ApiResponse JSON by hand with Moshi. Construction checks that exactly one type
 * argument was given, then builds one delegate adapter per field, which both fromJson and toJson
 * use. fromJson gathers fields into locals and records in a bitmask whether description appeared.
 * It then calls either the plain constructor or a cached reflective default-argument constructor.
 * toJson writes all five keys in a fixed order.
 */
package com.quadara.android.libraries.networking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResponse<T>>() {
    init {
        // Exactly one type argument is required, because types[0] is the only one used, for the
        // data field.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
                    types.size
        }
    }

    /**
     * The index order here fixes the numbers matched in fromJson: 0 is data and 4 is description.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "status", "params", "error_code", "description")

    /**
     * The data adapter is built from the caller's type argument, so data is decoded as T or left
     * null when its key is absent.
     */
    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    private val paramsAdapter: JsonAdapter<HashMap<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                HashMap::class.java,
                String::class.java, String::class.java
            ),
            emptySet(), "params"
        )

    /**
     * The boxed Integer type lets the field hold null.
     */
    private val errorCodeAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "errorCode"
    )

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "description"
    )

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        reader.beginObject()
        var data: T? = null
        var status: String? = null
        var params: HashMap<String, String>? = null
        var errorCode: Int? = null
        var description: String? = null
        // Bit 4 (value 16) of mask0 marks description as not yet read, and the other bits stay set
        // throughout; for example, no description leaves -1, while reading one gives -1 and -17,
        // which is -17.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null for status or params fails here; an absent key fails
                    // only after the loop, as a missing property.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                }
                3 -> {
                    errorCode = errorCodeAdapter.fromJson(reader)
                }
                4 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // -17 has every bit set except 16, so this clears only the description bit.
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 means description was present, so every value is known and the primary constructor
        // can be called directly.
        return if (mask0 == -17) {
            ApiResponse(
                data = data,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                params = params ?: throw Util.missingProperty("params", "params", reader),
                errorCode = errorCode,
                description = description
            )
        } else {
            // Otherwise the default-argument constructor is found by reflection; its int mask
            // tells it to apply the declared default null for description, and the marker type
            // fills its last parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiResponse<T>> = cachedConstructor ?: (ApiResponse::class.java.getDeclaredConstructor(
                Any::class.java, String::class.java, HashMap::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ApiResponse<T>>).also {
                // Caching the constructor lets later decodes by this adapter skip the reflective
                // lookup.
                this@ApiResponseJsonAdapter.cachedConstructor = it
            }
            // status and params are still required on this path, and the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(data,
                status ?: throw Util.missingProperty("status", "status", reader),
                params ?: throw Util.missingProperty("params", "params", reader),
                errorCode,
                description,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        // The key is error_code on the wire, matching the read side.
        writer.name("error_code")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ApiResponse" + ")"
    }

    /**
     * Volatile, so a constructor stored by one thread is visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiResponse<T>>? = null
}
