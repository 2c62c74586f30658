package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Listens under [pathOverride] (or [basePath] when that is null) at [childPath] and
 * forwards the snapshots, read as [type], until the flow is closed.
 */
internal fun <T> FirestoreRepository.listen(
    pathOverride: String?,
    childPath: String,
    basePath: String,
    type: Class<T>,
): Flow<T> = callbackFlow {
    val firestore = db
    // The override only changes where the listener is attached. The forwarder still receives
    // basePath.
    val reference = (if (pathOverride != null) firestore.collection(pathOverride) else firestore.collection(basePath)).document(childPath)
    val registration = reference.addSnapshotListener(SnapshotForwarder(basePath, childPath, this, this@listen, type))
    // Keeps the flow open. When it is cancelled, the listener is removed and snapshots stop.
    awaitClose { registration.remove() }
}
