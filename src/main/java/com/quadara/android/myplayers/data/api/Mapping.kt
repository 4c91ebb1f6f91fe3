/*
 * Converts API match records into domain objects. Numeric codes become enums, times become
 * ZonedDateTime values, and nested players and tournaments are mapped by the extension functions
 * at the end. Completed and scheduled matches share MyPlayerMatch, and each fills only its own
 * time field, leaving the other null.
 */
package com.quadara.android.myplayers.data.api

import com.quadara.android.myplayers.domain.MatchStatus
import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.myplayers.domain.Player
import com.quadara.android.myplayers.domain.Round
import com.quadara.android.myplayers.domain.Surface
import com.quadara.android.myplayers.domain.Tournament
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Codes with no branch, such as 0, 14 or 18, map to Round.UNKNOWN and do not throw.
 */
fun toRound(code: Int) = when (code) {
  1 -> Round.FINAL
  2 -> Round.SEMIFINAL
  3 -> Round.QUARTERFINAL
  4 -> Round.LAST_16
  5 -> Round.ROUND_32
  6 -> Round.ROUND_64
  7 -> Round.ROUND_128
  8 -> Round.GROUP
  9 -> Round.QUALIFYING_FINAL
  10 -> Round.QUALIFYING_ROUND_16
  11 -> Round.QUALIFYING_ROUND_32
  12 -> Round.QUALIFYING_ROUND_64
  13 -> Round.QUALIFYING_ROUND_128
  15 -> Round.QUALIFYING_ROUND_3
  16 -> Round.QUALIFYING_ROUND_2
  17 -> Round.QUALIFYING_ROUND_1
  else -> Round.UNKNOWN
}

/**
 * Any code other than 1 or 2 counts as not started, so a status of -1 reads the same as 0.
 */
fun toMatchStatus(status: Int) = when (status) {
  0 -> MatchStatus.NOT_STARTED
  1 -> MatchStatus.FINISHED
  2 -> MatchStatus.IN_PROGRESS
  else -> MatchStatus.NOT_STARTED
}

/**
 * planned and milestone come from different sides here: planned stays null, while isUnseen is true
 * for any non-zero unread count.
 */
fun ApiCompletedMyPlayerMatch.toCompletedMyPlayerMatch(): MyPlayerMatch {
  val matchStatus = toMatchStatus(status)
  // finished must match the pattern exactly or parse throws. The text carries no zone, so it is
  // read as CET wall-clock time. With a null preferred offset, ofLocal picks the earlier offset
  // for a time that occurs twice and moves a time that falls in a skipped hour forward.
  val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
      .parse(finished, LocalDateTime.FROM)
  val zonedDateTime = ZonedDateTime.ofLocal(timestamp, ZoneId.of("CET"), null)
  val matchRound = toRound(round)
  return MyPlayerMatch(
      matchId = matchId,
      matchStatus = matchStatus,
      finished = zonedDateTime,
      planned = null,
      highlights = highlights,
      result = result,
      round = matchRound,
      isUnseen = unread != 0,
      player1 = player1.toPlayer(),
      player2 = player2.toPlayer(),
      player3 = player3?.toPlayer(),
      player4 = player4?.toPlayer(),
      tournament = tournament.toTournament(),
      milestone = milestone
  )
}

fun ApiScheduledMyPlayerMatch.toScheduledMyPlayerMatch(): MyPlayerMatch {
  val matchStatus = toMatchStatus(status)
  val matchRound = toRound(round)
  // Null, zero and negative values all give no planned time. A positive value counts seconds since
  // the epoch in UTC, so 3600 means one hour past the epoch.
  val plannedTime = plannedTimestamp
      ?.takeIf { timestamp -> timestamp > 0L }
      ?.let { timestamp ->
        Instant.ofEpochSecond(timestamp)
            .let { instant -> ZonedDateTime.ofInstant(instant, ZoneId.of("UTC")) }
      }
  return MyPlayerMatch(
      matchId = matchId,
      matchStatus = matchStatus,
      finished = null,
      planned = plannedTime,
      highlights = highlights,
      result = result,
      round = matchRound,
      isUnseen = false,
      player1 = player1.toPlayer(),
      player2 = player2.toPlayer(),
      player3 = player3?.toPlayer(),
      player4 = player4?.toPlayer(),
      tournament = tournament.toTournament(),
      milestone = null
  )
}

/**
 * A seed of null, "" or "0" becomes an empty string, while a seed such as "4" is kept as is.
 */
fun ApiMyPlayerMatchPlayer.toPlayer() = Player(id, firstName, lastName,
    seed?.takeUnless { seed -> seed == "0" || seed.isEmpty() }.orEmpty(), country, myPlayer)

fun ApiMyPlayerMatchTournament.toTournament(): Tournament {
  // Unlisted codes, including 0, fall back to HARD, so after mapping they look the same as code 1.
  val surface = when (surfaceId) {
    1 -> Surface.HARD
    2 -> Surface.CARPET
    3 -> Surface.CLAY
    4 -> Surface.GRASS
    else -> Surface.HARD
  }
  // Any non-zero value, for example 2, counts as indoor.
  val playsIndoor = indoor != 0
  return Tournament(tournamentId, category, city, country, prizeMoney, surface, playsIndoor, tourName)
}
