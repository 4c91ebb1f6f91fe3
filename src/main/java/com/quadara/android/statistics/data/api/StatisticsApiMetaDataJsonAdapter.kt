/*
 * Converts StatisticsApiMetaData to and from JSON with Moshi's streaming API, in the same pattern
 * as the player adapter. Keys are matched by index into nullable locals, and unknown keys are
 * skipped. Both fields must be present and non-null before the object is built. toJson writes
 * available_types and then available_years.
 */
package com.quadara.android.statistics.data.api

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatisticsApiMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsApiMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available_types", "available_years")

  /**
   * The parameterized type Map<String, String> lets Moshi supply its map adapter, which reads the
   * JSON object of type keys to titles.
   */
  private val availableTypesAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "availableTypes")

  /**
   * javaObjectType gives java.lang.Integer, the boxed class the list's element type needs, since a
   * List cannot hold primitive int.
   */
  private val availableYearsAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "availableYears")

  override fun fromJson(reader: JsonReader): StatisticsApiMetaData {
    var availableTypes: Map<String, String>? = null
    var availableYears: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> availableTypes = availableTypesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("availableTypes", "available_types", reader)
        1 -> availableYears = availableYearsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("availableYears", "available_years", reader)
      }
    }
    reader.endObject()
    // Missing keys throw here; an empty map or an empty list is accepted and passed on unchanged.
    return StatisticsApiMetaData(
        availableTypes = availableTypes ?: throw Util.missingProperty("availableTypes",
            "available_types", reader),
        availableYears = availableYears ?: throw Util.missingProperty("availableYears",
            "available_years", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatisticsApiMetaData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available_types")
    availableTypesAdapter.toJson(writer, value.availableTypes)
    writer.name("available_years")
    availableYearsAdapter.toJson(writer, value.availableYears)
    writer.endObject()
  }

  override fun toString(): String
      = CommonHelpers.stringWithCapacity(43, "GeneratedJsonAdapter(StatisticsApiMetaData)", "toString(...)")

}
