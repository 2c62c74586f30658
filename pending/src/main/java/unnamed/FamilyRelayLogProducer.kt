/*
 * Streams a relay's baton log, capped at limit, as entry lists tagged with document ids; a null
 * snapshot sends an empty list.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<List<BatonEntry>>.familyRelayLogProducer(repository: AppRepository,relayId: String,limit: Long) {
    val registration = repository.db.collection("familyRelays").document(relayId).collection("batonLog").orderBy(2, "passedAt").limit(limit).addListener {
            snap, _ ->
        trySend(snap?.documents?.mapNotNull { it.toObject(BatonEntry::class.java)?.copy(id = it.id) } ?: emptyList())
    }
    // Unregistering on close stops later sends.
    awaitClose { registration.remove() }
}
