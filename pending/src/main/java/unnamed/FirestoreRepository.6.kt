package unnamed

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.Collections
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject

class FirestoreRepository {
    suspend fun updateBuddyCall(uid: String, id: String, weeks: Long, lastCall: String) {
        // update() fails if the buddy document does not exist.
        userDoc(uid).collection("buddies").document(id).update(mapOf("callWeeks" to weeks, "lastCall" to lastCall)).await()
    }

    suspend fun deletePrayerSquares(uid: String, ownedIds: Collection<String>, requestId: String): Int {
        var deleted = 0
        for (id in ownedIds) {
            val squareRef = userDoc(uid).collection("prayerSquares").document(id)
            try {
                FirebaseFirestore.getInstance().e(PrayerSquareTransaction(6, squareRef, requestId)).await()
                deleted++
            } catch (e: Exception) {
                // A failed square is skipped and not counted.
            }
        }
        // This is the number of squares whose transaction succeeded. It can be less than
        // ownedIds.size.
        return deleted
    }

    suspend fun markCareChecked(uid: String, weekKey: String, checkedBy: String, completedAtIso: String) {
        userDoc(uid).collection("care").document(weekKey).update(mapOf("checkedAt" to completedAtIso, "checkedBy" to checkedBy)).await()
    }

    suspend fun saveReadingNotes(uid: String, doc: ReadingNoteDoc) {
        FirebaseFirestore.getInstance().collection("readingGroups").document(uid).collection("notes").add(doc).await()
    }

    suspend fun setCycleFlags(uid: String, postId: String, flagged: Boolean, hidden: Boolean) {
        val postRef = FirebaseFirestore.getInstance().collection("cycleCircles").document(uid).collection("posts").document(postId)
        postRef.update(mapOf("flagged" to flagged, "hidden" to hidden)).await()
    }

    suspend fun addTestimonyComment(uid: String, testimonyId: String, comment: TestimonyComment) {
        val testimonyRef = FirebaseFirestore.getInstance().collection("testimonies").document(testimonyId)
        val commentRef = testimonyRef.collection("comments").document()
        FirebaseFirestore.getInstance().d(CommentTransaction(commentRef, comment, this, uid, testimonyId, testimonyRef)).await()
    }

    /**
     * The result is "" both when the field is missing and when the read fails.
     */
    suspend fun fetchPlanCode(churchId: String): String = try {
        FirebaseFirestore.getInstance().collection("churches").document(churchId).get().await().getString("planCode").orEmpty()
    } catch (e: Exception) {
        ""
    }

    /**
     * Returns at most 20 messages with createdAt strictly after since, oldest first. Documents
     * that parseMessageDoc rejects are dropped, so the list can hold fewer than 20.
     */
    suspend fun fetchMessages(uid: String, since: Long, privateKey: ByteArray): List<PartnerMessageDoc> = encryptedRootCollection().document(uid).collection("messages").whereGreaterThan("createdAt", since).orderBy("createdAt").limit(20L).get().await().documents.mapNotNull { parseMessageDoc(uid, it, privateKey) }

    @Throws(JSONException::class)
    suspend fun createShare(uid: String, shareId: String, fields: LinkedHashMap<String, Any?>, senderPrivateKey: ByteArray) {
        // updatedAt is left out of the encrypted payload and stored in clear beside "box". When it
        // is absent, the current time in milliseconds is used.
        val filtered = fields.filterKeys { it != "updatedAt" }
        val jSONObject = JSONObject()
        for ((key, value) in filtered) {
            jSONObject.put(key, value)
        }
        val shareRef = encryptedRootCollection().document(uid).collection("shares").document(shareId)
        // The context string contains both uid and shareId, so it differs for every share. The
        // merge keeps any other fields already on the document.
        shareRef.set(mapOf("box" to PairingHelper.encryptPayload(senderPrivateKey, jSONObject, "alvalio-share-v1|$uid|$shareId"), "updatedAt" to (fields["updatedAt"] ?: System.currentTimeMillis())), SetOptions.merge()).await()
    }

