package com.quadara.android.myplayers.domain

data class Player(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val seed: String?,
    val country: String,
    val isMyPlayer: Boolean
) {
    companion object {
        // Create a copy of the player with the `isMyPlayer` set to the provided value
        fun withMyPlayerFlag(player: Player, isMyPlayer: Boolean): Player {
            // copy keeps every other field as is, so only isMyPlayer changes and the passed player
            // stays unmodified.
            return player.copy(
                id = player.id,
                firstName = player.firstName,
                lastName = player.lastName,
                seed = player.seed,
                country = player.country,
                isMyPlayer = isMyPlayer
            )
        }
    }
}
