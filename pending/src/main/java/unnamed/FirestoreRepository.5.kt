package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

class FirestoreRepository {
    companion object {
        @Volatile private var initialized = false
    }

    /**
     * Remove a single member from a connection doc. The member's share doc is
     * deleted first, ignoring errors. If the doc is missing or access is denied,
     * nothing more happens. If other members remain, only this uid is removed
     * from memberUids; otherwise the messages and then the doc itself are deleted.
     */
    suspend fun removeMemberData(memberUid: String, ownerUid: String) {
        // The share doc is removed before the connection doc is read, so it goes even when the
        // read below returns early or throws.
        val connectionRef = usersCollection().document(ownerUid)
        try {
            // The member's own share doc
            connectionRef.collection("shares").document(memberUid).delete().await()
        } catch (e: Throwable) {
        }
        // A missing doc or PERMISSION_DENIED ends the call quietly; any other Firestore error
        // reaches the caller.
        val doc = try {
            val snap = connectionRef.get().await()
            decodeDocument(snap, PairDoc::class.java) as PairDoc? ?: return
        } catch (e: FirebaseFirestoreException) {
            if (e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) return
            throw e
        }
        val remaining = doc.memberUids.filter { it != memberUid }
        // An empty memberUids list also lands here, so the doc is wiped even if this uid was never
        // listed.
        if (remaining.isEmpty()) {
            // Last to leave: wipe the messages subcollection then the doc.
            try {
                val result = connectionRef.collection("messages").get().await()
                for (msgDoc in result.documents) {
                    msgDoc.reference.delete().await()
                }
            } catch (e: Throwable) {
            }
            connectionRef.delete().await()
        } else {
            // arrayRemove drops every copy of the uid and leaves the other members untouched.
            connectionRef.update(
                "memberUids",
                FieldValue.arrayRemove(memberUid),
            ).await()
        }
    }

    /**
     * Merge a user's profile fields (display name, prayer streak, weekly steps,
     * duel rating, last active time, app version) into their users doc.
     */
    suspend fun syncUserProfile(uid: String, doc: PublicUserDoc) {
        // The merge keeps any other fields already on the users doc.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(
            mapOf(
                "displayName" to doc.displayName,
                "prayerStreak" to doc.prayerStreak,
                "weeklySteps" to doc.weeklySteps,
                "duelRating" to doc.duelRating,
                "lastActiveAt" to doc.lastActiveAt,
                "appVersion" to doc.appVersion,
            ),
            SetOptions.merge(),
        ).await()

