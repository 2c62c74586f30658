/*
 * Wraps the shared FirebaseFirestore instance in suspending reads and writes for churches, reading
 * groups, habit and cycle circles, family relays, leagues, duels, testimonies, partner links and
 * accountability pairs, and each call awaits its Firestore task. Errors reach the caller as
 * exceptions unless a method catches them and returns null, false or a status value instead.
 * Creation methods write the group document and then register its code through createInviteCode.
 * Join methods go the other way: lookupInviteCode resolves the code, the code's type is checked,
 * and the uid is added to the target's memberUids with arrayUnion. Partner messages, tips and
 * shares are sealed by PairingHelper under a key the caller passes, with associated data built
 * from the pair and document ids. The companion holds the one-time settings flag and the helpers
 * that map snapshots to objects, turning mapping errors into null.
 */
package unnamed

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.PersistentCacheSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject

// The repository under another name its callers give it, and document classes under the names this file gives them.
typealias AppRepository = FirestoreRepository
typealias PairMessage = PartnerMessageDoc
typealias WeeklyStat = FaithLeagueWeeklyStatDoc
/**
 * ValueListenerSetup passes its type parameter straight through to ProducerCallback, so both names
 * stand for the same type for any T.
 */
typealias ValueListenerSetup<T> = ProducerCallback<T>

/**
 * Holds no data of its own: the firestore and db getters, and every method that writes directly,
 * call FirebaseFirestore.getInstance(). Any number of repository objects therefore work on one
 * database and one set of settings.
 */
class FirestoreRepository {

    // Double-checked locking on the companion's volatile flag. The first construction in a process
    // applies a persistent local cache, and later constructions read the flag as true and never
    // take the lock.
    init {
        // Firestore settings can only be applied once per process.
        if (!initialized) {
            synchronized(Companion) {
                if (!initialized) {
                    // Any exception while applying the settings is swallowed and the flag is still
                    // set below. The attempt therefore happens at most once per process, even when
                    // it fails and the default settings stay in place.
                    try {
                        val firestore = FirebaseFirestore.getInstance()
                        val builder = FirebaseFirestoreSettings.Builder()
                        builder.setLocalCacheSettings(PersistentCacheSettings.newBuilder().build())
                        firestore.firestoreSettings = builder.build()
                    } catch (_: Exception) {
                    }
                    initialized = true
                }
            }
        }
    }

    // Looked up again on each access rather than stored. It returns the same default instance that
    // init configured.
    val firestore: FirebaseFirestore
        get() = FirebaseFirestore.getInstance()

