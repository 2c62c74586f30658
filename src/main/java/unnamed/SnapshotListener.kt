package unnamed

import android.util.Log
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the ids of the documents a query holds, as a set, to the flow of [scope]. A failed query
 * is logged under [tag], the name of the flow, and sends an empty set; the flow stays open.
 */
class SnapshotListener(
    private val tag: String,
    private val scope: ProducerScope<Any?>,
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Log.w("FirestoreRepository", tag, error)
            scope.trySend(emptySet<String>())
            return
        }
        scope.trySend(value?.documents?.map { it.id }?.toSet() ?: emptySet<String>())
    }
}
