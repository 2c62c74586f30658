package unnamed

import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/** How a habit circle's daily check-in is proven; HabitCatalog branches on the ordinal. */
enum class HowStep(@JvmField val description: String) {
    MANUAL("Check in by hand"),
    STEP_GOAL("Hit your daily step goal"),
    PRAYER("Complete a daily prayer"),
    WORKOUT("Finish any workout or walk"),
    SCRIPTURE("Read today's Scripture"),
    CHECKIN("Check in with one gratitude"),
    SANCTUARY("Finish a Sanctuary session"),
    PRAY_AND_MOVE("Pray, then move for 10+ minutes"),
    PRAY_OR_READ("Pray or read the Bible"),
}

/** A habit a circle can start from, as HabitCatalog lists them. */
data class HabitTemplate(
    val templateId: String,
    val title: String,
    val emoji: String,
    val habit: String,
    val goal: Int,
    val proof: HowStep,
    val tagline: String,
    val scene: Backdrop,
    val custom: Boolean,
)

/** Java cannot spell SendChannel.trySend's JVM name (trySend-JP2dKIU); it sends through this. */
object ChannelSend {
    @JvmStatic
    fun <E> trySend(channel: SendChannel<E>, element: E) {
        channel.trySend(element)
    }
}

// The repository's members under the names its callers give them.

suspend fun FirestoreRepository.addReadingNote(groupId: String, note: ReadingNoteDoc) = saveReadingNotes(groupId, note)

suspend fun FirestoreRepository.saveCallWeeks(churchId: String, buddyId: String, callWeeks: Long, today: String) =
    updateBuddyCall(churchId, buddyId, callWeeks, today)

suspend fun FirestoreRepository.revokeAccess(pairId: String, memberUid: String) = removeMemberData(memberUid, pairId)

suspend fun FirestoreRepository.fetchDuel(duelId: String) = getDuel(duelId)

suspend fun FirestoreRepository.fetchQueue(selfUid: String) = loadQueuedDuels(selfUid)

suspend fun FirestoreRepository.leaveQueue(uid: String) = removeFromDuelQueue(uid)

suspend fun FirestoreRepository.upsertQueueEntry(entry: DuelQueueDoc) = enterDuelQueue(entry)

fun <T> FirestoreRepository.observe(collection: String, documentId: String, clazz: Class<T>) =
    observeDocument(collection, documentId, clazz)

@Suppress("UNCHECKED_CAST")
fun <T> FirestoreRepository.observePath(collection: CollectionReference, type: Class<T>) =
    observeCollection(collection, type) as Flow<List<T>>

fun <T> FirestoreRepository.observeQuery(collection: CollectionReference, type: Class<T>) = observePath(collection, type)

/** Each document of [collection] as its ID paired with its contents. */
fun <T> FirestoreRepository.observe(collection: CollectionReference, type: Class<T>): Flow<List<Pair<String, T>>> = callbackFlow {
    val registration = collection.addSnapshotListener { snapshot, _ ->
        if (snapshot != null) {
            trySend(snapshot.documents.mapNotNull { doc -> FirestoreRepository.toObjectOrNull(doc, type)?.let { doc.id to it } })
        }
    }
    awaitClose { registration.remove() }
}

/** Revokes the circle's invite code so it no longer works, then takes [uid] out of the circle. */
suspend fun FirestoreRepository.cancelInvite(uid: String, circleId: String, inviteCode: String) {
    val code = normalizeInviteCode(inviteCode)
    if (code.isNotBlank()) firestore.collection("inviteCodes").document(code).update("revoked", true).await()
    removeHabitCircleMember(uid, circleId)
}
