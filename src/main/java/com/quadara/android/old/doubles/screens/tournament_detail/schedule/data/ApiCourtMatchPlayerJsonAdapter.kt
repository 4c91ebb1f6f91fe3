/*
 * Reads and writes ApiCourtMatchPlayer with Moshi's streaming reader and writer. fromJson matches
 * keys against an options table, keeps each value in a local, and builds the player once the
 * object ends. id must be present and non-null, while every other field may be absent or null.
 * toJson writes all six keys in the table's order.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCourtMatchPlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCourtMatchPlayer>() {

    /**
     * selectName returns the index here (0 id through 5 my_player), and the when branches depend
     * on it.
     */
    private val options = JsonReader.Options.of("id", "first", "last", "seed", "country", "my_player")
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by first, last, seed and country.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "first")
    /**
     * The boxed Boolean type lets a JSON null decode to a null my_player instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "my_player")

    override fun fromJson(reader: JsonReader): ApiCourtMatchPlayer {
        var idState: Long? = null
        var firstState: String? = null
        var lastState: String? = null
        var seedState: String? = null
        var countryState: String? = null
        var myPlayerState: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"id": null} throws here with unexpectedNull. An object with no id key passes
                // the loop and fails at construction with missingProperty.
                0 -> idState = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstState = stringAdapter.fromJson(reader)
                2 -> lastState = stringAdapter.fromJson(reader)
                3 -> seedState = stringAdapter.fromJson(reader)
                4 -> countryState = stringAdapter.fromJson(reader)
                5 -> myPlayerState = booleanAdapter.fromJson(reader)
                // Unknown key
                -1 -> {
                    // Both the name and its value are skipped so the loop stays on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key repeats, the last value read is used.
        return ApiCourtMatchPlayer(
            id = idState ?: throw Util.missingProperty("id", "id", reader),
            first = firstState,
            last = lastState,
            seed = seedState,
            country = countryState,
            my_player = myPlayerState,
        )
    }

    /**
     * A null player is rejected. Nullable output needs this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ApiCourtMatchPlayer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("first")
        stringAdapter.toJson(writer, value.first)
        writer.name("last")
        stringAdapter.toJson(writer, value.last)
        writer.name("seed")
        stringAdapter.toJson(writer, value.seed)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("my_player")
        booleanAdapter.toJson(writer, value.my_player)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(ApiCourtMatchPlayer)").toString()
}
