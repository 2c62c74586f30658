/*
 * Hands this producer to a SnapshotListener for key, then suspends until the channel closes and
 * invokes the UnitThunk holding the registration.
 */
package unnamed

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.snapshotProducer(source: Query, key: String) {
    val listener = SnapshotListener(key, this)
    val registration = source.addListener(listener)
    awaitClose(UnitThunk(registration, 1))
}
