/*
 * Streams a partner's daily tips into a producer channel through a Firestore snapshot listener
 * that stays registered while the producer waits for the channel to close.
 */
package unnamed

import com.google.firebase.firestore.Query
import unnamed.UnitThunk as RegistrationLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DailyTipsProducer(
    private val repository: FirestoreRepository,
    private val partnerId: String,
    private val limit: Long,
    private val key: ByteArray,
) {
    // Streams the partner's daily tips into the channel until it is closed.
    suspend fun ProducerScope<Any?>.produce() {
        // The newest tips come first, capped at limit documents, and each snapshot goes to
        // ChannelProducerCallback with the repository, partner id and key.
        val registration = FirestoreRepository.firestore(repository)
            .collection("partnerLinks").document(partnerId)
            .collection("dailyTips")
            .orderBy("generatedAt", Query.Direction.DESCENDING)
            .limit(limit)
            .addSnapshotListener(ChannelProducerCallback(this, repository, partnerId, key, 1))
        // Suspends until the channel closes, then runs RegistrationLambda with the listener
        // registration.
        awaitClose(RegistrationLambda(registration, 21))
    }
}
