package com.quadara.android.shared.presentation

import android.app.Activity
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew

object ActivityUtils {
    // 99999999 is a sentinel id that has no player screen to open
    @JvmStatic
    fun startPlayerActivity(activity: Activity, playerId: Int, isForCompetition: Boolean) {
        if (playerId == 99999999) return
        // The intent is built only after the sentinel check, so 99999999 never opens a screen.
        val intent = PlayerActivityActivityNew.createIntent(activity, playerId, isForCompetition)
        activity.startActivity(intent)
    }
}
