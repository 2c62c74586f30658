package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

// Firestore reads and writes for reading groups, family relays, churches, partner links,
// duel queues, faith leagues and habit circles.
class FirestoreRepository {

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var initialized: Boolean = false
    }

    /** Joins the reading group behind an invite code and returns the group id;
     *  `null` when the code is unknown or does not point at a reading group. */
    suspend fun recordGroupJoin(
        userId: String,
        groupId: String,
        code: String,
    ): String? {
        val invite = lookupInviteCode(code) ?: return null
        // Codes for other invite types are rejected before anything is written.
        if (invite.type != "readingGroup") return null
        val db = FirebaseFirestore.getInstance()
        val groupRef = db.collection("readingGroups").document(invite.targetId)
        groupRef.update(mapOf("memberUids" to FieldValue.arrayUnion(userId), "joinCode" to storedJoinCode(code))).await()
        // Preserve original join date + progress if this user rejoins.
        val memberRef = groupRef.collection("members").document(userId)
        // Any read or parse failure counts as no earlier membership, so the join still goes ahead
        // with a fresh join time and empty progress.
        val existing = try {
            memberRef.get().await().parseAs(unnamed.ReadingMemberDoc::class.java)
        } catch (e: Exception) {
            null
        }
        val now = System.currentTimeMillis()
        // Merge keeps member fields not written here. The group update above has already been
        // applied even if this write fails.
        memberRef.set(
            unnamed.ReadingMemberDoc(
                displayName = groupId,
                joinedAt = existing?.joinedAt?.takeIf { it > 0 } ?: now,
                done = existing?.done.orEmpty(),
                updatedAt = now,
            ),
            SetOptions.merge(),
        ).await()
        // The returned id comes from the invite, not from the groupId argument.
        return invite.targetId
    }

    // Family relays

    /** Updates the given fields on a family relay doc. */
    suspend fun setFamilyRelay(familyId: String, data: Map<String, Any?>) {
        // A Firestore update fails when the doc does not exist and never creates it.
        FirebaseFirestore.getInstance().collection("familyRelays")
            .document(familyId).update(data).await()
    }

    /** Removes a member from a church; a failed member-doc delete is ignored. */
    suspend fun removeChurchMember(churchId: String, uid: String) {
        val ref = FirebaseFirestore.getInstance().collection("churches").document(churchId)
        // A failed delete does not stop the memberUids removal. A failure of that removal is
        // thrown to the caller.
        try { ref.collection("members").document(uid).delete().await() } catch (e: Exception) {}
        ref.i(
            FieldValue.arrayRemove(uid),
            "memberUids"
        ).await()
    }

    /** Sets the status of a partner link (`partnerLinks`) and stamps `updatedAt`. */
    suspend fun updatePartnerLinkStatus(linkId: String, status: String) {
        // The update fails if the link doc is missing. updatedAt is the device clock in epoch
        // milliseconds.
        FirebaseFirestore.getInstance().collection("partnerLinks")
            .document(linkId)
            .update(mapOf("status" to status, "updatedAt" to System.currentTimeMillis()))
            .await()
    }

    /** Remove the given uid from `duelQueue`; failures are ignored. */
    suspend fun removeFromDuelQueue(uid: String) {
        try {
            FirebaseFirestore.getInstance().collection("duelQueue").document(uid).delete().await()
        } catch (e: Exception) {
        }
    }

    // Faith leagues

    /** Merges a member's stats into `faithLeagues/{leagueId}/weeklyStats/{uid}`. */
    suspend fun setWeeklyStats(leagueId: String, uid: String, stat: WeeklyStat) {
        // Merge leaves stored fields that stat does not set untouched.
        FirebaseFirestore.getInstance().collection("faithLeagues")
            .document(leagueId).collection("weeklyStats").document(uid)
            .set(stat, SetOptions.merge()).await()
    }

    /** Deletes the member's `weeklyStats` and `missionSteps` docs, ignoring any failure,
     *  then removes the uid from `memberUids`. */
    suspend fun removeFaithLeagueMember(uid: String, leagueId: String) {
        val ref = FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId)
        // Either delete may fail without stopping the memberUids removal below. Only a failure of
        // that removal reaches the caller.
        try { ref.collection("weeklyStats").document(uid).delete().await() } catch (e: Throwable) {}
        try { ref.collection("missionSteps").document(uid).delete().await() } catch (e: Throwable) {}
        ref.i(
            FieldValue.arrayRemove(uid),
            "memberUids"
        ).await()
    }

    // Leagues (displayName/steps/workouts/joinedAt)

    /** Merges a member's display stats into `leagues/{leagueId}/members/{uid}`.
     *  When [signature] is supplied it is stored as `sig`. */
    suspend fun saveLeagueMember(
        leagueId: String,
        uid: String,
        member: LeagueMember,
        signature: String? = null,
    ) {
        val base = mapOf(
            "displayName" to member.displayName,
            "steps" to member.steps,
            "workouts" to member.workouts,
            "joinedAt" to member.joinedAt,
        )
        // Without a signature no sig key is written, so the merge leaves any stored sig unchanged.
        val data: Map<String, Any?> =
            signature?.let { base + ("sig" to it) } ?: base
        FirebaseFirestore.getInstance().collection("leagues").document(leagueId).collection("members").document(uid)
            .set(data, SetOptions.merge()).await()
    }

    // Habit circles

    /** Removes a member from a habit circle. */
    suspend fun removeHabitCircleMember(uid: String, circleId: String) {
        val ref = FirebaseFirestore.getInstance().collection("habitCircles").document(circleId)
        // Delete the member doc first (failures ignored), then drop the uid from memberUids.
        try { ref.collection("members").document(uid).delete().await() } catch (e: Throwable) {}
        ref.i(
            FieldValue.arrayRemove(uid),
            "memberUids"
        ).await()
    }

    // Mission steps

    /** Merges this uid's mission step doc into `faithLeagues/{leagueId}/missionSteps/{uid}`.
     *  When [signature] is supplied it is stored as `sig`. */
    suspend fun saveMissionSteps(
        leagueId: String,
        uid: String,
        stats: MissionStepDoc,
        signature: String? = null,
    ) {
        val base = mapOf(
            "displayName" to stats.displayName,
            "steps" to stats.steps,
            "start" to stats.start,
            "shared" to stats.shared,
        )
        // Without a signature no sig key is written, so the merge leaves any stored sig unchanged.
        val data: Map<String, Any?> =
            signature?.let { base + ("sig" to it) } ?: base
        FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId)
            .collection("missionSteps").document(uid).set(data, SetOptions.merge()).await()
    }

}
