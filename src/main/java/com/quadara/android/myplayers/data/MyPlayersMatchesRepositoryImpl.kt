package com.quadara.android.myplayers.data

import com.quadara.android.myplayers.domain.MyPlayersMatchesRepository
import javax.inject.Inject

/**
 * Backs MyPlayersMatchesRepository with MyPlayersRemoteDataSource.
 */
class MyPlayersMatchesRepositoryImpl
@Inject constructor(
    private val remoteDataSource: MyPlayersRemoteDataSource
) : MyPlayersMatchesRepository
