/*
 * Reads and writes the JSON form of ApiScheduledMyPlayerMatch. fromJson scans the object once,
 * matching keys by their position in the options table. Scalars go through shared long, int and
 * string delegates, while nested players and the tournament go through the delegate adapters for
 * those types. Once the object closes, nine fields are required and three may stay null. toJson
 * writes all twelve keys in the options order.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ApiScheduledMyPlayerMatchJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ApiScheduledMyPlayerMatch>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order, with player_3 at 9 and tournament at 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("match_id", "status",
      "planned_utc", "highlights", "result", "round", "junior", "player_1", "player_2",
      "player_3", "player_4", "tournament")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "matchId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  /**
   * Nullable delegates are kept apart from their non-null counterparts so that planned_utc,
   * player_3 and player_4 can hold JSON null without an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "plannedTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * Nested objects are decoded by adapters looked up from Moshi, so their own key rules apply; the
   * tournament adapter, for example, requires all nine of its keys.
   */
  private val apiMyPlayerMatchPlayerAdapter: JsonAdapter<ApiMyPlayerMatchPlayer> =
      moshi.adapter(ApiMyPlayerMatchPlayer::class.java, emptySet(), "player1")

  private val nullableApiMyPlayerMatchPlayerAdapter: JsonAdapter<ApiMyPlayerMatchPlayer?> =
      moshi.adapter(ApiMyPlayerMatchPlayer::class.java, emptySet(), "player3")

  private val apiMyPlayerMatchTournamentAdapter: JsonAdapter<ApiMyPlayerMatchTournament> =
      moshi.adapter(ApiMyPlayerMatchTournament::class.java, emptySet(), "tournament")

  /**
   * Returns a fixed label for the target type; 47 is the label's exact length.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ApiScheduledMyPlayerMatch").append(')')
    }

  /**
   * The locals start as null to mark keys not yet seen, and a repeated key keeps its last value.
   * For the nine required fields, a JSON null throws at once via unexpectedNull and an absent key
   * throws after endObject via missingProperty. Unknown keys are skipped, so extra fields in the
   * response are tolerated.
   */
  override fun fromJson(reader: JsonReader): ApiScheduledMyPlayerMatch {
    var matchId: Long? = null
    var status: Int? = null
    var plannedTimestamp: Long? = null
    var highlights: Int? = null
    var result: String? = null
    var round: Int? = null
    var junior: Int? = null
    var player1: ApiMyPlayerMatchPlayer? = null
    var player2: ApiMyPlayerMatchPlayer? = null
    var player3: ApiMyPlayerMatchPlayer? = null
    var player4: ApiMyPlayerMatchPlayer? = null
    var tournament: ApiMyPlayerMatchTournament? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          matchId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "match_id", reader)
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        2 -> {
          // There is no null check here, so both a JSON null and a missing planned_utc key leave
          // plannedTimestamp null, which the constructor accepts.
          plannedTimestamp = nullableLongAdapter.fromJson(reader)
        }
        3 -> {
          highlights = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlights", "highlights",
              reader)
        }
        4 -> {
          result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        }
        5 -> {
          round = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round", "round", reader)
        }
        6 -> {
          junior = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("junior", "junior", reader)
        }
        7 -> {
          player1 = apiMyPlayerMatchPlayerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player1",
              "player_1", reader)
        }
        8 -> {
          player2 = apiMyPlayerMatchPlayerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player2",
              "player_2", reader)
        }
        9 -> {
          // player_3 and player_4 may be null or absent, so they are passed to the constructor
          // without a check.
          player3 = nullableApiMyPlayerMatchPlayerAdapter.fromJson(reader)
        }
        10 -> {
          player4 = nullableApiMyPlayerMatchPlayerAdapter.fromJson(reader)
        }
        11 -> {
          // Any error raised while reading the nested tournament, such as a missing city,
          // propagates out of this call unchanged.
          tournament = apiMyPlayerMatchTournamentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tournament", "tournament", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value are both consumed so the reader stays aligned for the
          // next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in the order listed, so if both match_id and status are
    // absent, the error names match_id.
    return ApiScheduledMyPlayerMatch(
        matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        plannedTimestamp = plannedTimestamp,
        highlights = highlights ?: throw Util.missingProperty("highlights", "highlights", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        round = round ?: throw Util.missingProperty("round", "round", reader),
        junior = junior ?: throw Util.missingProperty("junior", "junior", reader),
        player1 = player1 ?: throw Util.missingProperty("player1", "player_1", reader),
        player2 = player2 ?: throw Util.missingProperty("player2", "player_2", reader),
        player3 = player3,
        player4 = player4,
        tournament = tournament ?: throw Util.missingProperty("tournament", "tournament", reader)
    )
  }

  /**
   * A null value throws here and is not written as JSON null. Each field is then written under its
   * JSON key in the options order.
   */
  override fun toJson(writer: JsonWriter, value_: ApiScheduledMyPlayerMatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("match_id")
    longAdapter.toJson(writer, value_.matchId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("planned_utc")
    // A null plannedTimestamp is still handed to the nullable delegate, which writes a JSON null.
    // Whether the name and null appear in the output then depends on the writer's
    // null-serialization setting.
    nullableLongAdapter.toJson(writer, value_.plannedTimestamp)
    writer.name("highlights")
    intAdapter.toJson(writer, value_.highlights)
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("round")
    intAdapter.toJson(writer, value_.round)
    writer.name("junior")
    intAdapter.toJson(writer, value_.junior)
    writer.name("player_1")
    apiMyPlayerMatchPlayerAdapter.toJson(writer, value_.player1)
    writer.name("player_2")
    apiMyPlayerMatchPlayerAdapter.toJson(writer, value_.player2)
    writer.name("player_3")
    nullableApiMyPlayerMatchPlayerAdapter.toJson(writer, value_.player3)
    writer.name("player_4")
    nullableApiMyPlayerMatchPlayerAdapter.toJson(writer, value_.player4)
    writer.name("tournament")
    apiMyPlayerMatchTournamentAdapter.toJson(writer, value_.tournament)
    writer.endObject()
  }
}