    // Emits the document mapped to clazz on every snapshot. A missing document, or one that fails
    // mapping in toObjectOrNull, is emitted as null. A listener error is dropped without closing
    // the flow, so collectors keep waiting for later snapshots.
    fun <T> observeDocument(collection: String, documentId: String, clazz: Class<T>): Flow<T?> = callbackFlow {
        val registration = firestore.collection(collection).document(documentId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) return@addSnapshotListener
                // trySend does not suspend. If the collector is slower than the snapshots, a send
                // can fail and that snapshot is not delivered, instead of blocking the Firestore
                // callback thread.
                trySend(snapshot?.let { toObjectOrNull(it, clazz) })
            }
        // awaitClose keeps the callbackFlow open until the collector cancels, and then removes the
        // listener. Without it the producer block would finish at once and the registration would
        // never be released.
        awaitClose { registration.remove() }
    }

    // Reads the sealed box field and opens it with associated data made of the tip prefix, pairId
    // and this document's id. That matches what saveDailyTip writes when pairId is the emitter
    // uid, because the tip document's id is the recipient uid. A null from decryptPayload makes
    // the whole result null.
    private fun decodeTip(pairId: String, doc: DocumentSnapshot, key: ByteArray): PairTip? {
        val json = PairingHelper.decryptPayload(doc.getString("box"), "alvalio-tip-v1|" + pairId + "|" + doc.id, key)
            ?: return null
        // generatedAt comes from the readable field, not the sealed JSON, and defaults to 0 when
        // absent. Inside the JSON, a missing daysToPeriod becomes -1 and the other missing values
        // take optString, optBoolean and optInt defaults.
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

    // The companion's helpers and churchDoc all go through this method, so every church
    // subcollection path starts at churches/{churchId}.
    fun churchDocument(churchId: String): DocumentReference =
        FirebaseFirestore.getInstance().collection("churches").document(churchId)

    /** Accepts either an invite link or a bare code and returns the upper-cased code. */
    fun normalizeInviteCode(input: String): String =
        (JoinLinkParser.parseJoinLink(input)?.code ?: input.trim()).trim().uppercase(Locale.ROOT)

    // Firestore completes a delete of a document that does not exist without error, so a repeated
    // call does not throw for that reason.
    suspend fun deleteReadingGroupNote(groupId: String, noteId: String) {
        firestore.collection("readingGroups").document(groupId)
            .collection("notes").document(noteId).delete().await()
    }

    // update, unlike set, fails when the league document does not exist. It changes only weekStart
    // and mvpUid and leaves every other field as it was.
    suspend fun setLeagueMvp(leagueId: String, weekStart: String, mvpUid: String) {
        firestore.collection("faithLeagues").document(leagueId)
            .update(mapOf("weekStart" to weekStart, "mvpUid" to mvpUid)).await()
    }

    // Removes only the sermon document under the church's sermons subcollection. The church
    // document is not changed.
    suspend fun deleteSermon(churchId: String, sermonId: String) {
        firestore.collection("churches").document(churchId)
            .collection("sermons").document(sermonId).delete().await()
    }

    // set without merge replaces the whole member document, so any field not present in member is
    // dropped.
    suspend fun setReadingGroupMember(groupId: String, uid: String, member: ReadingMemberDoc) {
        firestore.collection("readingGroups").document(groupId)
            .collection("members").document(uid).set(member).await()
    }

    /** Deletes a testimony in a batch, falling back to a plain delete if the batch fails. */
    suspend fun deleteTestimony(testimonyId: String) {
        // Both paths delete the same single reference. If the fallback delete also fails, its
        // exception reaches the caller.
        val ref = firestore.collection("testimonies").document(testimonyId)
        try {
            firestore.runBatch { batch -> batch.delete(ref) }.await()
        } catch (_: Exception) {
            ref.delete().await()
        }
    }

    suspend fun saveSermon(churchId: String, sermonId: String, sermon: SermonDoc) {
        val sermons = firestore.collection("churches").document(churchId).collection("sermons")
        if (sermonId.isNullOrBlank()) sermons.add(sermon).await()
        else sermons.document(sermonId).set(sermon).await()
    }

    // The batch commits the comment delete and the commentCount decrement together or not at all.
    // When countsTowardTotal is false, the counter is left untouched.
    suspend fun deleteTestimonyComment(testimonyId: String, commentId: String, countsTowardTotal: Boolean) {
        val testimonyRef = firestore.collection("testimonies").document(testimonyId)
        val commentRef = testimonyRef.collection("comments").document(commentId)
        firestore.runBatch { batch ->
            batch.delete(commentRef)
            if (countsTowardTotal) batch.update(testimonyRef, "commentCount", FieldValue.increment(-1))
        }.await()
    }

    // The document id is date, sender and recipient joined by underscores. A second cheer between
    // the same two users on the same date therefore overwrites the first instead of adding a new
    // document.
    suspend fun sendCheer(circleId: String, cheer: Cheer) {
        firestore.collection("habitCircles").document(circleId).collection("cheers")
            .document("${cheer.date}_${cheer.fromUid}_${cheer.toUid}").set(cheer).await()
    }

    /** Returns false when the write is rejected with PERMISSION_DENIED; other errors are rethrown. */
    suspend fun sendPairMessage(pairId: String, message: PairMessage, key: ByteArray): Boolean {
        val fromUid = message.fromUid
        val kind = message.kind
        // The tag is the hmacSha256 value for the pair key and the kind, hex-encoded and cut to 12
        // characters. The same kind under the same key always gives the same tag, and the kind
        // itself does not appear in the id.
        val tag = BackupCrypto.toHexString(BackupCrypto.hmacSha256(key, "tag|" + kind)).take(12)
        val createdAt = message.createdAt
        // Dividing createdAt by 3,600,000 gives the hour number. For example, createdAt 7,200,500
        // ms gives 2. Two messages of the same kind from the same sender in one clock hour
        // therefore share an id, and the later set overwrites the earlier one.
        val messageId = fromUid + "_" + tag + "_" + createdAt / 3600000L
        val ref = pairsCollection().document(pairId).collection("messages").document(messageId)
        // Only kind and text are sealed. The associated data names the pair and this message id,
        // so decodeMessage must be given the same pairId to open the message.
        val box = PairingHelper.encryptPayload(
            key,
            JSONObject().put("kind", message.kind).put("text", message.text),
            "alvalio-msg-v1|" + pairId + "|" + messageId,
        )
        return try {
            // set without merge writes exactly these three fields. fromUid and createdAt stay
            // readable so that fetchMessages can filter and order on createdAt.
            ref.set(
                mapOf(
                    "fromUid" to message.fromUid,
                    "box" to box,
                    "createdAt" to message.createdAt,
                )
            ).await()
            true
        } catch (e: FirebaseFirestoreException) {
            if (e.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) throw e
            false
        }
    }

    suspend fun deleteBuddy(churchId: String, uid: String) {
        churchDocument(churchId).collection("buddies").document(uid).delete().await()
    }

    // update fails if the church document is missing. The center field is replaced as a nested map
    // holding only lat and lon.
    suspend fun setChurchCenter(churchId: String, center: ChurchCenter) {
        churchDocument(churchId).update("center", mapOf("lat" to center.lat, "lon" to center.lon)).await()
    }

    // --- Habit circles ---

    /**
     * Rotates the circle's invite code, then removes [memberUid] from the circle unless it is
     * blank or the caller's own [uid].
     */
    suspend fun removeHabitCircleMember(uid: String, circleId: String, memberUid: String) {
        val ref = firestore.collection("habitCircles").document(circleId)
        // The new code is written to the circle first. refreshHabitCircle then reads it back and
        // registers it in inviteCodes. This happens even when no member is removed.
        ref.update("inviteCode", AppConstants.appendRandomCode("HABIT")).await()
        if (!memberUid.isBlank() && memberUid != uid) {
            // A failed member-doc delete is swallowed, so the uid is still dropped from
            // memberUids. A failure of the arrayRemove itself propagates and skips the refresh.
            try {
                ref.collection("members").document(memberUid).delete().await()
            } catch (_: Throwable) {
            }
            ref.update("memberUids", FieldValue.arrayRemove(memberUid)).await()
        }
        // Runs on every path that gets this far, because the code was rotated before the member
        // check.
        refreshHabitCircle(uid, circleId)
    }

    // A null challenge removes the field with FieldValue.delete(). Otherwise the whole nested map
    // is replaced, so any sub-field not listed in the map is lost.
    suspend fun setChurchChallenge(churchId: String, challenge: ChurchChallenge?) {
        val ref = firestore.collection("churches").document(churchId)
        if (challenge == null) {
            ref.update("challenge", FieldValue.delete()).await()
        } else {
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

    // ── 배틀 — 풀 매칭 대기열 ──

    suspend fun enterDuelQueue(entry: DuelQueueDoc) {
        // The queue entry is keyed by uid. Entering again replaces the earlier entry, so a user
        // never appears twice in the queue.
        FirebaseFirestore.getInstance().collection("duelQueue").document(entry.uid).set(entry).await()
    }

    // ── 교회 관리자 설정 ──

    suspend fun setChurchAdminUids(churchId: String, adminUids: ArrayList<String>) {
        // update replaces the whole adminUids array with the list given. It is not merged with the
        // admins already stored.
        FirebaseFirestore.getInstance().collection("churches").document(churchId).update("adminUids", adminUids).await()
    }

    // ── 콘텐츠 신고 ──

    suspend fun submitContentReport(report: Map<String, Any?>) {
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
        // Fetches at most 15 leagues with this tier and week, newest createdAt first.
        val candidates = FirebaseFirestore.getInstance().collection("leagues")
            .whereEqualTo("tier", tier).whereEqualTo("weekStart", weekStart)
            .orderBy("createdAt", Query.Direction.DESCENDING).limit(15).get().await()
        // Candidates are checked in query order. A league already listing memberUid is returned
        // unchanged. Otherwise the first league with fewer than cap members gets the uid. For
        // example, with cap 30, a league holding 29 uids is joined and one holding 30 is skipped.
        for (doc in candidates.documents) {
            // A candidate that fails to map is skipped rather than ending the search.
            val league = documentToObject(doc, LeagueDoc::class.java) as LeagueDoc? ?: continue
            if (memberUid in league.memberUids) return doc.id
            if (league.memberUids.size < cap) {
                FirebaseFirestore.getInstance().collection("leagues").document(doc.id)
                    .update("memberUids", FieldValue.arrayUnion(memberUid)).await()
                return doc.id
            }
        }
        // No candidate matched, so a new league with an auto id is created. It holds only this
        // member and is stamped with the device clock.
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
        // The mission fields are written together in one update, and the from argument is stored
        // as missionStart. The update fails if the league document is missing.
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
    suspend fun recordHabitCheckin(circleId: String, checkin: HabitCheckinDoc): Boolean {
        // The date_uid document id allows at most one check-in per user per date within a circle.
        val doc = FirebaseFirestore.getInstance().collection("habitCircles").document(circleId)
            .collection("checkins").document("${checkin.date}_${checkin.uid}")
        // 이미 존재하는 인증은 다시 쓰지 않는다(최초 1회만 반영).
        val already = try {
            // A failed read is counted as not present, so the set below still goes ahead and
            // writes the check-in.
            doc.get().await().exists()
        } catch (_: Exception) {
            false
        }
        if (already) return false
        doc.set(checkin).await()
        return true
    }

    // set without merge replaces this member's whole progress document.
    suspend fun setHabitProgress(circleId: String, uid: String, progress: HabitProgressDoc) {
        FirebaseFirestore.getInstance().collection("habitCircles").document(circleId)
            .collection("progress").document(uid)
            .set(progress).await()
    }

    // ── 계정 삭제 요청 ──

    suspend fun hasDeletionRequest(uid: String): Boolean = try {
        // Any read failure reports false, the same as when no request exists.
        FirebaseFirestore.getInstance().collection("deletionRequests").document(uid).get().await().exists()
    } catch (_: Exception) {
        false
    }

    // ── 돌봄 레코드 ──

    suspend fun updateCareRecord(
        churchId: String, uid: String, optIn: Boolean, name: String,
        lastActive: String, exists: Boolean,
    ) {
        // The caller's exists flag chooses the write. update fails on a missing document, while
        // set replaces the whole document. name is cut to 160 characters.
        val doc = churchDoc(churchId).collection("care").document(uid)
        val patch = mapOf("optIn" to optIn, "name" to name.take(160), "lastActive" to lastActive)
        if (exists) doc.update(patch).await()
        else doc.set(patch).await()
    }

    /**
     * 본인이 교회 플랜 라이선스를 보유했는가.
     * `users/{uid}.planLicenseCode` → 라이선스의 `planId`가 `church`로 시작·미철회·`redeemedByUids` 첫 항목이 본인이어야 한다.
     */
    suspend fun isChurchLicenseHolder(uid: String): Boolean = try {
        // Reads the user's planLicenseCode, then looks the license up with getLicense.
        val profile = FirebaseFirestore.getInstance().collection("users").document(uid).get().await()
        val code = profile.getString("planLicenseCode") ?: ""
        // A blank or missing code returns false before getLicense is called. A null license also
        // gives false, because the let result is compared with true.
        !code.isBlank() && getLicense(code)?.let {
            !it.revoked && it.planId.startsWith("church") && it.redeemedByUids.firstOrNull() == uid
        } == true
    } catch (_: Exception) { false }

    // ── 교회 멤버 ──

    /** 멤버의 경로 값을 0..7 범위로 저장. */
    suspend fun setMemberPath(churchId: String, uid: String, path: Int) {
        // Out-of-range values are clamped rather than rejected. For example, 9 is stored as 7 and
        // -2 as 0.
        churchDoc(churchId).collection("members").document(uid).update("path", path.coerceIn(0, 7)).await()
    }

    /** 초대코드로 교회에 가입 — 멤버로 합류하고 소속 교회 ID를 반환(실패 시 null). */
    suspend fun joinChurchByCode(uid: String, displayName: String, code: String): String? {
        // Returns null when the code is unknown or is not a church code.
        val target = lookupInviteCode(code) ?: return null
        if (target.type != "church") return null
        val churchRef = FirebaseFirestore.getInstance().collection("churches").document(target.targetId)
        // The uid goes into memberUids before the member document is written. If the second write
        // fails, the uid stays listed without a member document and the exception propagates.
        churchRef.update(
            mapOf(
                "memberUids" to FieldValue.arrayUnion(uid),
                // 합류에 쓴 가입 코드도 교회 문서에 남긴다.
                "joinCode" to joinCodeOf(code),
            )
        ).await()
        // merge keeps any fields already on a returning member's document and overwrites only
        // displayName and joinedAt.
        churchRef.collection("members").document(uid).set(
            mapOf("displayName" to displayName, "joinedAt" to System.currentTimeMillis()),
            SetOptions.merge()
        ).await()
        return target.targetId
    }

    /** 멤버의 설교 ID와 설교 일수(0..31)를 저장. */
    suspend fun setMemberSermonDays(churchId: String, uid: String, sermonId: String, days: Int) {
        // The day count is clamped. For example, 45 is stored as 31 and -3 as 0.
        churchDoc(churchId).collection("members").document(uid).update(
            mapOf("sermonId" to sermonId, "sermonDays" to days.coerceIn(0, 31))
        ).await()
    }

    // Suspending Firestore writes for cycle circles, faith leagues, family relays, testimonies, habit circles,
    // church steps, accountability pairs and duels.
    suspend fun updateCycleCircle(uid: String, name: String, joinCode: String): String? {
        // Returns null for unknown codes and for codes of any other type.
        val invite = lookupInviteCode(joinCode) ?: return null
        if (invite.type != "cycleCircle") {
            return null
        }
        val circleRef = FirebaseFirestore.getInstance().collection("cycleCircles").document(invite.targetId)
        // arrayUnion skips values already present. A repeated join changes nothing, and two
        // members with equal names leave a single name entry.
        circleRef.update(mapOf("memberUids" to FieldValue.arrayUnion(uid), "memberNames" to FieldValue.arrayUnion(name), "joinCode" to normalizeJoinCode(joinCode))).await()
        return invite.targetId
    }

    suspend fun setTestimonyAnswered(testimonyId: String, answeredNote: String, answered: Boolean) {
        val testimonyRef = FirebaseFirestore.getInstance().collection("testimonies").document(testimonyId)
        // answered and answeredNote are written in one update, which fails if the testimony
        // document is missing.
        testimonyRef.update(mapOf("answered" to answered, "answeredNote" to answeredNote)).await()
    }

    suspend fun updateFaithLeague(uid: String, joinCode: String): String? {
        // Same pattern as updateCycleCircle: resolve the code, check the type, add the uid and
        // store the normalized code. No name list is written.
        val invite = lookupInviteCode(joinCode) ?: return null
        if (invite.type != "faithLeague") {
            return null
        }
        val leagueRef = FirebaseFirestore.getInstance().collection("faithLeagues").document(invite.targetId)
        leagueRef.update(mapOf("memberUids" to FieldValue.arrayUnion(uid), "joinCode" to normalizeJoinCode(joinCode))).await()
        return invite.targetId
    }

    suspend fun updateFamilyRelay(uid: String, name: String, joinCode: String): String? {
        // Same pattern as updateCycleCircle, adding both the uid and the name to the relay's
        // arrays.
        val invite = lookupInviteCode(joinCode) ?: return null
        if (invite.type != "familyRelay") {
            return null
        }
        val relayRef = FirebaseFirestore.getInstance().collection("familyRelays").document(invite.targetId)
        relayRef.update(mapOf("memberUids" to FieldValue.arrayUnion(uid), "memberNames" to FieldValue.arrayUnion(name), "joinCode" to normalizeJoinCode(joinCode))).await()
        return invite.targetId
    }

    suspend fun saveTestimonyPrayer(
        testimonyId: String,
        userId: String,
        prayed: Boolean
    ) {
        val testimonyRef = FirebaseFirestore.getInstance().collection("testimonies").document(testimonyId)
        // The per-user entry lives under testimonyPraying/{userId}/posts/{testimonyId}, one
        // document per user and testimony.
        val prayingRef = FirebaseFirestore.getInstance().collection("testimonyPraying").document(userId).collection("posts").document(testimonyId)
        // Both references go into a single batch, so whatever TestimonyPrayingWrite writes to them
        // commits together or not at all.
        FirebaseFirestore.getInstance().runBatch(TestimonyPrayingWrite(prayed, prayingRef, testimonyRef)).await()
    }

    suspend fun joinHabitCircle(
        batteryPct: Int,
        uid: String,
        name: String,
        joinCode: String
    ): Any {
        // The result is either a HabitStatus on failure or HabitJoined carrying the circle id,
        // which is why the return type is Any.
        val inviteCode = lookupInviteCode(joinCode) ?: return HabitStatus.INVALID_CODE
        if (inviteCode.type != "habitCircle") {
            return HabitStatus.INVALID_CODE
        }
        val habitCircleRef = FirebaseFirestore.getInstance().collection("habitCircles").document(inviteCode.targetId)
        var isAlreadyMember = false
        // A failed read leaves isAlreadyMember false, so the arrayUnion is tried anyway.
        // arrayUnion adds nothing for a uid already listed.
        try {
            val habitCircle = snapshotToObject(habitCircleRef.get().await(), HabitCircleDoc::class.java) as HabitCircleDoc?
            isAlreadyMember = habitCircle?.memberUids?.contains(uid) == true
        } catch (_: Exception) {
        }
        // Only users not yet listed are added to the circle's member list.
        if (!isAlreadyMember) {
            // Only FirebaseFirestoreException failures are turned into a status here; any other exception propagates to
            // the caller.
            try {
                habitCircleRef.update(mapOf("memberUids" to FieldValue.arrayUnion(uid), "joinCode" to normalizeJoinCode(joinCode))).await()
            } catch (e: FirebaseFirestoreException) {
                return if (e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) HabitStatus.PERMISSION_DENIED else HabitStatus.FAILED
            }
        }
        // The member document is written on a best-effort basis. Success and failure both return
        // HabitJoined, and the uid stays in memberUids either way.
        try {
            habitCircleRef.collection("members").document(uid).set(
                HabitMemberDoc(name, System.currentTimeMillis(), batteryPct),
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
        val memberRef = FirebaseFirestore.getInstance().collection("churches").document(churchId).collection("members").document(userId)
        // A null sig removes any stored sig field instead of writing null. stepsAt uses the device
        // clock in milliseconds.
        memberRef.update(mapOf("shareSteps" to shareSteps, "weekKey" to weekKey, "weekSteps" to weekSteps, "challengeKey" to challengeKey, "challengeSteps" to challengeSteps, "stepsAt" to System.currentTimeMillis(), "sig" to (sig ?: FieldValue.delete()))).await()
    }

    suspend fun verifyAccountabilityPair(uid: String, joinCode: String): Any {
        // Returns a PairStatus on failure or PairLinked with the pair id, hence the Any return
        // type.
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
        // The invite's targetId names a document in the accountabilityPairs collection.
        val pairRef = pairsCollection().document(inviteCode.targetId)
        var isAlreadyMember = false
        try {
            val pair = snapshotToObject(pairRef.get().await(), AccountabilityPairDoc::class.java) as AccountabilityPairDoc?
            isAlreadyMember = pair?.memberUids?.contains(uid) == true
        } catch (_: Exception) {
        }
        // A user already listed is reported as linked, and no write is made.
        if (isAlreadyMember) {
            return PairLinked(inviteCode.targetId)
        }
        try {
            // PERMISSION_DENIED and NOT_FOUND both map to NOT_ALLOWED, and other Firestore codes
            // map to FAILED. Exceptions that are not FirebaseFirestoreException propagate.
            pairRef.update("memberUids", FieldValue.arrayUnion(uid)).await()
        } catch (e: FirebaseFirestoreException) {
            return when (e.code) {
                FirebaseFirestoreException.Code.PERMISSION_DENIED, FirebaseFirestoreException.Code.NOT_FOUND -> PairStatus.NOT_ALLOWED
                else -> PairStatus.FAILED
            }
        }
        return PairLinked(inviteCode.targetId)
    }

    suspend fun updateDuel(duelId: String, fields: LinkedHashMap<String, Any?>) {
        // update applies only the given keys, which Firestore reads as field paths. It fails when
        // the duel document is missing.
        FirebaseFirestore.getInstance().collection("duels").document(duelId).update(fields).await()
    }

    // Firestore reads and writes for reading groups, family relays, churches, partner links,
    // duel queues, faith leagues and habit circles.
    /** Joins the reading group behind an invite code and returns the group id;
     *  `null` when the code is unknown or does not point at a reading group. */
    suspend fun recordGroupJoin(
        userId: String,
        groupId: String,
        code: String,
    ): String? {
        // Returns null for an unknown code or a code of another type.
        val invite = lookupInviteCode(code) ?: return null
        if (invite.type != "readingGroup") return null
        val db = FirebaseFirestore.getInstance()
        val groupRef = db.collection("readingGroups").document(invite.targetId)
        // The uid is added and the normalized code stored before the member document is read, so
        // the group lists the user even if the steps below fail.
        groupRef.update(mapOf("memberUids" to FieldValue.arrayUnion(userId), "joinCode" to storedJoinCode(code))).await()
        // Preserve original join date + progress if this user rejoins.
        val memberRef = groupRef.collection("members").document(userId)
        // A failed read is treated as no earlier membership.
        val existing = try {
            memberRef.get().await().parseAs(unnamed.ReadingMemberDoc::class.java)
        } catch (e: Exception) {
            null
        }
        // joinedAt keeps an earlier positive value, and otherwise takes now. For example, a stored
        // 0 becomes now. done keeps the earlier list or becomes empty, and merge leaves any other
        // stored fields alone.
        val now = System.currentTimeMillis()
        memberRef.set(
            unnamed.ReadingMemberDoc(
                displayName = groupId,
                joinedAt = existing?.joinedAt?.takeIf { it > 0 } ?: now,
                done = existing?.done.orEmpty(),
                updatedAt = now,
            ),
            SetOptions.merge(),
        ).await()
        return invite.targetId
    }

    // Family relays

    /** Updates the given fields on a family relay doc. */
    suspend fun setFamilyRelay(familyId: String, data: Map<String, Any?>) {
        // update fails on a missing relay and writes only the keys in data. A null value stores
        // null rather than removing the field.
        FirebaseFirestore.getInstance().collection("familyRelays")
            .document(familyId).update(data).await()
    }

    /** Removes a member from a church; a failed member-doc delete is ignored. */
    suspend fun removeChurchMember(churchId: String, uid: String) {
        val ref = FirebaseFirestore.getInstance().collection("churches").document(churchId)
        try { ref.collection("members").document(uid).delete().await() } catch (e: Exception) {}
        // arrayRemove of a uid that is not present leaves the array unchanged. The update itself
        // fails if the church document is missing.
        ref.update(
            "memberUids",
            FieldValue.arrayRemove(uid)
        ).await()
    }

    /** Sets the status of a partner link (`partnerLinks`) and stamps `updatedAt`. */
    suspend fun updatePartnerLinkStatus(linkId: String, status: String) {
        // updatedAt is the device clock in milliseconds, written in the same update as status.
        FirebaseFirestore.getInstance().collection("partnerLinks")
            .document(linkId)
            .update(mapOf("status" to status, "updatedAt" to System.currentTimeMillis()))
            .await()
    }

    /** Remove the given uid from `duelQueue`; failures are ignored. */
    suspend fun removeFromDuelQueue(uid: String) {
        try {
            // The catch covers every Exception, so the caller cannot tell a removed entry from a
            // failed delete.
            FirebaseFirestore.getInstance().collection("duelQueue").document(uid).delete().await()
        } catch (e: Exception) {
        }
    }

    // Faith leagues

    /** Merges a member's stats into `faithLeagues/{leagueId}/weeklyStats/{uid}`. */
    suspend fun setWeeklyStats(leagueId: String, uid: String, stat: WeeklyStat) {
        // merge leaves any stored fields that stat does not carry untouched.
        FirebaseFirestore.getInstance().collection("faithLeagues")
            .document(leagueId).collection("weeklyStats").document(uid)
            .set(stat, SetOptions.merge()).await()
    }

    /** Deletes the member's `weeklyStats` and `missionSteps` docs, ignoring any failure,
     *  then removes the uid from `memberUids`. */
    suspend fun removeFaithLeagueMember(uid: String, leagueId: String) {
        val ref = FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId)
        try { ref.collection("weeklyStats").document(uid).delete().await() } catch (e: Throwable) {}
        try { ref.collection("missionSteps").document(uid).delete().await() } catch (e: Throwable) {}
        // Only this final update can throw. The two deletes above are best effort.
        ref.update(
            "memberUids",
            FieldValue.arrayRemove(uid)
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
        // Only these four fields are written, whatever else LeagueMember holds.
        val base = mapOf(
            "displayName" to member.displayName,
            "steps" to member.steps,
            "workouts" to member.workouts,
            "joinedAt" to member.joinedAt,
        )
        // sig is added only when signature is not null. Under merge, a null signature leaves any
        // stored sig in place.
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
        // Runs even when the delete above failed, so the uid always leaves memberUids once this
        // update succeeds.
        ref.update(
            "memberUids",
            FieldValue.arrayRemove(uid)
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
        // Only these four fields are written, whatever else MissionStepDoc holds.
        val base = mapOf(
            "displayName" to stats.displayName,
            "steps" to stats.steps,
            "start" to stats.start,
            "shared" to stats.shared,
        )
        // sig is added only when signature is not null. Under merge, a null signature leaves any
        // stored sig in place.
        val data: Map<String, Any?> =
            signature?.let { base + ("sig" to it) } ?: base
        FirebaseFirestore.getInstance().collection("faithLeagues").document(leagueId)
            .collection("missionSteps").document(uid).set(data, SetOptions.merge()).await()
    }

    /**
     * Remove a single member from a connection doc. The member's share doc is
     * deleted first, ignoring errors. If the doc is missing or access is denied,
     * nothing more happens. If other members remain, only this uid is removed
     * from memberUids; otherwise the messages and then the doc itself are deleted.
     */
    suspend fun removeMemberData(memberUid: String, ownerUid: String) {
        // ownerUid selects the pair document in the accountabilityPairs collection.
        val connectionRef = pairsCollection().document(ownerUid)
        try {
            // The member's own share doc
            connectionRef.collection("shares").document(memberUid).delete().await()
        } catch (e: Throwable) {
        }
        val doc = try {
            val snap = connectionRef.get().await()
            // decodeDocument returns null both for a missing document and for one that fails
            // mapping, and either case ends the method.
            decodeDocument(snap, PairDoc::class.java) as PairDoc? ?: return
        } catch (e: FirebaseFirestoreException) {
            // PERMISSION_DENIED ends the method quietly. Any other Firestore error propagates.
            if (e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) return
            throw e
        }
        // For example, memberUids [a, b] with memberUid a leaves [b], so only a is removed. With
        // [a] alone the list becomes empty and the whole pair is removed.
        val remaining = doc.memberUids.filter { it != memberUid }
        if (remaining.isEmpty()) {
            // Last to leave: wipe the messages subcollection then the doc.
            try {
                // Deleting a Firestore document does not delete its subcollections, so messages
                // are removed one by one first. A failure stops that loop at that message, but the
                // pair document is still deleted.
                val result = connectionRef.collection("messages").get().await()
                for (msgDoc in result.documents) {
                    msgDoc.reference.delete().await()
                }
            } catch (e: Throwable) {
            }
            connectionRef.delete().await()
        } else {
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
        // merge keeps any other fields on the users document, such as planLicenseCode, which
        // isChurchLicenseHolder reads.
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
            // The public copy is clipped: the name is cut to 100 characters and the rating clamped
            // to 100..3000. For example, a rating of 3500 is stored as 3000.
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
        try {
            groupRef.collection("members").document(uid).delete().await()
        } catch (e: Exception) {
        }
        // update fails if the group document is missing, even when the member delete above
        // succeeded.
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
        // Every tip field except generatedAt goes into the sealed JSON, and only generatedAt stays
        // readable.
        val fields = JSONObject()
            .put("tipText", tip.tipText)
            .put("cyclePhaseLabel", tip.cyclePhaseLabel)
            .put("sharePredictions", tip.sharePredictions)
            .put("daysToPeriod", tip.daysToPeriod)
            .put("fertileLevel", tip.fertileLevel)
            .put("pregnancyWeek", tip.pregnancyWeek)
        // Associated data binds the encrypted box to this link and recipient.
        val aad = "alvalio-tip-v1|$emitterUid|$recipientUid"
        // The associated data names the emitter and recipient, which matches the pairId and
        // document id that decodeTip uses when pairId is the emitter uid.
        val encrypted = PairingHelper.encryptPayload(dek, fields, aad)

        // set without merge replaces the previous tip, so only the latest tip is kept for each
        // emitter and recipient.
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
        // status and endedBy are written in one update, which fails if the duel document is
        // missing.
        FirebaseFirestore.getInstance().collection("duels").document(duelId).update(
            mapOf(
                "status" to "ABANDONED",
                "endedBy" to myUid,
            ),
        ).await()
    }

    suspend fun getLicenseTier(code: String): Int? =
        try {
            // Returns null for a missing license, a document that fails mapping, or a read error.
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
        // The field names are built from the prefix. For example, isPlayer1 false writes
        // player2AnswerMs and player2Correct. The update fails when that round document is
        // missing.
        val prefix = if (isPlayer1) "player1" else "player2"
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
        // Returns null for an unknown code or a code of another type.
        val invite = lookupInviteCode(code) ?: return null
        if (invite.type != "partnerLink") return null

        // partnerUid, partnerName, status and updatedAt are all written in one update, which fails
        // if the link document is missing.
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
        // A failed log write is swallowed, so logging never changes what the caller returns.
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

    suspend fun updateBuddyCall(uid: String, id: String, weeks: Long, lastCall: String) {
        // The first argument selects the church document through churchDocument. The update fails
        // if the buddy document is missing.
        churchDocument(uid).collection("buddies").document(id).update(mapOf("callWeeks" to weeks, "lastCall" to lastCall)).await()
    }

    // Runs one transaction per id and counts only the transactions that complete. For example,
    // three ids with one failure return 2. The constant 6 is passed to PrayerSquareTransaction
    // unchanged.
    suspend fun deletePrayerSquares(uid: String, ownedIds: Collection<String>, requestId: String): Int {
        var deleted = 0
        for (id in ownedIds) {
            val squareRef = churchDocument(uid).collection("prayerSquares").document(id)
            try {
                FirebaseFirestore.getInstance().runTransaction(PrayerSquareTransaction(6, squareRef, requestId)).await()
                deleted++
            } catch (e: Exception) {
                // A failed square is skipped and not counted.
            }
        }
        return deleted
    }

    suspend fun markCareChecked(uid: String, weekKey: String, checkedBy: String, completedAtIso: String) {
        // The first argument selects the church and weekKey names the care document. The update
        // fails if that document is missing.
        churchDocument(uid).collection("care").document(weekKey).update(mapOf("checkedAt" to completedAtIso, "checkedBy" to checkedBy)).await()
    }

    suspend fun saveReadingNotes(uid: String, doc: ReadingNoteDoc) {
        FirebaseFirestore.getInstance().collection("readingGroups").document(uid).collection("notes").add(doc).await()
    }

    suspend fun setCycleFlags(uid: String, postId: String, flagged: Boolean, hidden: Boolean) {
        val postRef = FirebaseFirestore.getInstance().collection("cycleCircles").document(uid).collection("posts").document(postId)
        // Both flags are written in one update. Per the path, the first argument is the cycle
        // circle's document id.
        postRef.update(mapOf("flagged" to flagged, "hidden" to hidden)).await()
    }

    suspend fun addTestimonyComment(uid: String, testimonyId: String, comment: TestimonyComment) {
        val testimonyRef = FirebaseFirestore.getInstance().collection("testimonies").document(testimonyId)
        // document() makes the new comment's id locally, before the batch runs.
        val commentRef = testimonyRef.collection("comments").document()
        // The batch built by CommentTransaction gets this repository and both references, and its
        // writes commit together.
        FirebaseFirestore.getInstance().runBatch(CommentTransaction(commentRef, comment, this, uid, testimonyId, testimonyRef)).await()
    }

    // A missing document, a missing field and a read failure all return an empty string.
    suspend fun fetchPlanCode(churchId: String): String = try {
        FirebaseFirestore.getInstance().collection("churches").document(churchId).get().await().getString("planCode").orEmpty()
    } catch (e: Exception) {
        ""
    }

    // Fetches up to 20 messages newer than since, oldest first. Messages that fail to decrypt are
    // dropped, so fewer than 20 can come back even when more exist.
    suspend fun fetchMessages(uid: String, since: Long, privateKey: ByteArray): List<PartnerMessageDoc> = pairsCollection().document(uid).collection("messages").whereGreaterThan("createdAt", since).orderBy("createdAt").limit(20L).get().await().documents.mapNotNull { parseMessageDoc(uid, it, privateKey) }

    @Throws(JSONException::class)
    suspend fun createShare(uid: String, shareId: String, fields: LinkedHashMap<String, Any?>, senderPrivateKey: ByteArray) {
        // updatedAt is left out of the sealed payload and stored as a readable field instead.
        val filtered = fields.filterKeys { it != "updatedAt" }
        val jSONObject = JSONObject()
        for ((key, value) in filtered) {
            // In org.json, putting a null value removes the key instead of storing null, and a
            // non-finite Double throws JSONException.
            jSONObject.put(key, value)
        }
        val shareRef = pairsCollection().document(uid).collection("shares").document(shareId)
        // updatedAt falls back to the device clock when the caller gave none. merge keeps other
        // fields already on the share document.
        shareRef.set(mapOf("box" to PairingHelper.encryptPayload(senderPrivateKey, jSONObject, "alvalio-share-v1|$uid|$shareId"), "updatedAt" to (fields["updatedAt"] ?: System.currentTimeMillis())), SetOptions.merge()).await()
    }

    fun observeCollection(collection: CollectionReference, type: Class<*>): Flow<List<*>> = callbackFlow {
        // On an error the snapshot is null, so nothing is emitted and the flow stays open.
        val registration = collection.addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                // Documents that fail to map are dropped, so one bad document does not empty the
                // list.
                trySend(snapshot.documents.mapNotNull { parseDocument(it, type) })
            }
        }
        awaitClose { registration.remove() }
    }

    suspend fun getDuel(duelId: String): DuelDoc? {
        // Read failures propagate, while a missing or unmappable duel returns null.
        val getResult = FirebaseFirestore.getInstance().collection("duels").document(duelId).get().await()
        return parseDocument(getResult, DuelDoc::class.java)
    }

    suspend fun createBuddyPair(uid: String, pair: CareBuddyDoc) {
        // Both names are cut to 160 characters. callWeeks starts at 0 and lastCall empty, the same
        // fields that updateBuddyCall later updates.
        churchDocument(uid).collection("buddies").add(mapOf("aUid" to pair.aUid, "aName" to StringUtils.truncate(160, pair.aName), "bUid" to pair.bUid, "bName" to StringUtils.truncate(160, pair.bName), "startDate" to pair.startDate, "createdBy" to pair.createdBy, "callWeeks" to 0L, "lastCall" to "")).await()
    }

    suspend fun loadQueuedDuels(selfUid: String): List<DuelQueueDoc> {
        // Only entries queued within the last 20 seconds count as waiting.
        val threshold = System.currentTimeMillis() - 20000L
        // The server-side filter and the 50-entry limit keep the read small. Entries that fail to
        // map are dropped.
        val records = FirebaseFirestore.getInstance().collection("duelQueue").whereGreaterThan("queuedAt", threshold).limit(50L).get().await().documents.mapNotNull { parseDocument(it, DuelQueueDoc::class.java) }
        val collected = ArrayList<DuelQueueDoc>()
        for (queueDoc in records) {
            // Entries with a blank uid and the caller's own entry are skipped.
            if (!StringUtils.isBlank(queueDoc.uid) && queueDoc.uid != selfUid) {
                val currentTime = System.currentTimeMillis()
                // Each entry's age is checked again against a fresh clock, because time has passed
                // since the query. For example, an entry queued 19,000 ms before the threshold was
                // computed is dropped if the check runs 1,500 ms later, since 20,500 is not below
                // 20,000.
                if (currentTime - queueDoc.queuedAt < 20000L) {
                    collected.add(queueDoc)
                }
            }
        }
        return collected
    }

    suspend fun createChurch(ownerUid: String, ownerName: String, churchName: String): kotlin.Pair<String, String> {
        // A new auto id is made locally for the church.
        val churchRef = FirebaseFirestore.getInstance().collection("churches").document()
        val inviteCode = AppConstants.appendRandomCode("CHURCH")
        val createdAt = System.currentTimeMillis()
        // The owner is the only admin and the only member. The church document is written first,
        // then the owner's member document, then the inviteCodes entry, and a failure at a later
        // step leaves the earlier writes in place.
        churchRef.set(mapOf("name" to churchName, "ownerUid" to ownerUid, "adminUids" to Collections.singletonList(ownerUid), "memberUids" to Collections.singletonList(ownerUid), "inviteCode" to inviteCode, "createdAt" to createdAt), SetOptions.merge()).await()
        churchRef.collection("members").document(ownerUid).set(mapOf("displayName" to ownerName, "joinedAt" to createdAt), SetOptions.merge()).await()
        createInviteCode(inviteCode, "church", churchRef.id, ownerUid)
        // Returns the new church id together with the invite code.
        return kotlin.Pair(churchRef.id, inviteCode)
    }

    suspend fun loadWeeklyStats(league: String): List<kotlin.Pair<String, WeeklyStat>> {
        val snapshot = FirebaseFirestore.getInstance().collection("faithLeagues").document(league).collection("weeklyStats").get().await()
        // Each stat is paired with its document id, which setWeeklyStats writes as the member uid.
        // Documents that fail to map are skipped.
        return snapshot.documents.mapNotNull { doc ->
            parseDocument(doc, WeeklyStat::class.java)?.let { kotlin.Pair(doc.id, it) }
        }
    }

    // ==================== Invite Code Operations (Dedicated Collection) ====================

    /**
     * Store an invite code in the dedicated inviteCodes collection.
     * Used by all sanctuary creation methods.
     */
    suspend fun createInviteCode(
        inviteCode: String,
        type: String,
        targetId: String,
        ownerId: String
    ) {
        val db = FirebaseFirestore.getInstance()
        // createdAt is the device clock, and the doc leaves revoked and expired at their defaults.
        val doc = InviteCodeDoc(
            type = type,
            targetId = targetId,
            createdBy = ownerId,
            createdAt = System.currentTimeMillis()
        )
        // set replaces any inviteCodes document already stored under this code value.
        db.collection("inviteCodes").document(inviteCode)
            .set(doc).await()
    }

    // ==================== Cycle Circle Operations ====================

    suspend fun createCycleCircle(
        userId: String,
        partnerId: String,
        circleName: String
    ): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        // The creator becomes moderator and sole member. The circle document is written before its
        // code is registered, as in createChurch.
        val circleRef = db.collection("cycleCircles").document()
        val inviteCode = AppConstants.appendRandomCode("CIRCLE")

        val doc = CycleCircleDoc(
            name = circleName,
            memberUids = listOf(userId),
            memberNames = listOf(partnerId),
            inviteCode = inviteCode,
            moderatorUid = userId,
            createdAt = System.currentTimeMillis()
        )

        circleRef.set(doc).await()
        val circleId = circleRef.id

        createInviteCode(inviteCode, "cycleCircle", circleId, userId)

        // Returns the circle id together with the invite code.
        return Pair(circleRef.id, inviteCode)
    }

    // ==================== Leagues Operations ====================

    suspend fun loadLeagueMembers(leagueId: String): List<Pair<String, LeagueMember>> {
        val db = FirebaseFirestore.getInstance()
        // Reads every member document of the league in one query.
        val snap = db.collection("leagues").document(leagueId)
            .collection("members").get().await()
        val members = snap.documents
        // Documents that fail to map are skipped, and each member is paired with its document id.
        return members.mapNotNull { doc ->
            val member = doc.documentToObject(LeagueMember::class.java) ?: return@mapNotNull null
            Pair(doc.id, member)
        }
    }

    suspend fun removeLeagueMember(leagueId: String, memberId: String) {
        val db = FirebaseFirestore.getInstance()
        // Only the member document is deleted, and memberUids on the league document is not
        // changed here.
        db.collection("leagues").document(leagueId)
            .collection("members").document(memberId).delete().await()
    }

    // ==================== Duels Operations ====================

    suspend fun saveDuel(duel: DuelDoc, rounds: ArrayList<DuelRoundDoc>): String {
        val db = FirebaseFirestore.getInstance()
        val duelRef = db.collection("duels").document()

        // The duel document is written before its rounds, and nothing here makes the writes
        // atomic.
        duelRef.set(duel).await()

        // Rounds are stored under their list index, 0, 1, 2 and so on, which matches the
        // round.toString() id that recordRoundAnswer updates.
        rounds.forEachIndexed { index, round ->
            duelRef.collection("rounds").document(index.toString())
                .set(round).await()
        }

        return duelRef.id
    }

    // ==================== Growth/Habit Operations ====================

    suspend fun createHabitCircle(
        userId: String,
        userName: String,
        totalPoints: Int,
        circle: HabitCircleDoc
    ): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val circleRef = db.collection("habitCircles").document()
        val inviteCode = AppConstants.appendRandomCode("HABIT")
        val now = System.currentTimeMillis()

        // copy overrides the caller's memberUids, inviteCode, ownerUid and createdAt, so any
        // values passed in for those fields are ignored.
        circleRef.set(
            circle.copy(
                memberUids = listOf(userId),
                inviteCode = inviteCode,
                ownerUid = userId,
                createdAt = now
            ),
        ).await()
        // totalPoints is stored as the creator's figure, and joinedAt uses the same now as the
        // circle's createdAt.
        circleRef.collection("members").document(userId)
            .set(HabitMemberDoc(displayName = userName, joinedAt = now, figure = totalPoints))
            .await()

        val circleId = circleRef.id
        createInviteCode(inviteCode, "habitCircle", circleId, userId)

        return Pair(circleRef.id, inviteCode)
    }

    suspend fun createFamilyRelay(userId: String, displayName: String, circleName: String): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val relayRef = db.collection("familyRelays").document()
        val inviteCode = AppConstants.appendRandomCode("RELAY")
        // A relay starts with holder index 0, a streak of 0 and the creator as its only member and
        // name.
        val doc = FamilyRelayDoc(
            name = circleName,
            memberUids = listOf(userId),
            memberNames = listOf(displayName),
            inviteCode = inviteCode,
            createdBy = userId,
            currentHolderIndex = 0,
            streakDays = 0,
            createdAt = System.currentTimeMillis()
        )
        relayRef.set(doc).await()
        val relayId = relayRef.id
        // The relay document is written before its code is registered.
        createInviteCode(inviteCode, "familyRelay", relayId, userId)
        return Pair(relayRef.id, inviteCode)
    }

    // ==================== Faith Sanctuary Operations ====================

    suspend fun createFaithLeague(userId: String, leagueName: String, faith: String, region: String): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val leagueRef = db.collection("faithLeagues").document()
        val inviteCode = AppConstants.appendRandomCode("FAITH")
        // The creator is the league's only member, and the league document is written before its
        // code is registered.
        val doc = FaithLeagueDoc(
            name = leagueName,
            type = faith,
            memberUids = listOf(userId),
            inviteCode = inviteCode,
            createdBy = userId,
            weekStart = region,
            createdAt = System.currentTimeMillis()
        )
        leagueRef.set(doc).await()
        val leagueId = leagueRef.id
        createInviteCode(inviteCode, "faithLeague", leagueId, userId)
        return Pair(leagueRef.id, inviteCode)
    }

    // Returns null for a missing license, a document that fails mapping, or a read error.
    suspend fun getLicense(licenseId: String): LicenseDoc? = try {
        val db = FirebaseFirestore.getInstance()
        val doc = db.collection("licenses").document(licenseId).get().await()
        doc.documentToObject(LicenseDoc::class.java)
    } catch (_: Exception) { null }

    // Returns null for a missing profile, a document that fails mapping, or a read error.
    suspend fun getPublicProfile(userId: String): PublicProfileDoc? = try {
        val db = FirebaseFirestore.getInstance()
        val doc = db.collection("publicProfiles").document(userId).get().await()
        doc.documentToObject(PublicProfileDoc::class.java)
    } catch (_: Exception) { null }

    /** Records that the user accepted the given consent version; false if the write failed. */
    suspend fun recordConsent(userId: String, version: String, appVersion: String): Boolean = try {
        val db = FirebaseFirestore.getInstance()
        // set without merge replaces the consents document, so only the latest accepted version is
        // kept for each user.
        db.collection("consents").document(userId).set(
            mapOf(
                "uid" to userId,
                "version" to version,
                "acceptedAt" to System.currentTimeMillis(),
                "appVersion" to appVersion
            ),
        ).await()
        true
    } catch (_: Exception) { false }

    // ==================== Invite Code Redemption ====================

    /**
     * Redeems an invite code inside a transaction and logs the outcome together with
     * the [source] tag the caller passed in.
     */
    suspend fun redeemInviteCode(
        code: String,
        userId: String,
        source: String
    ): InviteResult {
        // Trims and upper-cases only. Unlike normalizeInviteCode, it does not parse a join link.
        val normalizedCode = code.trim().uppercase()
        if (normalizedCode.isBlank()) return InviteResult.NotFound

        val result: InviteResult = try {
            val db = FirebaseFirestore.getInstance()
            // Both reads come before any write, as Firestore transactions require. The block can
            // run again on contention, so it must not change anything outside the transaction.
            db.runTransaction<InviteResult> { transaction ->
                val inviteRef = db.collection("inviteCodes").document(normalizedCode)
                val doc = transaction.get(inviteRef)
                if (!doc.exists()) return@runTransaction InviteResult.NotFound

                val inviteCode = doc.documentToObject(InviteCodeDoc::class.java)
                    ?: return@runTransaction InviteResult.NotFound
                // revoked is checked before expired, so a code that is both reports Revoked.
                when {
                    inviteCode.revoked -> return@runTransaction InviteResult.Revoked
                    inviteCode.expired -> return@runTransaction InviteResult.Expired
                }

                // Only these four types can be redeemed here. Codes of type church, readingGroup,
                // partnerLink or accountabilityPair give an Error.
                val collectionName = when (inviteCode.type) {
                    "cycleCircle" -> "cycleCircles"
                    "faithLeague" -> "faithLeagues"
                    "familyRelay" -> "familyRelays"
                    "habitCircle" -> "habitCircles"
                    else -> return@runTransaction InviteResult.Error("Unknown sanctuary type")
                }

                val sanctuaryRef = db.collection(collectionName).document(inviteCode.targetId)
                val sanctuaryDoc = transaction.get(sanctuaryRef)

                // A missing or non-list memberUids field gives an empty list, and each entry is
                // turned into a String.
                val currentIds = (sanctuaryDoc.get("memberUids") as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()
                if (userId in currentIds) return@runTransaction InviteResult.AlreadyRedeemed(inviteCode.type)

                transaction.set(
                    sanctuaryRef,
                    mapOf<String, Any>(
                        "memberUids" to FieldValue.arrayUnion(userId)
                    ),
                    BooleanFlag2.DISABLED
                )

                // redemptionCount is increased with FieldValue.increment, so concurrent
                // redemptions do not lose counts. lastRedeemedAt is the device clock.
                transaction.set(
                    inviteRef,
                    mapOf<String, Any>(
                        "redemptionCount" to FieldValue.increment(1L),
                        "lastRedeemedBy" to userId,
                        "lastRedeemedAt" to System.currentTimeMillis()
                    ),
                    BooleanFlag2.DISABLED
                )

                InviteResult.Success(inviteCode.type)
            }.await()
        } catch (e: Exception) {
            // Any failure, including a transaction Firestore gives up on, becomes Error carrying
            // the exception message.
            InviteResult.Error(e.message ?: "Something went wrong.")
        }

        // Every InviteResult kind maps to an outcome string for the log, including kinds this
        // method never produces, such as Full and Lifetime.
        val outcome = when (result) {
            is InviteResult.Success, is InviteResult.Joined -> "success"
            is InviteResult.AlreadyRedeemed -> "alreadyRedeemed"
            is InviteResult.Revoked -> "revoked"
            is InviteResult.Expired -> "expired"
            is InviteResult.NotFound -> "notFound"
            is InviteResult.Full -> "full"
            is InviteResult.WrongAccount -> "wrongAccount"
            is InviteResult.Lifetime -> "lifetime"
            is InviteResult.Error -> "error"
        }
        // The log is written after the result is fixed. logLicenseRedemption swallows its own
        // failures, so the returned result never depends on it. The source tag is stored in the
        // log's appVersion field.
        logLicenseRedemption(userId, normalizedCode, outcome, source)
        return result
    }

    /**
     * Repository for Firestore operations: churches, groups, partner links
     * and community content.
     */
    suspend fun createPartnerLink(
        ownerUid: String,
        groupId: String,
    ): Pair<String, String> {
        val linkRef = FirebaseFirestore.getInstance().collection("partnerLinks").document()
        val inviteCode = AppConstants.appendRandomCode("LINK")
        // A new link starts PENDING with an empty partnerUid, which acceptPartnerLink later fills.
        linkRef
            .set(
                PartnerLink2(
                    ownerUid = ownerUid,
                    ownerName = groupId,
                    partnerUid = "",
                    status = "PENDING",
                    inviteCode = inviteCode,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                ),
            ).await()

        createInviteCode(inviteCode, "partnerLink", linkRef.id, ownerUid)

        return Pair(linkRef.id, inviteCode)
    }

    suspend fun joinGroupByInvite(
        groupId: String,
        groupType: String,
        groupName: String,
        displayName: String,
        userId: String,
        collection: String,
    ): String? {
        // The document is found by using groupId as the collection and groupName as the id.
        val ref = FirebaseFirestore.getInstance().collection(groupId).document(groupName)
        // The DocumentOwner transaction gets the reference, userId, displayName and groupId as
        // constructed here. Its failure propagates and skips every later step.
        FirebaseFirestore.getInstance()
            .runTransaction(
                DocumentOwner(
                    ref = ref,
                    groupBatchRef = userId,
                    adminUid = displayName,
                    collection = groupId,
                ),
            ).await()
        // Circle types also remove the user's members entry; failures there are ignored
        val circleTypes = setOf("habitCircles", "readingGroups", "churches")
        if (groupId in circleTypes) {
            // Only for those three collection names is the members entry deleted. Any failure of
            // that delete is swallowed by runCatching.
            runCatching {
                ref.collection("members").document(userId).delete().await()
            }
        }

        // Generate and register a new invite code
        val inviteCode = AppConstants.appendRandomCode(collection)
        createInviteCode(inviteCode, groupType, groupName, displayName)
        // The code is registered in inviteCodes before the group document points to it.
        ref.update("inviteCode", inviteCode).await()

        return inviteCode
    }

    suspend fun createAccountabilityPair(userId: String): Pair<String, String> {
        // The pair starts with its creator as the only member. verifyAccountabilityPair adds the
        // second member later.
        val ref = pairsCollection().document()
        val inviteCode = AppConstants.appendRandomCode("PAIR")
        ref
            .set(
                mapOf(
                    Pair("memberUids", Collections.singletonList(userId)),
                    Pair("ownerUid", userId),
                    Pair("inviteCode", inviteCode),
                    Pair("createdAt", System.currentTimeMillis()),
                ),
            ).await()
        try {
            createInviteCode(inviteCode, "accountabilityPair", ref.id, userId)
        } catch (e: Exception) {
            // Roll back the pair; the original failure is what gets rethrown
            runCatching { ref.delete().await() }
            throw e
        }
        return Pair(ref.id, inviteCode)
    }

    suspend fun setChurchName(
        churchId: String,
        name: String,
    ) {
        // update fails if the church document is missing, and it changes only name.
        FirebaseFirestore.getInstance()
            .collection("churches")
            .document(churchId)
            .update("name", name)
            .await()
    }

    suspend fun addCyclePost(
        groupId: String,
        post: CirclePost,
    ) {
        // document() gives each post a new auto id, so posts never overwrite one another.
        FirebaseFirestore.getInstance()
            .collection("cycleCircles")
            .document(groupId)
            .collection("posts")
            .document()
            .set(post)
            .await()
    }

    suspend fun setHabitCircleName(
        circleId: String,
        name: String,
    ) {
        // update fails if the circle document is missing, and it changes only name.
        FirebaseFirestore.getInstance()
            .collection("habitCircles")
            .document(circleId)
            .update("name", name)
            .await()
    }

    suspend fun createReadingGroup(
        userId: String,
        displayName: String,
        groupName: String,
        bookTitle: String,
        bookAuthor: String,
    ): Pair<String, String> {
        val ref = FirebaseFirestore.getInstance().collection("readingGroups").document()
        val inviteCode = AppConstants.appendRandomCode("READ")
        val now = System.currentTimeMillis()
        // The group document is written first, then the owner's member document, then the invite
        // code, each awaited in turn.
        ref
            .set(
                ReadingGroupDoc(
                    name = groupName,
                    planId = bookTitle,
                    startDate = bookAuthor,
                    memberUids = Collections.singletonList(userId),
                    inviteCode = inviteCode,
                    ownerUid = userId,
                    createdAt = now,
                ),
            ).await()
        // The owner's joinedAt and updatedAt use the same now as the group's createdAt.
        ref
            .collection("members")
            .document(userId)
            .set(
                ReadingMemberDoc(
                    displayName = displayName,
                    joinedAt = now,
                    updatedAt = now,
                ),
            ).await()
        createInviteCode(inviteCode, "readingGroup", ref.id, userId)
        return Pair(ref.id, inviteCode)
    }

    suspend fun setReadingGroupName(
        readingGroupId: String,
        name: String,
    ) {
        FirebaseFirestore.getInstance()
            .collection("readingGroups")
            .document(readingGroupId)
            .update("name", name)
            .await()
    }

    suspend fun addTestimony(
        ownerName: String,
        testimony: TestimonyPostDoc,
    ) {
        val ref = FirebaseFirestore.getInstance().collection("testimonies").document()
        // The new testimony reference, this repository and ownerName go to TestimonyTransaction,
        // and its writes commit as one batch.
        FirebaseFirestore.getInstance().runBatch(TestimonyTransaction(ref, testimony, this, ownerName)).await()
    }

    suspend fun reportTestimony(
        testimonyId: String,
        userId: String,
        remove: Boolean,
    ) {
        val testimonyRef = FirebaseFirestore.getInstance().collection("testimonies").document(testimonyId)
        // The report document is keyed by userId, so each user has at most one report per
        // testimony.
        val reportRef = testimonyRef.collection("reports").document(userId)
        // ReportTransaction receives the remove flag with both references, and its writes commit
        // together.
        FirebaseFirestore.getInstance().runBatch(ReportTransaction(reportRef, remove, testimonyRef)).await()
    }

    suspend fun deleteChurch(churchId: String) {
        // Deleting a Firestore document leaves its subcollections, such as members, sermons and
        // buddies, in place.
        FirebaseFirestore.getInstance().collection("churches").document(churchId).delete().await()
    }

    suspend fun requestAccountDeletion(
        uid: String,
        appVersion: String,
    ): Boolean {
        // The request is keyed by uid, so asking again replaces the earlier request.
        val ref = FirebaseFirestore.getInstance().collection("deletionRequests").document(uid)
        return try {
            ref
                .set(
                    mapOf(
                        Pair("uid", uid),
                        Pair("requestedAt", System.currentTimeMillis()),
                        Pair("appVersion", appVersion),
                    ),
                ).await()
            // When the write fails, the result is whether a request already exists, so a retry
            // after an earlier success still reports true.
            true
        } catch (e: Exception) {
            // Writing failed; report whether a request already exists
            hasDeletionRequest(uid)
        }
    }

    suspend fun deleteCyclePost(
        groupId: String,
        postId: String,
    ) {
        FirebaseFirestore.getInstance()
            .collection("cycleCircles")
            .document(groupId)
            .collection("posts")
            .document(postId)
            .delete()
            .await()
    }

    suspend fun lookupInviteCode(code: String): InviteCodeDoc? {
        // For example, an input of " ab12 " becomes "AB12" when parseJoinLink finds no code in it.
        val normalizedCode = normalizeInviteCode(code)
        // Guard obviously-invalid codes before using them as a document ID
        if (normalizedCode.isBlank() || normalizedCode.contains('/') || normalizedCode.length > 40) return null
        // Read failures propagate to the join methods. A missing or unmappable code document gives
        // null.
        val doc = FirebaseFirestore.getInstance().collection("inviteCodes").document(normalizedCode).get().await()
        return parseDocument(doc, InviteCodeDoc::class.java)
    }

    // Names that parts of the class give to the members above.

    private fun churchDoc(churchId: String): DocumentReference = churchDocument(churchId)

    // A group document keeps the code it was joined with as normalizeInviteCode gives it.
    private fun normalizeJoinCode(code: String): String = normalizeInviteCode(code)

    private fun joinCodeOf(code: String): String = normalizeInviteCode(code)

    private fun storedJoinCode(code: String): String = normalizeInviteCode(code)

    /** Registers the circle's invite code as it now stands, so that a rotated code can be redeemed. */
    private suspend fun refreshHabitCircle(uid: String, circleId: String) {
        // Does nothing if the circle is missing or fails mapping. A read or registration error
        // propagates to removeHabitCircleMember.
        val circle = toObjectOrNull(firestore.collection("habitCircles").document(circleId).get().await(), HabitCircleDoc::class.java)
            ?: return
        createInviteCode(circle.inviteCode, "habitCircle", circleId, uid)
    }

    // The Firestore instance, as the listeners built on this repository read it.
    val db: FirebaseFirestore
        get() = firestore

    // Same instance as the db property, offered as a function.
    fun db(): FirebaseFirestore = firestore

    companion object {
        /**
         * The flag is volatile, so the unlocked first check in init sees a true written under the
         * lock by another thread.
         */
        @JvmField
        @Volatile
        var initialized = false

        /**
         * A mapping error such as a type mismatch gives null, the same as a missing document, so
         * callers cannot tell the two apart.
         */
        fun <T> toObjectOrNull(doc: DocumentSnapshot, clazz: Class<T>): T? =
            try {
                doc.toObject(clazz)
            } catch (e: Exception) {
                doc.id
                null
            }

        /**
         * The associated data combines pairId with the document id, which is the message id built
         * in sendPairMessage. pairId must therefore be the id of the pair document the message
         * sits under.
         */
        fun decodeMessage(pairId: String, doc: DocumentSnapshot, key: ByteArray): PairMessage? {
            val json = PairingHelper.decryptPayload(doc.getString("box"), "alvalio-msg-v1|" + pairId + "|" + doc.id, key)
                ?: return null
            // fromUid and createdAt come from the readable fields and default to an empty string
            // and 0. kind and text come from the decrypted JSON.
            return PairMessage(
                doc.getString("fromUid") ?: "",
                json.optString("kind"),
                json.optString("text"),
                doc.getLong("createdAt") ?: 0L,
            )
        }

        /**
         * Every pair, share and message path in the repository starts at this accountabilityPairs
         * collection.
         */
        fun pairsCollection(): CollectionReference =
            FirebaseFirestore.getInstance().collection("accountabilityPairs")

        // Reading a document into a class, under the names the callers use.
        @JvmStatic
        fun <T> toObject(doc: DocumentSnapshot, clazz: Class<T>): T? = toObjectOrNull(doc, clazz)

        /**
         * This and the other mapping names below all end in toObjectOrNull, so they share its
         * null-on-error behaviour.
         */
        @JvmStatic
        fun <T> parseDocument(doc: DocumentSnapshot, clazz: Class<T>): T? = toObjectOrNull(doc, clazz)

        fun <T> documentToObject(doc: DocumentSnapshot, clazz: Class<T>): T? = toObjectOrNull(doc, clazz)

        fun <T> snapshotToObject(doc: DocumentSnapshot, clazz: Class<T>): T? = toObjectOrNull(doc, clazz)

        fun <T> decodeDocument(doc: DocumentSnapshot, clazz: Class<T>): T? = toObjectOrNull(doc, clazz)

        @JvmName("readDocumentToObject")
        fun <T> DocumentSnapshot.documentToObject(clazz: Class<T>): T? = toObjectOrNull(this, clazz)

        fun <T> DocumentSnapshot.parseAs(clazz: Class<T>): T? = toObjectOrNull(this, clazz)

        @JvmStatic
        fun toPartnerMessage(pairId: String, doc: DocumentSnapshot, key: ByteArray): PairMessage? = decodeMessage(pairId, doc, key)

        /**
         * Same result as decodeMessage. fetchMessages uses it through mapNotNull, so a message
         * that fails to decrypt is dropped.
         */
        fun parseMessageDoc(pairId: String, doc: DocumentSnapshot, key: ByteArray): PairMessage? = decodeMessage(pairId, doc, key)

        @JvmStatic
        fun toTipDoc(repository: FirestoreRepository, pairId: String, doc: DocumentSnapshot, key: ByteArray): PairTip? =
            repository.decodeTip(pairId, doc, key)

        /**
         * Forwards to the instance method, so the flow and its listener rules are the same.
         */
        fun <T> observeDocument(repository: FirestoreRepository, collection: String, documentId: String, clazz: Class<T>): Flow<T?> =
            repository.observeDocument(collection, documentId, clazz)

        // The repository's Firestore instance, under the names the listeners built on it use.
        fun firestore(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        /**
         * This and the other six accessors here all return the same default Firestore instance.
         */
        fun db(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        fun rootRef(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        fun firestoreOf(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        fun dbOf(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        fun database(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        fun getDb(repository: FirestoreRepository): FirebaseFirestore = repository.firestore

        // The pairs collection, whose documents hold the partners' shares and messages.
        fun firestore(): CollectionReference = pairsCollection()

        /**
         * Like firestore(), this returns the accountabilityPairs collection.
         */
        fun circlesCollection(): CollectionReference = pairsCollection()

        /**
         * A reference to users/{uid}, the document that syncUserProfile merges into and
         * isChurchLicenseHolder reads.
         */
        fun userDoc(uid: String): DocumentReference = FirebaseFirestore.getInstance().collection("users").document(uid)
    }
}
