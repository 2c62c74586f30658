package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

// Suspending Firestore writes for cycle circles, faith leagues, family relays, testimonies, habit circles,
// church steps, accountability pairs and duels.
class FirestoreRepository {
    suspend fun updateCycleCircle(uid: String, name: String, joinCode: String): String? {
        // Unknown codes and codes of another invite type both return null; only a cycleCircle code
        // yields the target id.
        val invite = lookupInviteCode(joinCode) ?: return null
        if (invite.type != "cycleCircle") {
            return null
        }
        val circleRef = FirebaseFirestore.getInstance().a("cycleCircles").n(invite.targetId)
        // The join code is stored in its normalized form, not as typed.
        circleRef.j(mapOf("memberUids" to FieldValue.arrayUnion(uid), "memberNames" to FieldValue.arrayUnion(name), "joinCode" to normalizeJoinCode(joinCode))).await()
        return invite.targetId
    }

    suspend fun setTestimonyAnswered(testimonyId: String, answeredNote: String, answered: Boolean) {
        val testimonyRef = FirebaseFirestore.getInstance().a("testimonies").n(testimonyId)
        testimonyRef.j(mapOf("answered" to answered, "answeredNote" to answeredNote)).await()
    }

    suspend fun updateFaithLeague(uid: String, joinCode: String): String? {
        val invite = lookupInviteCode(joinCode) ?: return null
        if (invite.type != "faithLeague") {
            return null
        }
        val leagueRef = FirebaseFirestore.getInstance().a("faithLeagues").n(invite.targetId)
        leagueRef.j(mapOf("memberUids" to FieldValue.arrayUnion(uid), "joinCode" to normalizeJoinCode(joinCode))).await()
        return invite.targetId
    }

    suspend fun updateFamilyRelay(uid: String, name: String, joinCode: String): String? {
        val invite = lookupInviteCode(joinCode) ?: return null
        if (invite.type != "familyRelay") {
            return null
        }
        val relayRef = FirebaseFirestore.getInstance().a("familyRelays").n(invite.targetId)
        relayRef.j(mapOf("memberUids" to FieldValue.arrayUnion(uid), "memberNames" to FieldValue.arrayUnion(name), "joinCode" to normalizeJoinCode(joinCode))).await()
        return invite.targetId
    }

    suspend fun saveTestimonyPrayer(
        testimonyId: String,
        userId: String,
        prayed: Boolean
    ) {
        val testimonyRef = FirebaseFirestore.getInstance().a("testimonies").n(testimonyId)
        // Per-user entry lives at testimonyPraying/{userId}/posts/{testimonyId}; both references
        // go into one TestimonyPrayingWrite.
        val prayingRef = FirebaseFirestore.getInstance().a("testimonyPraying").n(userId).c("posts").n(testimonyId)
        FirebaseFirestore.getInstance().d(TestimonyPrayingWrite(prayed, prayingRef, testimonyRef)).await()
    }

    suspend fun joinHabitCircle(
        batteryPct: Int,
        uid: String,
        name: String,
        joinCode: String
    ): Any {
        // Returns either a HabitStatus value or a HabitJoined carrying the circle id, so callers
        // must check the type.
        val inviteCode = lookupInviteCode(joinCode) ?: return HabitStatus.INVALID_CODE
        if (inviteCode.type != "habitCircle") {
            return HabitStatus.INVALID_CODE
        }
        val habitCircleRef = FirebaseFirestore.getInstance().a("habitCircles").n(inviteCode.targetId)
        var isAlreadyMember = false
        // A failed read is swallowed and treated as "not a member", so the member-list update
        // below is still tried.
        try {
            val habitCircle = snapshotToObject(habitCircleRef.e().await(), HabitCircleDoc::class.java) as HabitCircleDoc?
            isAlreadyMember = habitCircle?.memberUids?.contains(uid) == true
        } catch (_: Exception) {
        }
        // Only users not yet listed are added to the circle's member list.
        if (!isAlreadyMember) {
            // Only Y70 failures are turned into a status here; any other exception propagates to
            // the caller.
            try {
                habitCircleRef.j(mapOf("memberUids" to FieldValue.arrayUnion(uid), "joinCode" to normalizeJoinCode(joinCode))).await()
            } catch (e: Y70) {
                return if (e.b == X70.PERMISSION_DENIED) HabitStatus.PERMISSION_DENIED else HabitStatus.FAILED
            }
        }
        // A failed member-document write still reports the circle as joined, because the member
        // list was already updated or already held this uid.
        try {
            habitCircleRef.c("members").n(uid).g(
                HabitMemberDoc(name, System.currentTimeMillis(), batteryPct),
                BooleanFlag2.DISABLED
            ).await()
        } catch (_: Exception) {
            return HabitJoined(inviteCode.targetId)
        }
        return HabitJoined(inviteCode.targetId)
    }

    suspend fun recordChurchSteps(
        churchId: String,
        userId: String,
        shareSteps: Boolean,
        weekKey: String,
        weekSteps: Long,
        challengeKey: String,
        challengeSteps: Long,
        sig: String?
    ) {
        val memberRef = FirebaseFirestore.getInstance().a("churches").n(churchId).c("members").n(userId)
        // A null sig is never written as null; b70.a is written in its place.
        memberRef.j(mapOf("shareSteps" to shareSteps, "weekKey" to weekKey, "weekSteps" to weekSteps, "challengeKey" to challengeKey, "challengeSteps" to challengeSteps, "stepsAt" to System.currentTimeMillis(), "sig" to (sig ?: FieldValue.delete()))).await()
    }

    suspend fun verifyAccountabilityPair(uid: String, joinCode: String): Any {
        val inviteCode = lookupInviteCode(joinCode)
        if (inviteCode == null) {
            return PairStatus.INVALID_CODE
        }
        if (inviteCode.type != "accountabilityPair") {
            return PairStatus.INVALID_CODE
        }
        // A user cannot join a pair through their own code.
        if (inviteCode.createdBy == uid) {
            return PairStatus.OWN_CODE
        }
        val pairRef = accountabilityPairs().n(inviteCode.targetId)
        var isAlreadyMember = false
        // As with habit circles, a read failure counts as "not a member" and the update is
        // attempted.
        try {
            val pair = snapshotToObject(pairRef.e().await(), AccountabilityPairDoc::class.java) as AccountabilityPairDoc?
            isAlreadyMember = pair?.memberUids?.contains(uid) == true
        } catch (_: Exception) {
        }
        // Already a member returns the pair id without writing again.
        if (isAlreadyMember) {
            return PairLinked(inviteCode.targetId)
        }
        try {
            pairRef.i(FieldValue.arrayUnion(uid), "memberUids").await()
        } catch (e: Y70) {
            // A missing pair document and a refused write both come back as NOT_ALLOWED.
            return when (e.b) {
                X70.PERMISSION_DENIED, X70.NOT_FOUND -> PairStatus.NOT_ALLOWED
                else -> PairStatus.FAILED
            }
        }
        return PairLinked(inviteCode.targetId)
    }

    suspend fun updateDuel(duelId: String, fields: LinkedHashMap<String, Any?>) {
        FirebaseFirestore.getInstance().a("duels").n(duelId).j(fields).await()
    }

    companion object {
        /**
         * Volatile, so a change made on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var initialized: Boolean = false

        @JvmField
        val defaultCallback = IndexedCallback(9)
    }
}
