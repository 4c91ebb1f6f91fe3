/*
 * Converts ApiLivescoreTournament to and from JSON with Moshi. fromJson reads keys in any order,
 * maps each through options to an index and stores its value in a local, then builds the object
 * after the closing brace. Only tournament_id is checked: an explicit null fails at once, a
 * missing key fails after the object is read. toJson writes all ten keys in the fixed order of the
 * class.
 */
package com.quadara.android.livescores.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLivescoreTournamentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiLivescoreTournament>() {
  /**
   * Positions here are the indexes handled in fromJson's when, so this list and the branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tournament_id", "category",
      "sub_category", "city", "country", "prize_money", "week_id", "surface_id", "indoor",
      "tour_name")

  /**
   * Used only for tournament_id, the single non-null field.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tournament_id")

  /**
   * Boxed Int type so category, sub_category, week_id, surface_id and indoor can hold null; one
   * adapter serves all five.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiLivescoreTournament").append(')') }

  override fun fromJson(reader: JsonReader): ApiLivescoreTournament {
    // Locals use camelCase while the class keeps snake_case names; the mapping back happens in the
    // constructor call at the end.
    var tournamentId: Long? = null
    var category: Int? = null
    var subCategory: Int? = null
    var city: String? = null
    var country: String? = null
    var prizeMoney: String? = null
    var weekId: Int? = null
    var surfaceId: Int? = null
    var indoor: Int? = null
    var tourName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the match adapter, both names passed to unexpectedNull are the JSON key, because
        // the property itself is named tournament_id.
        0 -> tournamentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tournament_id",
            "tournament_id", reader)
        // Optional fields take whatever the adapter returns, so absent and null give the same
        // result.
        1 -> category = nullableIntAdapter.fromJson(reader)
        2 -> subCategory = nullableIntAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> country = nullableStringAdapter.fromJson(reader)
        5 -> prizeMoney = nullableStringAdapter.fromJson(reader)
        6 -> weekId = nullableIntAdapter.fromJson(reader)
        7 -> surfaceId = nullableIntAdapter.fromJson(reader)
        8 -> indoor = nullableIntAdapter.fromJson(reader)
        9 -> tourName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only tournament_id can throw here; every other field defaults to null when its key was
    // missing.
    return ApiLivescoreTournament(
        tournament_id = tournamentId ?: throw Util.missingProperty("tournament_id", "tournament_id",
            reader),
        category = category,
        sub_category = subCategory,
        city = city,
        country = country,
        prize_money = prizeMoney,
        week_id = weekId,
        surface_id = surfaceId,
        indoor = indoor,
        tour_name = tourName
        )
  }

  override fun toJson(writer: JsonWriter, value: ApiLivescoreTournament?) {
    // Null is refused outright instead of written as JSON null; wrap with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are always written; null values are kept or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("tournament_id")
    longAdapter.toJson(writer, value.tournament_id)
    writer.name("category")
    nullableIntAdapter.toJson(writer, value.category)
    writer.name("sub_category")
    nullableIntAdapter.toJson(writer, value.sub_category)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("prize_money")
    nullableStringAdapter.toJson(writer, value.prize_money)
    writer.name("week_id")
    nullableIntAdapter.toJson(writer, value.week_id)
    writer.name("surface_id")
    nullableIntAdapter.toJson(writer, value.surface_id)
    writer.name("indoor")
    nullableIntAdapter.toJson(writer, value.indoor)
    writer.name("tour_name")
    nullableStringAdapter.toJson(writer, value.tour_name)
    writer.endObject()
  }
}