        // Keep the public profile in sync; failures here are ignored.
        try {
            // Clamped copy: a rating of 50 is stored as 100, 3500 as 3000, and names longer than
            // 100 characters are cut to 100.
            FirebaseFirestore.getInstance()
                .collection("publicProfiles")
                .document(uid)
                .set(
                    mapOf(
                        "displayName" to doc.displayName.take(100),
                        "duelRating" to doc.duelRating.coerceIn(100, 3000),
                    ),
                    SetOptions.merge(),
                ).await()
        } catch (e: Exception) {
        }
    }

    /** Remove this uid from a reading group's members; repeat-safe. */
    suspend fun leaveReadingGroup(groupId: String, uid: String) {
        val groupRef = FirebaseFirestore.getInstance().collection("readingGroups").document(groupId)
        // Member doc failures are ignored; arrayRemove of an absent uid changes nothing, so
        // calling this again is harmless.
        try {
            groupRef.collection("members").document(uid).delete().await()
        } catch (e: Exception) {
        }
        groupRef.update(
            "memberUids",
            FieldValue.arrayRemove(uid),
        ).await()
    }

    suspend fun saveDailyTip(
        emitterUid: String,
        recipientUid: String,
        tip: PartnerDailyTipDoc,
        dek: ByteArray,
    ) {
        val fields = JSONObject()
            .put("tipText", tip.tipText)
            .put("cyclePhaseLabel", tip.cyclePhaseLabel)
            .put("sharePredictions", tip.sharePredictions)
            .put("daysToPeriod", tip.daysToPeriod)
            .put("fertileLevel", tip.fertileLevel)
            .put("pregnancyWeek", tip.pregnancyWeek)
        // Associated data binds the encrypted box to this link and recipient.
        val aad = "alvalio-tip-v1|$emitterUid|$recipientUid"
        val encrypted = PairingHelper.encryptJson(dek, fields, aad)

        // A set without merge replaces the whole doc, so each emitter and recipient pair holds
        // only the latest tip; generatedAt stays outside the encrypted box.
        FirebaseFirestore.getInstance()
            .collection("partnerLinks")
            .document(emitterUid)
            .collection("dailyTips")
            .document(recipientUid)
            .set(
                mapOf("box" to encrypted, "generatedAt" to tip.generatedAt),
            ).await()
    }

    suspend fun abandonDuel(duelId: String, myUid: String) {
        FirebaseFirestore.getInstance().collection("duels").document(duelId).update(
            mapOf(
                "status" to "ABANDONED",
                "endedBy" to myUid,
            ),
        ).await()
    }

    /**
     * Returns null for a missing doc, a doc without a tier, or any error, and callers cannot tell
     * these apart.
     */
    suspend fun getLicenseTier(code: String): Int? =
        try {
            val snap = FirebaseFirestore.getInstance().collection("licenses").document(code).get().await()
            (decodeDocument(snap, LicenseDoc::class.java) as LicenseDoc?)?.tier
        } catch (e: Exception) {
            null
        }

    suspend fun recordRoundAnswer(
        duelId: String,
        round: Int,
        isPlayer1: Boolean,
        answerMs: Long,
        correct: Int,
    ) {
        // The fields become, for example, "player1AnswerMs" and "player1Correct".
        val prefix = if (isPlayer1) "player1" else "player2"
        // The rounds doc is keyed by the round number as a string; update fails if that doc does
        // not exist.
        FirebaseFirestore.getInstance()
            .collection("duels")
            .document(duelId)
            .collection("rounds")
            .document(round.toString())
            .update(
                mapOf(
                    "${prefix}AnswerMs" to answerMs,
                    "${prefix}Correct" to correct,
                ),
            ).await()
    }

    /**
     * Resolve an invite code and link myUid into the partner link it points to
     * as partnerUid.
     * @return the partner link id, or null if the code is unknown or is not a
     * partner link invite.
     */
    suspend fun acceptPartnerLink(
        myUid: String,
        myDisplayName: String,
        code: String,
    ): String? {
        val invite = lookupInviteCode(code) ?: return null
        if (invite.type != "partnerLink") return null

        FirebaseFirestore.getInstance()
            .collection("partnerLinks")
            .document(invite.targetId)
            .update(
                mapOf(
                    "partnerUid" to myUid,
                    "partnerName" to myDisplayName,
                    "status" to "ACCEPTED",
                    "updatedAt" to System.currentTimeMillis(),
                ),
            ).await()
        return invite.targetId
    }

    suspend fun logBatonEvent(
        relayId: String,
        entry: BatonLogEntryDoc,
    ) {
        // document() with no id picks a fresh id, so each event becomes a new entry.
        val ref =
            FirebaseFirestore.getInstance()
                .collection("familyRelays")
                .document(relayId)
                .collection("batonLog")
                .document()
        ref.set(entry).await()
    }

    suspend fun logLicenseRedemption(
        uid: String,
        code: String,
        outcome: String,
        appVersion: String,
    ) {
        // Best-effort logging: failures are ignored so they never reach the caller.
        try {
            FirebaseFirestore.getInstance()
                .collection("licenseRedemptionLog")
                .add(
                    mapOf(
                        "uid" to uid,
                        "code" to code,
                        "outcome" to outcome,
                        "appVersion" to appVersion,
                        "at" to System.currentTimeMillis(),
                    ),
                ).await()
        } catch (e: Exception) {
        }
    }
}
