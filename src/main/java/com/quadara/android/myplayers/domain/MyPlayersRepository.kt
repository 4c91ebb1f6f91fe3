/*
 * Exposes a Flow that emits Unit as a bare change signal, carrying no data.
 */
package com.quadara.android.myplayers.domain

import kotlinx.coroutines.flow.Flow

interface MyPlayersRepository {
    fun getMyPlayersChangedStream(): Flow<Unit>
}
