/*
 * Reads and writes the top-level livescores object, delegating each list to a Moshi list adapter
 * that in turn uses the element types' own adapters. fromJson collects the two lists while
 * skipping any other keys, then requires both to be present; toJson writes tournaments before
 * matches.
 */
package com.quadara.android.livescores.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiLivescoresResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiLivescoresResponse>() {
  /**
   * Index 0 is tournaments and 1 is matches in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tournaments", "matches")

  /**
   * Types.newParameterizedType builds the List<ApiLivescoreTournament> type at runtime, since a
   * Kotlin class literal cannot carry the element type.
   */
  private val tournamentsAdapter: JsonAdapter<List<ApiLivescoreTournament>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiLivescoreTournament::class.java),
      emptySet(), "tournaments")

  private val matchesAdapter: JsonAdapter<List<ApiLivescoreMatch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiLivescoreMatch::class.java),
      emptySet(), "matches")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApiLivescoresResponse").append(')') }

  /**
   * An empty array is accepted for either list; only a null or missing key fails.
   */
  override fun fromJson(reader: JsonReader): ApiLivescoresResponse {
    var tournaments: List<ApiLivescoreTournament>? = null
    var matches: List<ApiLivescoreMatch>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tournaments = tournamentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tournaments",
            "tournaments", reader)
        1 -> matches = matchesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matches",
            "matches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are required, so a payload with only one of them throws here after the object is
    // fully read.
    return ApiLivescoresResponse(
        tournaments = tournaments ?: throw Util.missingProperty("tournaments", "tournaments",
            reader),
        matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ApiLivescoresResponse?) {
    // A null response is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tournaments")
    tournamentsAdapter.toJson(writer, value.tournaments)
    writer.name("matches")
    matchesAdapter.toJson(writer, value.matches)
    writer.endObject()
  }
}
