/*
 * A lenient reader for ApiCourtMatch. Its @FromJson method is used when an instance is registered
 * with a Moshi builder. It never throws for a missing or null field: numbers default to 0 and the
 * rest stay null. Players go through parsePlayer, which decodes only JSON objects, using a
 * separate Moshi instance that this class owns. No @ToJson method is defined here.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ApiCourtMatchMoshiAdapter {

    /**
     * Built with no added adapters and kept apart from the Moshi that calls fromJson, so player
     * decoding does not see that instance's registered adapters.
     */
    private val moshi = Moshi.Builder().build()

    // Only an object is parsed as a player; any other value is skipped and yields null
    private fun parsePlayer(reader: JsonReader): ApiCourtMatchPlayer? =
        when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                moshi.adapter(ApiCourtMatchPlayer::class.java).fromJson(reader)
            }
            else -> {
                // A non-object player, such as "player_2": "TBD" or 0, is consumed and leaves that
                // slot null. The entry then shows as an info line downstream.
                reader.skipValue()
                null
            }
        }

    /**
     * The reader must be positioned at an object. Any other value makes beginObject throw.
     */
    @FromJson
    fun fromJson(jsonReader: JsonReader): ApiCourtMatch {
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

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // A repeated non-null key overwrites its earlier value. A JSON null value is skipped,
            // leaving that field unset.
            val name = jsonReader.nextName()
            // Nulls are filtered out before the when, so every branch can call nextLong, nextInt
            // or nextString directly. For example, "status": null ends up as status 0, and
            // "round": null leaves round null.
            if (jsonReader.peek() == JsonReader.Token.NULL) {
                jsonReader.skipValue()
                continue
            }
            when (name) {
                "match_id" -> matchId = jsonReader.nextLong()
                "position" -> position = jsonReader.nextInt()
                "doubles" -> doubles = jsonReader.nextInt()
                "player_1" -> player1 = parsePlayer(jsonReader)
                "player_2" -> player2 = parsePlayer(jsonReader)
                "player_3" -> player3 = parsePlayer(jsonReader)
                "player_4" -> player4 = parsePlayer(jsonReader)
                "status" -> status = jsonReader.nextInt()
                "result" -> result = jsonReader.nextString()
                "round" -> round = jsonReader.nextString()
                "planned_text" -> plannedText = jsonReader.nextString()
                "planned_time" -> plannedTime = jsonReader.nextLong()
                "info" -> info = jsonReader.nextString()
                "latest" -> latest = jsonReader.nextString()
                // Ignore all other keys
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        // Missing numeric fields default to zero
        return ApiCourtMatch(
            match_id = matchId ?: 0L,
            position = position ?: 0,
            doubles = doubles ?: 0,
            player_1 = player1,
            player_2 = player2,
            player_3 = player3,
            player_4 = player4,
            status = status ?: 0,
            result = result,
            round = round,
            planned_text = plannedText,
            planned_time = plannedTime ?: 0L,
            info = info,
            latest = latest,
        )
    }
}
