/*
 * Immutable value holding a player's name, lost count and round.
 */
package com.quadara.android.home.data

data class Player(val name: String,
                  val lost: Int,
                  val round: String
)
