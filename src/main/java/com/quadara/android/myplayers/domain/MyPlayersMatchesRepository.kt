/*
 * A suspend contract for reading my players' matches, completed or planned, refreshing the
 * completed ones and marking matches as seen.
 */
package com.quadara.android.myplayers.domain

interface MyPlayersMatchesRepository {
    suspend fun fetchMyPlayerMatches(): List<MyPlayerMatch>
    suspend fun markMyPlayerMatchesAsSeen()
    suspend fun refreshCompletedMatches()
    suspend fun getCompletedMatches(): List<MyPlayerMatch>
    suspend fun getPlannedMatches(): List<MyPlayerMatch>
}
