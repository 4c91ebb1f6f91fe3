/*
 * Exposes a my-players change signal as a Flow<Unit>, backed by a singleton StateFlow that starts
 * at true. Each collector immediately receives one Unit.
 */
package com.quadara.android.myplayers.data

import com.quadara.android.myplayers.domain.MyPlayersRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class MyPlayersRepositoryImpl
@Inject constructor() : MyPlayersRepository {
    // Nothing here assigns a new value, and StateFlow drops equal values, so collectors receive
    // only the initial emission.
    private val myPlayersChanged = MutableStateFlow(true)

    // The mapping discards the boolean and passes on only the fact of an emission.
    override fun getMyPlayersChangedStream(): Flow<Unit> {
        return myPlayersChanged
            .map { }
    }
}
