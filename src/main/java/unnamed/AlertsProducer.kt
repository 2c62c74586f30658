/*
 * Feeds a producer channel with recent alerts of one safety circle through a Firestore snapshot
 * listener, which stays registered until the channel closes.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Any?>.alertsProducer(circleId: String)  {
    // Three days back: 3 × 24 × 3600 × 1000 = 259,200,000 ms before now.
    val cutoff = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
    // Each snapshot sends the whole list: alerts after the cutoff, newest first, at most 30; a
    // null snapshot sends nothing.
    val registration = FirebaseFirestore.getInstance().collection("safetyCircles")
        .document(circleId).collection("alerts")
        .whereGreaterThan("at", cutoff)
        .orderBy("at", Query.Direction.DESCENDING)
        .limit(30)
        .addSnapshotListener { snap, _ ->
            if (snap != null)
                trySend(
                    snap.documents.map {
                        // Missing fields become empty strings, 0 or false.
                        SafetyAlertDoc(
                            id = it.id,
                            type = it.getString("type").orEmpty(),
                            userName = it.getString("userName").orEmpty(),
                            message = it.getString("message").orEmpty(),
                            at = it.getLong("at") ?: 0L,
                            resolved = it.getBoolean("resolved") ?: false
                        )
                    }
                )
        }
    // Suspends until the channel closes or is cancelled, then removes the listener.
    awaitClose { registration.remove() }
}
