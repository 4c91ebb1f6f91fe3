/*
 * Converts ApiLivescoreMatch to and from JSON with Moshi, one field at a time. fromJson matches
 * each key against options by index, reads its value into a local with the per-type adapter built
 * in the constructor, and builds the object only after the closing brace. toJson writes all eleven
 * keys in a fixed order. A required field fails on an explicit JSON null as soon as it is read,
 * but fails on an absent key only after the whole object has been consumed.
 */
package com.quadara.android.livescores.data

import com.quadara.android.myplayers.data.api.ApiMyPlayerMatchPlayer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLivescoreMatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiLivescoreMatch>() {
  /**
   * The order of these names fixes the indexes selectName returns in fromJson, so adding or
   * reordering a key means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("match_id", "status", "result",
      "round", "player_1", "player_2", "player_3", "player_4", "tournament_id", "court", "latest")

  /**
   * Shared by matchId and tournamentId; the last argument only names the property when the adapter
   * lookup fails.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "matchId")

  /**
   * Shared by status and round.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  /**
   * Used only for result; court and latest go through the nullable adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val playerAdapter: JsonAdapter<ApiMyPlayerMatchPlayer> =
      moshi.adapter(ApiMyPlayerMatchPlayer::class.java, emptySet(), "player1")

  /**
   * Same class as playerAdapter but typed nullable, so player3 and player4 are stored without the
   * null check applied to player1 and player2.
   */
  private val nullablePlayerAdapter: JsonAdapter<ApiMyPlayerMatchPlayer?> =
      moshi.adapter(ApiMyPlayerMatchPlayer::class.java, emptySet(), "player3")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "court")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiLivescoreMatch").append(')') }

  override fun fromJson(reader: JsonReader): ApiLivescoreMatch {
    // Every local starts as null, so after the loop null means a required key never appeared, or
    // an optional key was absent or null; a repeated key simply overwrites the earlier value.
    var matchId: Long? = null
    var status: Int? = null
    var result: String? = null
    var round: Int? = null
    var player1: ApiMyPlayerMatchPlayer? = null
    var player2: ApiMyPlayerMatchPlayer? = null
    var player3: ApiMyPlayerMatchPlayer? = null
    var player4: ApiMyPlayerMatchPlayer? = null
    var tournamentId: Long? = null
    var court: String? = null
    var latest: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> matchId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "match_id", reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        3 -> round = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round", "round",
            reader)
        4 -> player1 = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player1",
            "player_1", reader)
        5 -> player2 = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player2",
            "player_2", reader)
        // No null check here, so a missing player_3 and an explicit null both end up as null.
        6 -> player3 = nullablePlayerAdapter.fromJson(reader)
        7 -> player4 = nullablePlayerAdapter.fromJson(reader)
        8 -> tournamentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tournamentId",
            "tournament_id", reader)
        9 -> court = nullableStringAdapter.fromJson(reader)
        10 -> latest = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were never present in the JSON, and missingProperty reports
    // them with both the Kotlin and JSON names; optional fields pass through unchanged.
    return ApiLivescoreMatch(
        matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        round = round ?: throw Util.missingProperty("round", "round", reader),
        player1 = player1 ?: throw Util.missingProperty("player1", "player_1", reader),
        player2 = player2 ?: throw Util.missingProperty("player2", "player_2", reader),
        player3 = player3,
        player4 = player4,
        tournamentId = tournamentId ?: throw Util.missingProperty("tournamentId", "tournament_id",
            reader),
        court = court,
        latest = latest
        )
  }

  override fun toJson(writer: JsonWriter, value: ApiLivescoreMatch?) {
    // A null match is rejected rather than written as JSON null; callers needing that must use a
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, optional ones included, so whether a null court or player_3 appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("match_id")
    longAdapter.toJson(writer, value.matchId)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("result")
    stringAdapter.toJson(writer, value.result)
    writer.name("round")
    intAdapter.toJson(writer, value.round)
    writer.name("player_1")
    playerAdapter.toJson(writer, value.player1)
    writer.name("player_2")
    playerAdapter.toJson(writer, value.player2)
    writer.name("player_3")
    nullablePlayerAdapter.toJson(writer, value.player3)
    writer.name("player_4")
    nullablePlayerAdapter.toJson(writer, value.player4)
    writer.name("tournament_id")
    longAdapter.toJson(writer, value.tournamentId)
    writer.name("court")
    nullableStringAdapter.toJson(writer, value.court)
    writer.name("latest")
    nullableStringAdapter.toJson(writer, value.latest)
    writer.endObject()
  }
}
