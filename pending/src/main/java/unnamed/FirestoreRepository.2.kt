package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

object FirestoreRepository {

    @Volatile var initialized = false

    // ── 배틀 — 풀 매칭 대기열 ──

    suspend fun enterDuelQueue(entry: DuelQueueDoc) {
        // Keyed by uid, so entering again replaces the user's previous queue entry.
        FirebaseFirestore.getInstance().collection("duelQueue").document(entry.uid).set(entry).await()
    }

    // ── 교회 관리자 설정 ──

    suspend fun setChurchAdminUids(churchId: String, adminUids: ArrayList<String>) {
        FirebaseFirestore.getInstance().collection("churches").document(churchId).update("adminUids", adminUids).await()
    }

    // ── 콘텐츠 신고 ──

    suspend fun submitContentReport(report: Map<String, Any>) {
        FirebaseFirestore.getInstance().collection("contentReports")
            .add(report + ("createdAt" to FieldValue.serverTimestamp()))
            .await()
    }

    // ── 교회 요금제 ──

    suspend fun setChurchPlanCode(churchId: String, planCode: String) {
        FirebaseFirestore.getInstance().collection("churches").document(churchId).update("planCode", planCode).await()
    }

    // ── 주간 리그 — 같은 티어·주 방을 배정 (빈자리가 없으면 새 방) ──

    suspend fun findOrCreateLeague(
        memberUid: String, tier: Int, weekStart: String, cap: Int,
    ): String {
        val candidates = FirebaseFirestore.getInstance().collection("leagues")
            .whereEqualTo("tier", tier).whereEqualTo("weekStart", weekStart)
            .orderBy("createdAt", Query.Direction.DESCENDING).limit(15).get().await()
        // Only the 15 newest rooms for this tier and week are scanned. A member already in one
        // gets that room back instead of a second seat.
        for (doc in candidates.documents) {
            // Documents that cannot be mapped to LeagueDoc are skipped, not treated as full.
            val league = documentToObject(doc, LeagueDoc::class.java) as LeagueDoc? ?: continue
            if (memberUid in league.memberUids) return doc.id
            if (league.memberUids.size < cap) {
                // arrayUnion adds the uid only if it is absent, so the array never holds
                // duplicates.
                FirebaseFirestore.getInstance().collection("leagues").document(doc.id)
                    .update("memberUids", FieldValue.arrayUnion(memberUid)).await()
                return doc.id
            }
        }
        // Reached only when no scanned room has space, so a new auto-ID room is created with this
        // member as its sole occupant.
        val fresh = FirebaseFirestore.getInstance().collection("leagues").document()
        fresh.set(
            LeagueDoc(tier, weekStart, listOf(memberUid), System.currentTimeMillis()),
        ).await()
        return fresh.id
    }

    // ── 신앙 리그 — 미션 설정 ──

    suspend fun updateFaithLeagueMission(
        leagueId: String, name: String, km: Int, why: String, from: String,
    ) {
        FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId).update(
            mapOf(
                "missionName" to name,
                "missionKm" to km,
                "missionWhy" to why,
                "missionStart" to from,
            )
        ).await()
    }

    // ── 작심 인증 ──

    /** 새 날 첫 인증이면 true. */
    suspend fun recordHabitCheckin(circleId: String, checkin: CheckIn): Boolean {
        // The ID "<date>_<uid>" limits each member to one check-in document per day.
        val doc = FirebaseFirestore.getInstance().collection("habitCircles").document(circleId)
            .collection("checkins").document("${checkin.date}_${checkin.uid}")
        // 이미 존재하는 인증은 다시 쓰지 않는다(최초 1회만 반영).
        val already = try {
            doc.get().await().exists()
        } catch (_: Exception) {
            // A failed read counts as "not yet checked in", so the write still happens and
            // replaces any existing document.
            false
        }
        if (already) return false
        doc.set(checkin).await()
        return true
    }

    suspend fun setHabitProgress(circleId: String, uid: String, progress: MemberProgress) {
        FirebaseFirestore.getInstance().collection("habitCircles").document(circleId)
            .collection("progress").document(uid)
            .set(progress).await()
    }

    // ── 계정 삭제 요청 ──

    suspend fun hasDeletionRequest(uid: String): Boolean = try {
        FirebaseFirestore.getInstance().collection("deletionRequests").document(uid).get().await().exists()
    } catch (_: Exception) {
        false
    }

    // ── 돌봄 레코드 ──

    suspend fun updateCareRecord(
        churchId: String, uid: String, optIn: Boolean, name: String,
        lastActive: String, exists: Boolean,
    ) {
        val doc = churchDoc(churchId).collection("care").document(uid)
        // Names longer than 160 characters are cut off.
        val patch = mapOf("optIn" to optIn, "name" to name.take(160), "lastActive" to lastActive)
        // Firestore update fails on a missing document, so the caller's exists flag chooses
        // between update and a full set.
        if (exists) doc.update(patch).await()
        else doc.set(patch).await()
    }

    /**
     * 본인이 교회 플랜 라이선스를 보유했는가.
     * `users/{uid}.planLicenseCode` → 라이선스의 `planId`가 `church`로 시작·미철회·`redeemedByUids` 첫 항목이 본인이어야 한다.
     */
    suspend fun isChurchLicenseHolder(uid: String): Boolean = try {
        val profile = FirebaseFirestore.getInstance().collection("users").document(uid).get().await()
        val code = profile.getString("planLicenseCode") ?: ""
        // A blank code returns false without looking up a license.
        !code.isBlank() && getLicense(code)?.let {
            // Only the first redeemer counts as holder. Later entries in redeemedByUids do not.
            !it.revoked && it.planId.startsWith("church") && it.redeemedByUids.firstOrNull() == uid
        } == true
    } catch (_: Exception) { false }

    // ── 교회 멤버 ──

    /** 멤버의 경로 값을 0..7 범위로 저장. */
    suspend fun setMemberPath(churchId: String, uid: String, path: Int) {
        // For example, 9 is stored as 7 and -1 as 0.
        churchDoc(churchId).collection("members").document(uid).update("path", path.coerceIn(0, 7)).await()
    }

    /** 초대코드로 교회에 가입 — 멤버로 합류하고 소속 교회 ID를 반환(실패 시 null). */
    suspend fun joinChurchByCode(uid: String, displayName: String, code: String): String? {
        val target = lookupInviteCode(code) ?: return null
        if (target.type != "church") return null
        val churchRef = FirebaseFirestore.getInstance().collection("churches").document(target.targetId)
        churchRef.update(
            mapOf(
                "memberUids" to FieldValue.arrayUnion(uid),
                // 합류에 쓴 가입 코드도 교회 문서에 남긴다.
                "joinCode" to joinCodeOf(code),
            )
        ).await()
        // The merge keeps other member fields, but joinedAt is reset on every join.
        churchRef.collection("members").document(uid).set(
            mapOf("displayName" to displayName, "joinedAt" to System.currentTimeMillis()),
            SetOptions.merge()
        ).await()
        return target.targetId
    }

    /** 멤버의 설교 ID와 설교 일수(0..31)를 저장. */
    suspend fun setMemberSermonDays(churchId: String, uid: String, sermonId: String, days: Int) {
        churchDoc(churchId).collection("members").document(uid).update(
            mapOf("sermonId" to sermonId, "sermonDays" to days.coerceIn(0, 31))
        ).await()
    }

}
