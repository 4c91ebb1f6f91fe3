/*
 * Pairs an isHeader flag with an optional tournament and an optional header title.
 */
package com.quadara.android.home.data

class TournamentItem(val isHeader: Boolean = false,
                     val tournament: MyTournament?,
                     val headerTitle: String?
)
