/*
 * Serves my-players matches from the remote data source and keeps only completed matches in
 * memory. getCompletedMatches fetches once and then reuses the stored list.
 * refreshCompletedMatches overwrites that list. Planned matches always come from the network.
 */
package com.quadara.android.myplayers.data

import com.quadara.android.myplayers.domain.MyPlayerMatch
import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import javax.inject.Inject

class MyPlayersMatchesRepositoryImpl
@Inject constructor(
    private val remoteDataSource: MyPlayersRemoteDataSource
) : MyPlayersMatchesRepository {
    // Completed matches are kept once read, until refreshCompletedMatches reads them again.
    private var completedMatches: List<MyPlayerMatch>? = null

    override suspend fun refreshCompletedMatches() {
        // If the fetch throws, the assignment never happens and the earlier cached list stays in
        // place.
        completedMatches = remoteDataSource.getCompletedMatches()
    }

    // An empty list is non-null, so it is cached too and is not fetched again.
    override suspend fun getCompletedMatches(): List<MyPlayerMatch> =
        completedMatches ?: remoteDataSource.getCompletedMatches().also { completedMatches = it }

    override suspend fun getPlannedMatches(): List<MyPlayerMatch> = remoteDataSource.getScheduledMatches()

    // The scheduled matches, whose count the second tab shows.
    override suspend fun fetchMyPlayerMatches(): List<MyPlayerMatch> = getPlannedMatches()

    // The call's result is discarded.
    override suspend fun markMyPlayerMatchesAsSeen() = remoteDataSource.markMatchesNotificationsAsRead()
}
