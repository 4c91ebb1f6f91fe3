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
   * Branch numbers in fromJson follow this list, with 0 as tournament_id and 8 as tour_name. Add
   * keys only at the end, or renumber every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tournament_id", "category",
      "city", "country", "prize_money", "week_id", "surface_id", "indoor", "tour_name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tournamentId")

  /**
   * This one instance reads and writes category, surface_id and indoor.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * 48 is 21 for the prefix, plus 26 for the class name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiMyPlayerMatchTournament").append(')')
    }

  /**
   * Every field is required. A key holding null throws inside the loop, and a key that never
   * appears throws below. If a key repeats, its last value wins.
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
    reader.j()
    while (reader.C()) {
      when (reader.V(options)) {
        0 -> {
          tournamentId = longAdapter.fromJson(reader) ?: throw Util.l("tournamentId",
              "tournament_id", reader)
        }
        1 -> {
          category = intAdapter.fromJson(reader) ?: throw Util.l("category", "category",
              reader)
        }
        2 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.l("city", "city", reader)
        }
        3 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.l("country", "country",
              reader)
        }
        4 -> {
          prizeMoney = stringAdapter.fromJson(reader) ?: throw Util.l("prizeMoney",
              "prize_money", reader)
        }
        5 -> {
          weekId = stringAdapter.fromJson(reader) ?: throw Util.l("weekId", "week_id",
              reader)
        }
        6 -> {
          surfaceId = intAdapter.fromJson(reader) ?: throw Util.l("surfaceId", "surface_id",
              reader)
        }
        7 -> {
          indoor = intAdapter.fromJson(reader) ?: throw Util.l("indoor", "indoor", reader)
        }
        8 -> {
          tourName = stringAdapter.fromJson(reader) ?: throw Util.l("tourName", "tour_name",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.X()
          reader.Y()
        }
      }
    }
    reader.s()
    // A variable can only still be null here if its key never appeared, because a null value has
    // already thrown.
    return ApiMyPlayerMatchTournament(
        tournamentId = tournamentId ?: throw Util.f("tournamentId", "tournament_id", reader),
        category = category ?: throw Util.f("category", "category", reader),
        city = city ?: throw Util.f("city", "city", reader),
        country = country ?: throw Util.f("country", "country", reader),
        prizeMoney = prizeMoney ?: throw Util.f("prizeMoney", "prize_money", reader),
        weekId = weekId ?: throw Util.f("weekId", "week_id", reader),
        surfaceId = surfaceId ?: throw Util.f("surfaceId", "surface_id", reader),
        indoor = indoor ?: throw Util.f("indoor", "indoor", reader),
        tourName = tourName ?: throw Util.f("tourName", "tour_name", reader)
    )
  }

  /**
   * Keys are passed in the same order as options, and all nine are always included.
   */
  override fun toJson(writer: JsonWriter, value_: ApiMyPlayerMatchTournament?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.E("tournament_id")
    longAdapter.toJson(writer, value_.tournamentId)
    writer.E("category")
    intAdapter.toJson(writer, value_.category)
    writer.E("city")
    stringAdapter.toJson(writer, value_.city)
    writer.E("country")
    stringAdapter.toJson(writer, value_.country)
    writer.E("prize_money")
    stringAdapter.toJson(writer, value_.prizeMoney)
    writer.E("week_id")
    stringAdapter.toJson(writer, value_.weekId)
    writer.E("surface_id")
    intAdapter.toJson(writer, value_.surfaceId)
    writer.E("indoor")
    intAdapter.toJson(writer, value_.indoor)
    writer.E("tour_name")
    stringAdapter.toJson(writer, value_.tourName)
    writer.y()
  }
}
