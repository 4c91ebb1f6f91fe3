/*
 * Reads and writes the coaches list payload. Each list is handed to an adapter for List<ApiCoach>
 * or List<String> taken from the Moshi instance, so coach elements go through whatever ApiCoach
 * adapter that instance resolves. Both keys are optional, and any other key is skipped.
 */
package com.quadara.android.coaches.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiCoachesListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCoachesListResponse>() {
    private val options = JsonReader.Options.of("coaches", "nationalities")
    private val coachesAdapter: JsonAdapter<List<ApiCoach>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiCoach::class.java),
        emptySet(),
        "coaches",
    )
    private val nationalitiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "nationalities",
    )

    override fun fromJson(reader: JsonReader): ApiCoachesListResponse? {
        reader.beginObject()
        var coaches: List<ApiCoach>? = null
        var nationalities: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave coaches null;
                // toCoachesWithNationalities later turns either into an empty list.
                0 -> coaches = coachesAdapter.fromJson(reader)
                1 -> nationalities = nationalitiesAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Always succeeds once the object is closed, since no field is required.
        return ApiCoachesListResponse(coaches = coaches, nationalities = nationalities)
    }

    override fun toJson(writer: JsonWriter, response: ApiCoachesListResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coaches")
        // Writes coaches and then nationalities, matching the order of the options table.
        coachesAdapter.toJson(writer, response.coaches)
        writer.name("nationalities")
        nationalitiesAdapter.toJson(writer, response.nationalities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiCoachesListResponse)"
}
