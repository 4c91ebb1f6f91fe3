package com.quadara.android.shared.domain

/**
 * Unread counts shown as badges in the drawer menu.
 */
data class UnreadNotifications(
    val myPlayers: Int,
    val liveMatches: Int,
    val activities: Int,
)
