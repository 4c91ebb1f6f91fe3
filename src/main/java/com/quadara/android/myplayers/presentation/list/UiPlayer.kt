/*
 * Name and country of the user's player as shown in a row.
 */
package com.quadara.android.myplayers.presentation.list

data class UiPlayer(
    val name: String,
    val country: String
)
