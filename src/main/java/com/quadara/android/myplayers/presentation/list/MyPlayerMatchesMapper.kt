package com.quadara.android.myplayers.presentation.list

import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.myplayers.domain.Player
import java.util.Locale

internal class MyPlayerMatchesMapper(
    private val formatter: MyPlayerMatchFormatter
) {

    companion object {

        fun findUserPlayer(match: MyPlayerMatch): Player {
            return listOf(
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
            // Splits on single spaces, e.g. "VAN DER berg" becomes "Van Der Berg"; double spaces
            // keep an empty word.
            return lastName.split(" ").joinToString(" ") {
                it.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            }
        }
    }
}
