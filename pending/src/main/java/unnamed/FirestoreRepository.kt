package unnamed

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.PersistentCacheSettings
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

class FirestoreRepository {

    init {
        // Firestore settings can only be applied once per process.
        if (!initialized) {
            // This is a double-checked lock on the companion, so concurrent constructions apply
            // settings at most once.
            synchronized(Companion) {
                if (!initialized) {
                    try {
                        val firestore = FirebaseFirestore.getInstance()
                        val builder = FirebaseFirestoreSettings.Builder()
                        builder.setLocalCacheSettings(PersistentCacheSettings.newBuilder().build())
                        firestore.firestoreSettings = builder.build()
                    } catch (_: Exception) {
                    }
                    // This is set even when applying settings threw, so settings are attempted
                    // once and never retried.
                    initialized = true
                }
            }
        }
    }

    private val firestore: FirebaseFirestore
        get() = FirebaseFirestore.getInstance()

    fun <T> observeDocument(collection: String, documentId: String, clazz: Class<T>): Flow<T?> = callbackFlow {
        val registration = firestore.collection(collection).document(documentId)
            .addSnapshotListener { snapshot, _ ->
                trySend(snapshot?.let { toObjectOrNull(it, clazz) })
            }
        // Cancelling the collector removes the snapshot listener.
        awaitClose { registration.remove() }
    }

    fun <T> toObjectOrNull(doc: DocumentSnapshot, clazz: Class<T>): T? =
        try {
            doc.toObject(clazz)
        } catch (e: Exception) {
            doc.id
            null
        }

    private fun decodeTip(pairId: String, doc: DocumentSnapshot, key: ByteArray): PairTip? {
        // The associated data binds the box to this pair and document ID, so a box copied to
        // another document fails to decrypt and yields null.
        val json = PairCrypto.decryptJson(doc.getString("box"), "alvalio-tip-v1|" + pairId + "|" + doc.id, key)
            ?: return null
        return PairTip(
            json.optString("tipText"),
            json.optString("cyclePhaseLabel"),
            doc.getLong("generatedAt") ?: 0L,
            json.optBoolean("sharePredictions"),
            json.optInt("daysToPeriod", -1),
            json.optString("fertileLevel"),
            json.optInt("pregnancyWeek"),
        )
    }

    fun decodeMessage(pairId: String, doc: DocumentSnapshot, key: ByteArray): PairMessage? {
        val json = PairCrypto.decryptJson(doc.getString("box"), "alvalio-msg-v1|" + pairId + "|" + doc.id, key)
            ?: return null
        return PairMessage(
            doc.getString("fromUid") ?: "",
            json.optString("kind"),
            json.optString("text"),
            doc.getLong("createdAt") ?: 0L,
        )
    }

    fun churchDocument(churchId: String): DocumentReference =
        FirebaseFirestore.getInstance().collection("churches").document(churchId)

    fun pairsCollection(): CollectionReference =
        FirebaseFirestore.getInstance().collection("accountabilityPairs")

    /** Accepts either an invite link or a bare code and returns the upper-cased code. */
    fun normalizeInviteCode(input: String): String =
        (InviteLink.parse(input)?.code ?: input.trim()).trim().uppercase(Locale.ROOT)

    suspend fun deleteReadingGroupNote(groupId: String, noteId: String) {
        firestore.collection("readingGroups").document(groupId)
            .collection("notes").document(noteId).delete().await()
    }

    suspend fun setLeagueMvp(leagueId: String, weekStart: String, mvpUid: String) {
        firestore.collection("faithLeagues").document(leagueId)
            .update(mapOf("weekStart" to weekStart, "mvpUid" to mvpUid)).await()
    }

    suspend fun deleteSermon(churchId: String, sermonId: String) {
        firestore.collection("churches").document(churchId)
            .collection("sermons").document(sermonId).delete().await()
    }

    suspend fun setReadingGroupMember(groupId: String, uid: String, member: ReadingGroupMember) {
        firestore.collection("readingGroups").document(groupId)
            .collection("members").document(uid).set(member).await()
    }

    /** Deletes a testimony in a batch, falling back to a plain delete if the batch fails. */
    suspend fun deleteTestimony(testimonyId: String) {
        val ref = firestore.collection("testimonies").document(testimonyId)
        try {
            firestore.runBatch { batch -> batch.delete(ref) }.await()
        } catch (_: Exception) {
            ref.delete().await()
        }
    }

