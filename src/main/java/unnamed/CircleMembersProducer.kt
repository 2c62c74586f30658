/*
 * Registers a Firestore snapshot listener on the circle's "members" subcollection and sends each
 * non-null snapshot into the producer. The listener's error argument is ignored, so an error alone
 * neither sends nor closes anything.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Streams the member list of a safety circle.
 */
class CircleMembersProducer(private val circleId: String) {
    suspend fun run(producerScope: ProducerScope<Any?>) {
        val reg = FirebaseFirestore.getInstance()
            .collection("safetyCircles")
            .document(circleId)
            .collection("members")
            .addSnapshotListener { snapshot, _ ->
                if (snapshot != null) producerScope.trySend(snapshot)
            }
        // Suspends until the channel is closed or cancelled, then removes the listener.
        producerScope.awaitClose { reg.remove() }
    }
}
