/*
 * Builds a flow of partner links for one user from two Firestore queries, one where the user is
 * owner and one where the user is partner, each with its own map. Both listeners get both maps and
 * the producer scope. Closing the flow hands both listener registrations to the cleanup handler.
 */
@file:JvmName("PartnerLinkFlow")
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Merges both link maps (the second wins on equal keys) and sends them as one list.
fun emitLinks(
    first: HashMap<Any?, Any?>,
    second: HashMap<Any?, Any?>,
    scope: ProducerScope<List<Pair<Any?, Any?>>>
) {
    // A LinkedHashMap keeps first's keys in order ahead of keys found only in second; e.g. first
    // {a=1} and second {a=2, b=3} give [(a,2), (b,3)].
    val merged = LinkedHashMap<Any?, Any?>()
    merged.putAll(first)
    merged.putAll(second)
    val links = ArrayList<Pair<Any?, Any?>>(merged.size)
    for (entry in merged.entries) {
        val key = entry.key
        val value = entry.value
        links.add(Pair(key, value))
    }
    // trySend does not suspend, so this can run from a plain listener callback.
    scope.trySend(links)
}

fun partnerLinkFlow(repository: FirestoreRepository, uid: String): Flow<List<Pair<Any?, Any?>>> = callbackFlow {
    val ownedLinks = HashMap<Any?, Any?>()
    val partneredLinks = HashMap<Any?, Any?>()
    // The same collection is queried twice, once for each role the user may hold in a link.
    val c = FirestoreRepository.firestore(repository).collection("partnerLinks")
    val k1 = c.whereEqualTo("ownerUid", uid).addSnapshotListener(
        MapUpdateConsumer(ownedLinks, partneredLinks, this, repository, 2))
    // The two maps are passed in the opposite order from the first listener.
    val k2 = c.whereEqualTo("partnerUid", uid).addSnapshotListener(
        MapUpdateConsumer(partneredLinks, ownedLinks, this, repository, 3))
    awaitClose(CleanupHandler(k1, k2, 2))
}
