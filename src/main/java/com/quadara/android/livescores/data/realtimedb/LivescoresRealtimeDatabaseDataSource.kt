/*
 * Streams the children of the "latest" node as lists of Livescore. Each value event rebuilds and
 * sends the whole list, a database cancellation cancels the flow, and ending collection removes
 * the listener.
 */
package com.quadara.android.livescores.data.realtimedb

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.quadara.android.livescores.domain.Livescore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class LivescoresRealtimeDatabaseDataSource(
    firebaseDatabase: FirebaseDatabase,
) {
    private val reference: DatabaseReference = firebaseDatabase.getReference("latest")

    fun getLiveMatchesStream(): Flow<List<Livescore>> = callbackFlow {
        val matchesListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Children that cannot be read as DbMatchLiveScore are dropped, and a missing or
                // non-numeric key becomes id 0.
                val dbLiveScoresList = snapshot.children.mapNotNull { match ->
                    // The match id is taken from the snapshot key
                    val matchId = match.key?.toLongOrNull() ?: 0L
                    match.getValue(object : GenericTypeIndicator<DbMatchLiveScore>() {})
                        ?.copy(id = matchId)
                        ?.let { DbMatchLiveScoreKt.toLivescore(it, matchId) }
                }
                // Blocks the database callback until the channel accepts the list; a failed send
                // is ignored.
                trySendBlocking(dbLiveScoresList)
            }

            // Logs the error, then cancels the producer scope, which closes the flow so that
            // awaitClose removes the listener.
            override fun onCancelled(error: DatabaseError) {
                Timber.e(error.toException())
                // Cancel flow
                cancel(CancellationException(error.message))
            }
        }
        reference.addValueEventListener(matchesListener)
        // Keeps the flow open until the collector stops or the scope is cancelled, then detaches
        // the listener so that no events arrive afterwards.
        awaitClose {
            reference.removeEventListener(matchesListener)
        }
    }
}