    suspend fun saveSermon(churchId: String, sermonId: String, sermon: Sermon) {
        val sermons = firestore.collection("churches").document(churchId).collection("sermons")
        // A blank ID creates a document with a generated ID instead of writing to "".
        if (sermonId.isNullOrBlank()) sermons.add(sermon).await()
        else sermons.document(sermonId).set(sermon).await()
    }

    suspend fun deleteTestimonyComment(testimonyId: String, commentId: String, countsTowardTotal: Boolean) {
        val testimonyRef = firestore.collection("testimonies").document(testimonyId)
        val commentRef = testimonyRef.collection("comments").document(commentId)
        firestore.runBatch { batch ->
            batch.delete(commentRef)
            // Deletion and decrement commit atomically, so the count never drops without the
            // comment going.
            if (countsTowardTotal) batch.update(testimonyRef, "commentCount", FieldValue.increment(-1))
        }.await()
    }

    suspend fun sendCheer(circleId: String, cheer: Cheer) {
        firestore.collection("habitCircles").document(circleId).collection("cheers")
            .document("${cheer.date}_${cheer.fromUid}_${cheer.toUid}").set(cheer).await()
    }

    /** Returns false when the write is rejected with PERMISSION_DENIED; other errors are rethrown. */
    suspend fun sendPairMessage(pairId: String, message: PairMessage, key: ByteArray): Boolean {
        val fromUid = message.fromUid
        val kind = message.kind
        // The tag is an HMAC of the kind, so the document ID shows the kind only to holders of the
        // key.
        val tag = CryptoUtils.toHex(CryptoUtils.hmac(key, "tag|" + kind)).take(12)
        val createdAt = message.createdAt
        // The ID combines the sender, a 12-hex-character keyed tag of the kind and the whole hours
        // since the epoch (createdAt 7_200_000 gives bucket 2). A second message of the same kind
        // from the same sender in the same hour gets the same ID, and set() overwrites the first.
        val messageId = fromUid + "_" + tag + "_" + createdAt / 3600000L
        val ref = pairsCollection().document(pairId).collection("messages").document(messageId)
        val box = PairCrypto.encryptJson(
            key,
            JSONObject().put("kind", message.kind).put("text", message.text),
            "alvalio-msg-v1|" + pairId + "|" + messageId,
        )
        return try {
            ref.set(
                mapOf(
                    "fromUid" to message.fromUid,
                    "box" to box,
                    "createdAt" to message.createdAt,
                )
            ).await()
            true
        } catch (e: FirebaseFirestoreException) {
            // Only a permission rejection becomes false. Network and other Firestore errors still
            // reach the caller.
            if (e.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) throw e
            false
        }
    }

    suspend fun deleteBuddy(churchId: String, uid: String) {
        churchDocument(churchId).collection("buddies").document(uid).delete().await()
    }

    suspend fun setChurchCenter(churchId: String, center: Coordinates) {
        churchDocument(churchId).update("center", mapOf("lat" to center.lat, "lon" to center.lon)).await()
    }

    // --- Habit circles ---

    /**
     * Rotates the circle's invite code, then removes [memberUid] from the circle unless it is
     * blank or the caller's own [uid].
     */
    suspend fun removeHabitCircleMember(uid: String, circleId: String, memberUid: String) {
        val ref = firestore.collection("habitCircles").document(circleId)
        // The code rotates even when no member is removed.
        ref.update("inviteCode", AppConstants.appendRandomCode("HABIT")).await()
        if (!memberUid.isBlank() && memberUid != uid) {
            try {
                ref.collection("members").document(memberUid).delete().await()
            } catch (_: Throwable) {
            }
            // The members-array removal runs even if deleting the member document failed above.
            ref.update("memberUids", FieldValue.arrayRemove(memberUid)).await()
        }
        refreshHabitCircle(uid, circleId)
    }

    suspend fun setChurchChallenge(churchId: String, challenge: ChurchChallenge?) {
        val ref = firestore.collection("churches").document(churchId)
        if (challenge == null) {
            ref.update("challenge", FieldValue.delete()).await()
        } else {
            // The whole challenge map is replaced, so fields not listed here are dropped.
            ref.update(
                "challenge",
                mapOf(
                    "title" to challenge.title,
                    "goalSteps" to challenge.goalSteps,
                    "startDate" to challenge.startDate,
                    "endDate" to challenge.endDate,
                    "createdBy" to challenge.createdBy,
                    "groups" to challenge.groups,
                    "cup" to challenge.cup,
                )
            ).await()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var initialized = false
    }
}
