/*
 * Reads and writes one coach JSON object as ApiCoach. Keys are matched by position in the options
 * table, so the order of names there must match the numbered branches in fromJson. A single string
 * adapter serves all five text fields, which may be null or absent. Only id must be present and
 * non-null, and writing always emits all six names in a fixed order.
 */
package com.quadara.android.coaches.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCoachJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCoach>() {
    private val options = JsonReader.Options.of(
        "id",
        "last_name",
        "first_name",
        "nat",
        "languages",
        "worked_with",
    )
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by last_name, first_name, nat, languages and worked_with, since all five are nullable
     * strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "last_name")

    override fun fromJson(reader: JsonReader): ApiCoach? {
        reader.beginObject()
        var id: Long? = null
        var lastName: String? = null
        var firstName: String? = null
        var nationality: String? = null
        var languages: String? = null
        var workedWith: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; such keys
            // are skipped along with their values, so extra server fields do not stop parsing.
            when (reader.selectName(options)) {
                // A JSON null for id fails at once with unexpectedNull, while an absent id is only
                // caught after the loop, so the two cases give different errors.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> firstName = stringAdapter.fromJson(reader)
                3 -> nationality = stringAdapter.fromJson(reader)
                4 -> languages = stringAdapter.fromJson(reader)
                5 -> workedWith = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed; for example {"last_name":"Roe"} fails
        // here with missingProperty for id, while absent text fields simply stay null.
        return ApiCoach(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            last_name = lastName,
            first_name = firstName,
            nat = nationality,
            languages = languages,
            worked_with = workedWith,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCoach?) {
        // Null cannot be written directly; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.last_name)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.first_name)
        writer.name("nat")
        stringAdapter.toJson(writer, value_.nat)
        writer.name("languages")
        stringAdapter.toJson(writer, value_.languages)
        writer.name("worked_with")
        stringAdapter.toJson(writer, value_.worked_with)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiCoach)"
}
