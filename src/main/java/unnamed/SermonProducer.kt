/*
 * Streams a church's sermons into a producer. A Firestore snapshot listener on the sermons, newest
 * date first and capped at 52 documents, forwards each snapshot through ProducerCallback.
 */
package unnamed

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SermonProducer(
    private val api: FirestoreRepository,
    private val churchId: String
) {
    suspend operator fun ProducerScope<*>.invoke() {
        val registration = api.db()
            .collection("churches").document(churchId)
            .collection("sermons").orderBy("date", Query.Direction.DESCENDING).limit(52L)
            .addSnapshotListener(ProducerCallback(this, this@SermonProducer.api, 15))
        val unregister = UnitThunk(registration, 18)
        // Suspends until the channel closes, then runs the thunk built from the listener
        // registration.
        awaitClose(unregister)
    }
}
