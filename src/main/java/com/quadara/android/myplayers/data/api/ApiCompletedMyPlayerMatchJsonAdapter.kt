/*
 * Reads and writes ApiCompletedMyPlayerMatch with Moshi through explicit per-key dispatch.
 * Sub-adapters are fetched from the Moshi instance once, at construction, and shared by every
 * field of the same type. fromJson streams the object's keys in any order into nullable locals. It
 * builds the data class only after the whole object is consumed, so absent required keys are
 * caught at the end. toJson writes every key in a fixed order through the same sub-adapters.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompletedMyPlayerMatchJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompletedMyPlayerMatch>() {
    /**
     * Key order here fixes the indices selectName returns, so 0 is match_id and 13 is tournament;
     * inserting a key shifts every when branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("match_id", "status", "finished", "highlights", "result", "round", "junior", "unread", "milestone", "player_1", "player_2", "player_3", "player_4", "tournament")

    /**
     * The primitive long type selects Moshi's non-nullable adapter; the last argument is only the
     * property name used in lookup error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "matchId")

    /**
     * One Int adapter serves status, highlights, round, junior and unread, even though it was
     * requested under the status name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "finished")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for milestone is stored
     * as null instead of throwing.
     */
    private val milestoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "milestone")

    private val playerAdapter: JsonAdapter<ApiMyPlayerMatchPlayer> = moshi.adapter(ApiMyPlayerMatchPlayer::class.java, emptySet(), "player1")

    /**
     * Nullable twin of playerAdapter, used only for player_3 and player_4, whose values may be
     * null.
     */
    private val optionalPlayerAdapter: JsonAdapter<ApiMyPlayerMatchPlayer?> = moshi.adapter(ApiMyPlayerMatchPlayer::class.java, emptySet(), "player3")

    private val tournamentAdapter: JsonAdapter<ApiMyPlayerMatchTournament> = moshi.adapter(ApiMyPlayerMatchTournament::class.java, emptySet(), "tournament")

    override fun fromJson(reader: JsonReader): ApiCompletedMyPlayerMatch {
      reader.beginObject()
      // Every local starts null to mean "not yet seen"; the checks after the loop turn a
      // still-null required local into missingProperty.
      var matchId: Long? = null
      var status: Int? = null
      var finished: String? = null
      var highlights: Int? = null
      var result: String? = null
      var round: Int? = null
      var junior: Int? = null
      var unread: Int? = null
      var milestone: String? = null
      var player1: ApiMyPlayerMatchPlayer? = null
      var player2: ApiMyPlayerMatchPlayer? = null
      var player3: ApiMyPlayerMatchPlayer? = null
      var player4: ApiMyPlayerMatchPlayer? = null
      var tournament: ApiMyPlayerMatchTournament? = null
      // Keys may arrive in any order, and a repeated key simply overwrites the earlier value.
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the unknown key's entire value, nested objects and arrays
            // included, so the next hasNext sees the following key.
            reader.skipValue()
          }
          0 -> {
            // A JSON null for a required field fails here at once with unexpectedNull, naming both
            // the Kotlin property and the JSON key.
            matchId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "match_id",
                reader)
          }
          1 -> {
            status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          }
          2 -> {
            finished = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished", "finished",
                reader)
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
            unread = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread", reader)
          }
          8 -> {
            // No null check: an explicit null and an absent key both leave milestone null.
            milestone = milestoneAdapter.fromJson(reader)
          }
          9 -> {
            player1 = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player1", "player_1",
                reader)
          }
          10 -> {
            player2 = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player2", "player_2",
                reader)
          }
          11 -> {
            player3 = optionalPlayerAdapter.fromJson(reader)
          }
          12 -> {
            player4 = optionalPlayerAdapter.fromJson(reader)
          }
          13 -> {
            tournament = tournamentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tournament",
                "tournament", reader)
          }
        }
      }
      // endObject runs before validation, so a missing required key is reported only after the
      // whole object has been read.
      reader.endObject()
      // Example: if the payload has no round key, round is still null here and
      // missingProperty("round", "round") is thrown, while absent player_3 and player_4 raise
      // nothing.
      return ApiCompletedMyPlayerMatch(
          matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          finished = finished ?: throw Util.missingProperty("finished", "finished", reader),
          highlights = highlights ?: throw Util.missingProperty("highlights", "highlights", reader),
          result = result ?: throw Util.missingProperty("result", "result", reader),
          round = round ?: throw Util.missingProperty("round", "round", reader),
          junior = junior ?: throw Util.missingProperty("junior", "junior", reader),
          unread = unread ?: throw Util.missingProperty("unread", "unread", reader),
          milestone = milestone,
          player1 = player1 ?: throw Util.missingProperty("player1", "player_1", reader),
          player2 = player2 ?: throw Util.missingProperty("player2", "player_2", reader),
          player3 = player3,
          player4 = player4,
          tournament = tournament ?: throw Util.missingProperty("tournament", "tournament", reader)
      )
    }

    /**
     * Writing a null match throws; callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiCompletedMyPlayerMatch?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All fourteen keys are written in this order, including milestone, player_3 and player_4
      // when null; whether those nulls appear in the output depends on the writer's serializeNulls
      // setting.
      writer.beginObject()
      writer.name("match_id")
      longAdapter.toJson(writer, value.matchId)
      writer.name("status")
      intAdapter.toJson(writer, value.status)
      writer.name("finished")
      stringAdapter.toJson(writer, value.finished)
      writer.name("highlights")
      intAdapter.toJson(writer, value.highlights)
      writer.name("result")
      stringAdapter.toJson(writer, value.result)
      writer.name("round")
      intAdapter.toJson(writer, value.round)
      writer.name("junior")
      intAdapter.toJson(writer, value.junior)
      writer.name("unread")
      intAdapter.toJson(writer, value.unread)
      writer.name("milestone")
      milestoneAdapter.toJson(writer, value.milestone)
      writer.name("player_1")
      playerAdapter.toJson(writer, value.player1)
      writer.name("player_2")
      playerAdapter.toJson(writer, value.player2)
      writer.name("player_3")
      optionalPlayerAdapter.toJson(writer, value.player3)
      writer.name("player_4")
      optionalPlayerAdapter.toJson(writer, value.player4)
      writer.name("tournament")
      tournamentAdapter.toJson(writer, value.tournament)
      writer.endObject()
    }

    /**
     * Capacity 47 is the exact result length: 21 characters for GeneratedJsonAdapter(, 25 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ApiCompletedMyPlayerMatch").append(')')
      }
}
