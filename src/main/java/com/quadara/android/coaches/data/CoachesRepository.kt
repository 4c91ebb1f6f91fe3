package com.quadara.android.coaches.data

/**
 * Passes coach requests on to the remote data source.
 */
class CoachesRepository(
    private val dataSource: CoachesRemoteDataSource,
) {
    suspend fun fetchCoaches(nationality: String?) = dataSource.getListWithNationalities(nationality)
}
