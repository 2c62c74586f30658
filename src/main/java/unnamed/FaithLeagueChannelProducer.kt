/*
 * Feeds a channel from a live Firestore query on faithLeagues whose memberUids contains the given
 * id, and keeps the listener until the channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose

internal suspend fun kotlinx.coroutines.channels.ProducerScope<Any?>.faithLeagueChannelProducer(repository: FirestoreRepository, leagueId: String) {
    val reference = FirestoreRepository.firestore(repository).collection("faithLeagues").whereArrayContains("memberUids", leagueId).addSnapshotListener(ProducerCallback(this, repository, 9))
    val callback = UnitThunk(reference, 10)
    // Suspends until the channel closes, then runs the callback built from the listener
    // registration.
    awaitClose(callback)
}
