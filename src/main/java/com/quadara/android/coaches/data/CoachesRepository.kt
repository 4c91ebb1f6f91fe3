package com.quadara.android.coaches.data

/**
 * Internal, so visible only within this module; declares no members of its own.
 */
internal class CoachesRepository(
    private val dataSource: CoachesRemoteDataSource,
)
