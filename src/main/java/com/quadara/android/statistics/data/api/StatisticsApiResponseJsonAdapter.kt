/*
 * Converts the whole StatisticsApiResponse to and from JSON. It delegates the players array and
 * the meta object to adapters obtained from Moshi, which resolves them through the @JsonClass
 * annotation on each type. Both keys must be present and non-null, and unknown keys are skipped.
 */
package com.quadara.android.statistics.data.api

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatisticsApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsApiResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("players", "meta")

  /**
   * Moshi's list adapter decodes each array element with the ApiPlayerStats adapter, so a single
   * bad row makes the whole response fail to parse.
   */
  private val playersAdapter: JsonAdapter<List<ApiPlayerStats>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiPlayerStats::class.java),
      emptySet(), "players")

  private val metaAdapter: JsonAdapter<StatisticsApiMetaData> =
      moshi.adapter(StatisticsApiMetaData::class.java, emptySet(), "meta")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): StatisticsApiResponse {
    var players: List<ApiPlayerStats>? = null
    var meta: StatisticsApiMetaData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> players = playersAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("players", "players", reader)
        1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
      }
    }

    reader.endObject()
    // An empty players array is accepted and yields an empty list; only a missing or null key
    // throws.
    return StatisticsApiResponse(
        players = players ?: throw Util.missingProperty("players", "players", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  /**
   * Writes players before meta, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: StatisticsApiResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("players")
    playersAdapter.toJson(writer, value.players)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  override fun toString(): String =
      CommonHelpers.stringWithCapacity(43, "GeneratedJsonAdapter(StatisticsApiResponse)", "toString(...)")
}
