/*
 * Converts ApiPlayerStats to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson walks the object's keys and matches each against options by index. It decodes each
 * value with the adapter for its type into a nullable local, and builds the data class only once
 * the object is closed. toJson writes the seven keys in a fixed order with the same adapters. The
 * three adapters are looked up from the Moshi instance once, at construction, and are shared by
 * both directions.
 */
package com.quadara.android.statistics.data.api

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPlayerStatsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPlayerStats>() {
  /**
   * Key order here fixes the indices that selectName returns below, from 0 for ranking through 6
   * for value, so reordering these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ranking", "id", "last",
      "first", "tour_rank", "ytd_change", "value")

  /**
   * Shared by ranking, tour_rank and value; stringAdapter below is likewise reused for last, first
   * and ytd_change.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "ranking")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "last")

  @Suppress("LocalVariableName", "NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): ApiPlayerStats {
    var ranking: Int? = null
    var id: Long? = null
    var last: String? = null
    var first: String? = null
    var tourRank: Int? = null
    var yearChange: String? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values, so extra fields in the
      // payload are tolerated; a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while a key that never appears is caught after the
        // loop by missingProperty.
        0 -> ranking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking",
            reader)
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
        3 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
        4 -> tourRank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tourRank", "tour_rank",
            reader)
        5 -> yearChange = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("yearChange", "ytd_change", reader)
        6 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    return ApiPlayerStats(
        ranking = ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader),
        first = first ?: throw Util.missingProperty("first", "first", reader),
        tourRank = tourRank ?: throw Util.missingProperty("tourRank", "tour_rank", reader),
        yearChange = yearChange ?: throw Util.missingProperty("yearChange", "ytd_change", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiPlayerStats?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ranking")
    intAdapter.toJson(writer, value.ranking)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("last")
    stringAdapter.toJson(writer, value.last)
    writer.name("first")
    stringAdapter.toJson(writer, value.first)
    writer.name("tour_rank")
    intAdapter.toJson(writer, value.tourRank)
    writer.name("ytd_change")
    stringAdapter.toJson(writer, value.yearChange)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = CommonHelpers.stringWithCapacity(36,
      "GeneratedJsonAdapter(ApiPlayerStats)", "toString(...)")
}
