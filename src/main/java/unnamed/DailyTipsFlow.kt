/*
 * Turns a Firestore snapshot listener on partnerLinks/{churchId}/dailyTips/{language} into a
 * channel-backed flow, handing each snapshot to ChannelProducerCallback along with the church id
 * and bytes.
 */
package unnamed

import unnamed.UnitThunk as QueryRemoval
import kotlinx.coroutines.channels.awaitClose

private suspend fun kotlinx.coroutines.channels.ProducerScope<String?>.DailyTipsFlow(
    firestore: FirestoreRepository, churchId: String, language: String, bytes: ByteArray
) {
    val reg = FirestoreRepository.getDb(firestore).collection("partnerLinks").document(churchId).collection("dailyTips").document(language)
        .addSnapshotListener(ChannelProducerCallback(this@DailyTipsFlow, firestore, churchId, bytes, 0))
    // Removes the listener once the flow is closed.
    awaitClose(QueryRemoval(reg, 1))
}
