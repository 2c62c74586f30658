package unnamed

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the document at [basePath]/[childPath], read as [type], to the flow of [scope] each time
 * it changes. A missing or unreadable document sends nothing; a failed listen is logged with the
 * path and the flow stays open. The repository argument is not stored.
 */
class SnapshotForwarder<T>(
    private val basePath: String,
    private val childPath: String,
    private val scope: ProducerScope<T>,
    repository: FirestoreRepository,
    private val type: Class<T>,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Log.w("FirestoreRepository", "$basePath/$childPath", error)
            return
        }
        val item = value?.let { FirestoreRepository.toObject(it, type) } ?: return
        scope.trySend(item)
    }
}
