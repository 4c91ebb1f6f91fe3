/*
 * Builds row text from one player's view: it picks the opposing side, title-cases their surnames
 * and appends the result string, while findUserPlayer finds the player flagged as the user's.
 */
package com.quadara.android.myplayers.presentation.list

import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.myplayers.domain.Player
import java.util.Locale

class MyPlayerMatchesMapper(
    val formatter: MyPlayerMatchFormatter
) {

    /**
     * The opponents of player, e.g. "Nadal 6:4 6:3", or "Nadal / Lopez 6:4 6:3" in doubles.
     */
    fun formatPlayerNamesWithScore(match: MyPlayerMatch, player: Player): String {
        // Players 1 and 3 form one side, 2 and 4 the other; a player on neither side gets 1 and 3
        // as opponents.
        val firstSide = player.id == match.player1.id || player.id == match.player3?.id
        // listOfNotNull drops missing partners, so singles yield one name.
        val opponents = if (firstSide) listOfNotNull(match.player2, match.player4) else listOfNotNull(match.player1, match.player3)
        return opponents.joinToString(" / ") { formatPlayerName(it) } + " " + match.result
    }

    companion object {

        fun findUserPlayer(match: MyPlayerMatch): Player {
            return listOfNotNull(
                match.player1,
                match.player2,
                match.player3,
                match.player4,
            ).first { player ->
                player.isMyPlayer
            }
        }

        fun formatPlayerName(player: Player): String {
            val lastName = player.lastName
            // Each space-separated word is lowercased, then its first letter capitalized, so "DEL
            // POTRO" becomes "Del Potro".
            return lastName.split(" ").joinToString(" ") {
                it.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            }
        }
    }
}
