package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.quadara.android.livescores.data.LivescoreParser
import com.quadara.android.myplayers.data.api.toMatchStatus
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.Court
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatch
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Only id is non-null, so a court with no name or matches key still decodes.
 */
@JsonClass(generateAdapter = true)
data class ApiCourt(
    val id: String,
    val name: String?,
    val matches: List<ApiCourtMatch>?
)

/**
 * An entry without both players is an info line; any other is a match whose livescore is parsed
 * from latest. A non-numeric court id or round becomes 0, and planned_time is in seconds (0 =
 * not planned).
 */
fun ApiCourt.toDomainCourt(livescoreParser: LivescoreParser): Court = Court(
    id = id.toLongOrNull() ?: 0L,
    name = name ?: "",
    matches = (matches ?: emptyList()).map { match ->
        if (match.player_1 == null || match.player_2 == null) {
            // An entry with just one of the first two players also lands here. player_3 and
            // player_4 play no part in this choice.
            CourtMatch.InfoTextMatch(match.info ?: "")
        } else {
            // doubles is true only for the value 1, so 2 gives false. A planned_time of 3600 gives
            // an Instant one hour after the epoch, while 0 or a negative value gives null.
            CourtMatch.RegularMatch(
                id = match.match_id,
                plannedText = match.planned_text ?: "",
                result = match.result ?: "",
                round = match.round?.toIntOrNull() ?: 0,
                doubles = match.doubles == 1,
                player1 = ScheduleResponseKt.toCourtMatchPlayer(match.player_1),
                player2 = ScheduleResponseKt.toCourtMatchPlayer(match.player_2),
                player3 = match.player_3?.let { ScheduleResponseKt.toCourtMatchPlayer(it) },
                player4 = match.player_4?.let { ScheduleResponseKt.toCourtMatchPlayer(it) },
                matchStatus = toMatchStatus(match.status),
                plannedAt = if (match.planned_time > 0) Instant.ofEpochSecond(match.planned_time) else null,
                livescore = livescoreParser.parseLivescore(match.match_id, match.latest)
            )
        }
    }
)