    fun observeCollection(collection: CollectionReference, type: Class<*>): Flow<List<*>> = callbackFlow {
        // A listener error arrives with a null snapshot and emits nothing. The flow stays open,
        // and the listener is removed when collection stops.
        val registration = collection.addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                trySend(snapshot.documents.mapNotNull { parseDocument(it, type) })
            }
        }
        awaitClose { registration.remove() }
    }

    suspend fun getDuel(duelId: String): DuelDoc? {
        val getResult = FirebaseFirestore.getInstance().collection("duels").document(duelId).get().await()
        return parseDocument(getResult, DuelDoc::class.java)
    }

    suspend fun createBuddyPair(uid: String, pair: CareBuddyDoc) {
        // Both names are cut to 160. Call tracking starts at zero weeks with an empty lastCall.
        userDoc(uid).collection("buddies").add(mapOf("aUid" to pair.aUid, "aName" to StringUtils.truncate(160, pair.aName), "bUid" to pair.bUid, "bName" to StringUtils.truncate(160, pair.bName), "startDate" to pair.startDate, "createdBy" to pair.createdBy, "callWeeks" to 0L, "lastCall" to "")).await()
    }

    suspend fun loadQueuedDuels(selfUid: String): List<DuelQueueDoc> {
        // Only entries queued within the last 20 seconds count as waiting.
        val threshold = System.currentTimeMillis() - 20000L
        val records = FirebaseFirestore.getInstance().collection("duelQueue").whereGreaterThan("queuedAt", threshold).limit(50L).get().await().documents.mapNotNull { parseDocument(it, DuelQueueDoc::class.java) }
        val collected = ArrayList<DuelQueueDoc>()
        for (queueDoc in records) {
            // Entries with a blank uid and the caller's own entry are never returned.
            if (!StringUtils.isBlank(queueDoc.uid) && queueDoc.uid != selfUid) {
                val currentTime = System.currentTimeMillis()
                // The query threshold was fixed before the fetch, so time has passed by now. Each
                // entry is checked against the clock again. For example, an entry queued 19 s
                // before the query can be 21 s old here and is dropped.
                if (currentTime - queueDoc.queuedAt < 20000L) {
                    collected.add(queueDoc)
                }
            }
        }
        return collected
    }

    suspend fun createChurch(ownerUid: String, ownerName: String, churchName: String): kotlin.Pair<String, String> {
        val churchRef = FirebaseFirestore.getInstance().collection("churches").document()
        val inviteCode = CodeGenerator.generate("CHURCH")
        val createdAt = System.currentTimeMillis()
        // The owner starts as the only admin and the only member. These three writes are separate,
        // so if a later one fails, the earlier ones remain.
        churchRef.set(mapOf("name" to churchName, "ownerUid" to ownerUid, "adminUids" to Collections.singletonList(ownerUid), "memberUids" to Collections.singletonList(ownerUid), "inviteCode" to inviteCode, "createdAt" to createdAt), SetOptions.merge()).await()
        churchRef.collection("members").document(ownerUid).set(mapOf("displayName" to ownerName, "joinedAt" to createdAt), SetOptions.merge()).await()
        createInviteCode(inviteCode, "church", churchRef.id, ownerUid)
        return kotlin.Pair(churchRef.id, inviteCode)
    }

    suspend fun loadWeeklyStats(league: String): List<kotlin.Pair<String, WeeklyStat>> {
        val snapshot = FirebaseFirestore.getInstance().collection("faithLeagues").document(league).collection("weeklyStats").get().await()
        return snapshot.documents.mapNotNull { doc ->
            parseDocument(doc, WeeklyStat::class.java)?.let { kotlin.Pair(doc.id, it) }
        }
    }

    companion object {
        @JvmField
        @Volatile
        var initialized: Boolean = false

        @JvmField
        val RETRY_POLICY = KeyTypeSerializer(9)
    }
}
