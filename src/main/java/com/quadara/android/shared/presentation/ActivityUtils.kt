@file:JvmName("ActivityUtils")

package com.quadara.android.shared.presentation

import android.app.Activity
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew

// 99999999 is a sentinel id that has no player screen to open
fun Activity.startPlayerActivity(playerId: Int, isForCompetition: Boolean) {
    if (playerId == 99999999) return
    // The intent is built only after the sentinel check, so 99999999 never opens a screen.
    val intent = PlayerActivityActivityNew.createIntent(
        context = this,
        playerId = playerId,
        isForCompetition = isForCompetition
    )
    startActivity(intent)
}
