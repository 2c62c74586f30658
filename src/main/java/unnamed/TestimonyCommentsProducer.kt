/*
 * Streams one testimony's comments, oldest first by createdAt, into this producer through a
 * ProducerCallback listener until the channel closes.
 */
package unnamed

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.testimonyComments(
    repository: FirestoreRepository,
    testimonyId: String,
    sinceMillis: Long
) {
    // sinceMillis is passed to limit, so it caps how many comments are returned rather than
    // filtering them by time.
    val registration = FirestoreRepository.db(repository).collection("testimonies").document(testimonyId).collection("comments").orderBy("createdAt", Query.Direction.ASCENDING).limit(sinceMillis).addSnapshotListener(
        ProducerCallback(this, repository, 17)
    )
    awaitClose(UnitThunk(registration, 20))
}
