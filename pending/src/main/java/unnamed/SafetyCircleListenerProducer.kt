/*
 * Streams the first safety circle whose memberUids contains the given value into this producer,
 * and removes the Firestore listener when the channel closes.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<Partyn>>.SafetyCircleListenerProducer(parties: String) {
    val query = FirebaseFirestore.getInstance().collection("safetyCircles").whereArrayContains("memberUids", parties).limit(1L)
    val listener = query.addSnapshotListener(SnapshotListener(this, 3))
    awaitClose {
        listener.remove()
    }
}
