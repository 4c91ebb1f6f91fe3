/*
 * Reads and writes ApiCourtMatch with Moshi's streaming reader and writer. fromJson takes keys in
 * any order through an options table and stores each in a nullable local. It builds the match once
 * the object ends. match_id, position, doubles, status and planned_time are required and fail on
 * either a JSON null or a missing key. Players and strings may be null or absent. Four adapters
 * are shared between fields of the same type, so each adapter's last argument names only one of
 * the fields that use it. toJson writes all fourteen keys in the table's order.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCourtMatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCourtMatch>() {
    /**
     * selectName returns the position in this list, 0 to 13, and each when branch below must use
     * the same index. A key not in the list gives -1.
     */
    private val options = JsonReader.Options.of(
        "match_id", "position", "doubles", "player_1", "player_2", "player_3", "player_4", "status",
        "result", "round", "planned_text", "planned_time", "info", "latest"
    )
    /**
     * Shared by match_id and planned_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "match_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")
    /**
     * One adapter serves all four player slots. A nested player object is decoded by whatever
     * adapter Moshi resolves for ApiCourtMatchPlayer.
     */
    private val playerAdapter: JsonAdapter<ApiCourtMatchPlayer?> =
        moshi.adapter(ApiCourtMatchPlayer::class.java, emptySet(), "player_1")
    /**
     * Shared by result, round, planned_text, info and latest.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): ApiCourtMatch {
        // All locals start null. After the loop, a null required field means its key never
        // appeared, because a JSON null for it would already have thrown.
        var matchId: Long? = null
        var position: Int? = null
        var doubles: Int? = null
        var player1: ApiCourtMatchPlayer? = null
        var player2: ApiCourtMatchPlayer? = null
        var player3: ApiCourtMatchPlayer? = null
        var player4: ApiCourtMatchPlayer? = null
        var status: Int? = null
        var result: String? = null
        var round: String? = null
        var plannedText: String? = null
        var plannedTime: Long? = null
        var info: String? = null
        var latest: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"match_id": null} fails here, while an object with no match_id
                    // key gets through the loop and fails at the constructor.
                    matchId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("match_id", "match_id", reader)
                }
                1 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }
                2 -> {
                    doubles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doubles", "doubles", reader)
                }
                3 -> {
                    player1 = playerAdapter.fromJson(reader)
                }
                4 -> {
                    player2 = playerAdapter.fromJson(reader)
                }
                5 -> {
                    player3 = playerAdapter.fromJson(reader)
                }
                6 -> {
                    player4 = playerAdapter.fromJson(reader)
                }
                7 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                8 -> {
                    result = stringAdapter.fromJson(reader)
                }
                9 -> {
                    round = stringAdapter.fromJson(reader)
                }
                10 -> {
                    plannedText = stringAdapter.fromJson(reader)
                }
                11 -> {
                    // planned_time is required here, even though downstream a value of 0 means not
                    // planned.
                    plannedTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("planned_time", "planned_time", reader)
                }
                12 -> {
                    info = stringAdapter.fromJson(reader)
                }
                13 -> {
                    latest = stringAdapter.fromJson(reader)
                }
                // Ignore all other keys
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required fields are checked in argument order. If both match_id and status are
        // missing, only match_id is reported.
        return ApiCourtMatch(
            match_id = matchId ?: throw Util.missingProperty("match_id", "match_id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            doubles = doubles ?: throw Util.missingProperty("doubles", "doubles", reader),
            player_1 = player1,
            player_2 = player2,
            player_3 = player3,
            player_4 = player4,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            result = result,
            round = round,
            planned_text = plannedText,
            planned_time = plannedTime ?: throw Util.missingProperty("planned_time", "planned_time", reader),
            info = info,
            latest = latest,
        )
    }

    /**
     * A null match is rejected. Nullable output needs this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ApiCourtMatch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        longAdapter.toJson(writer, value.match_id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("doubles")
        intAdapter.toJson(writer, value.doubles)
        writer.name("player_1")
        playerAdapter.toJson(writer, value.player_1)
        writer.name("player_2")
        playerAdapter.toJson(writer, value.player_2)
        writer.name("player_3")
        playerAdapter.toJson(writer, value.player_3)
        writer.name("player_4")
        playerAdapter.toJson(writer, value.player_4)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("round")
        stringAdapter.toJson(writer, value.round)
        writer.name("planned_text")
        stringAdapter.toJson(writer, value.planned_text)
        writer.name("planned_time")
        // planned_time is written back as a plain number of seconds.
        longAdapter.toJson(writer, value.planned_time)
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("latest")
        stringAdapter.toJson(writer, value.latest)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(ApiCourtMatch)").toString()
}
