/*
 * Reads and writes ApiCourt with Moshi's streaming reader and writer. fromJson looks up each key
 * in a fixed options table, keeps the value in a local, and builds the court only after the object
 * closes. id is required, while name and matches may be null or absent. The match list is read by
 * an adapter for List<ApiCourtMatch> obtained from the given Moshi. toJson writes the three names
 * in a fixed order.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCourtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCourt>() {
    /**
     * selectName returns the position in this table (0 id, 1 name, 2 matches), so reordering it
     * means changing the when branches too.
     */
    private val options = JsonReader.Options.of("id", "name", "matches")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val matchesAdapter: JsonAdapter<List<ApiCourtMatch>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiCourtMatch::class.java), emptySet(), "matches")

    override fun fromJson(reader: JsonReader): ApiCourt {
        var idState: String? = null
        var nameState: String? = null
        var matchesState: List<ApiCourtMatch>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull. An object with no
                // id key fails later, at construction, with missingProperty.
                0 -> idState = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> nameState = nameAdapter.fromJson(reader)

                2 -> matchesState = matchesAdapter.fromJson(reader)

                // Unknown key
                -1 -> {
                    // Both the name and its value are skipped so the next loop pass starts on a
                    // name. Nested objects are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key repeats, the last value read wins.
        return ApiCourt(
            matches = matchesState,
            id = idState
                ?: throw Util.missingProperty("id", "id", reader),
            name = nameState
        )
    }

    /**
     * A null court is rejected here. Nullable output needs this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ApiCourt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("matches")
        matchesAdapter.toJson(writer, value.matches)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(ApiCourt)").toString()
}
