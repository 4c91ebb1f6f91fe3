/*
 * Reads and writes the JSON form of ApiMyPlayerMatchTournament, a tournament record whose nine
 * fields are all required. fromJson walks the object once and matches each key against the options
 * table by position. It sends each value through one of three delegate adapters that are fetched
 * from the Moshi instance once, at construction. Only after the whole object is read does it check
 * that every field was present and build the instance. toJson writes the same nine keys back in
 * the options order.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ApiMyPlayerMatchTournamentJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ApiMyPlayerMatchTournament>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson, so reordering
   * these names means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tournament_id", "category",
      "city", "country", "prize_money", "week_id", "surface_id", "indoor", "tour_name")

  /**
   * One delegate per value type serves several fields: longAdapter reads tournament_id, intAdapter
   * reads category, surface_id and indoor, and stringAdapter reads the five text fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tournamentId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * Returns a fixed label naming the target type; the capacity 48 equals the label's exact length.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiMyPlayerMatchTournament").append(')')
    }

  /**
   * Each local starts as null, meaning the key has not been seen yet. A JSON null under any key
   * throws at once through unexpectedNull. An absent key throws only after the object closes,
   * through missingProperty. If a key appears twice, the last value wins. Numeric codes such as
   * surface_id 3 or indoor 0 pass into the constructor unchanged; turning them into meaning
   * happens later, in the mapping functions.
   */
  override fun fromJson(reader: JsonReader): ApiMyPlayerMatchTournament {
    var tournamentId: Long? = null
    var category: Int? = null
    var city: String? = null
    var country: String? = null
    var prizeMoney: String? = null
    var weekId: String? = null
    var surfaceId: Int? = null
    var indoor: Int? = null
    var tourName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tournamentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tournamentId",
              "tournament_id", reader)
        }
        1 -> {
          category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
              reader)
        }
        2 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        3 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
        }
        4 -> {
          prizeMoney = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeMoney",
              "prize_money", reader)
        }
        5 -> {
          weekId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekId", "week_id",
              reader)
        }
        6 -> {
          surfaceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surfaceId", "surface_id",
              reader)
        }
        7 -> {
          indoor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indoor", "indoor", reader)
        }
        8 -> {
          tourName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tourName", "tour_name",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so that an unknown nested object or
          // array is consumed whole and not read as fields.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required-field checks, so missing-key errors come only after
    // every present key has been consumed.
    reader.endObject()
    return ApiMyPlayerMatchTournament(
        tournamentId = tournamentId ?: throw Util.missingProperty("tournamentId", "tournament_id", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        prizeMoney = prizeMoney ?: throw Util.missingProperty("prizeMoney", "prize_money", reader),
        weekId = weekId ?: throw Util.missingProperty("weekId", "week_id", reader),
        surfaceId = surfaceId ?: throw Util.missingProperty("surfaceId", "surface_id", reader),
        indoor = indoor ?: throw Util.missingProperty("indoor", "indoor", reader),
        tourName = tourName ?: throw Util.missingProperty("tourName", "tour_name", reader)
    )
  }

  /**
   * A null value is rejected here and not written as JSON null. Every field is then written under
   * its JSON key in options order, so a written object always carries all nine keys.
   */
  override fun toJson(writer: JsonWriter, value_: ApiMyPlayerMatchTournament?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tournament_id")
    longAdapter.toJson(writer, value_.tournamentId)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("prize_money")
    stringAdapter.toJson(writer, value_.prizeMoney)
    writer.name("week_id")
    stringAdapter.toJson(writer, value_.weekId)
    writer.name("surface_id")
    intAdapter.toJson(writer, value_.surfaceId)
    writer.name("indoor")
    intAdapter.toJson(writer, value_.indoor)
    writer.name("tour_name")
    stringAdapter.toJson(writer, value_.tourName)
    writer.endObject()
  }
}
