/*
 * Streams the user's newest recent active duel by listening to two Firestore queries on the duels
 * collection, one matching the uid as player1 and one as player2, each filtered to ACTIVE status
 * and capped at five documents. Each listener gets its own map plus the other one, the producer
 * scope and a 0 or 1 tag. awaitClose keeps the producer alive until the channel closes, then runs
 * CleanupHandler with both listeners.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ActiveDuelFlow(private val firestore: FirestoreRepository, private val uid: String) {

    suspend fun ProducerScope<Pair<String, DuelDoc>?>.emitActiveDuels() {
        val asPlayer1Map = HashMap<String, DuelDoc>()
        val asPlayer2Map = HashMap<String, DuelDoc>()

        val duels = FirestoreRepository.db(firestore).collection("duels")

        val listener1 = duels
            .filterBy(uid, "player1Uid")
            .filterBy("ACTIVE", "status")
            .limit(5)
            .addListener(MapUpdateConsumer(asPlayer1Map, asPlayer2Map, this, firestore, 0))

        val listener2 = duels
            .filterBy(uid, "player2Uid")
            .filterBy("ACTIVE", "status")
            .limit(5)
            .addListener(MapUpdateConsumer(asPlayer2Map, asPlayer1Map, this, firestore, 1))

        awaitClose(CleanupHandler(listener1, listener2, 1))
    }

    companion object {
        // Sends the newest duel created within the last 15 minutes, or null if there is none.
        @JvmStatic
        fun sendNewestDuel(
            map1: HashMap<String, DuelDoc>,
            map2: HashMap<String, DuelDoc>,
            scope: ProducerScope<Pair<String, DuelDoc>?>,
        ) {
            val merged = MapUtils.merge(map1, map2)
            val recent = merged.entries.filter {
                // The window is 15 × 60 × 1000 = 900,000 ms, so a duel created 16 minutes ago is
                // left out.
                System.currentTimeMillis() - it.value.createdAt < 15L * 60L * 1000L
            }
            val newest = recent.maxByOrNull { it.value.createdAt }
            val result = if (newest != null) newest.key to newest.value else null
            scope.trySend(result)
        }
    }
}
