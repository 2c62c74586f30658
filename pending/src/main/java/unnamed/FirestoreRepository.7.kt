package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class FirestoreRepository {

    companion object {

        @JvmField @Volatile var initialized = false
        @JvmField val retryPolicy = CacheStampedeGuard(9)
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
        val doc = InviteCodeDoc(
            type = type,
            targetId = targetId,
            ownerId = ownerId,
            createdAt = System.currentTimeMillis()
        )
        db.collection("inviteCodes").n(inviteCode)
            .g(doc, BooleanFlag2.DISABLED).await()
    }

    // ==================== Cycle Circle Operations ====================

    suspend fun createCycleCircle(
        userId: String,
        partnerId: String,
        circleName: String
    ): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val circleRef = db.collection("cycleCircles").m()
        val inviteCode = AppConstants.appendRandomCode("CIRCLE")

        val doc = CycleCircleDoc(
            name = circleName,
            memberIds = listOf(userId),
            memberNames = listOf(partnerId),
            inviteCode = inviteCode,
            createdBy = userId,
            createdAt = System.currentTimeMillis()
        )

        circleRef.g(doc, BooleanFlag2.DISABLED).await()
        val circleId = circleRef.f()

        // The invite code is written only after the circle exists. If this call fails, the circle
        // remains but has no redeemable code.
        createInviteCode(inviteCode, "cycleCircle", circleId, userId)

        return Pair(circleRef.f(), inviteCode)
    }

    // ==================== Leagues Operations ====================

    suspend fun loadLeagueMembers(leagueId: String): List<Pair<String, LeagueMember>> {
        val db = FirebaseFirestore.getInstance()
        val snap = db.collection("leagues").n(leagueId)
            .c("members").c().await()
        val members = snap.e()
        // Documents that fail to convert are skipped rather than failing the whole load.
        return members.mapNotNull { doc ->
            val member = doc.documentToObject(LeagueMember::class.java) ?: return@mapNotNull null
            Pair(doc.f(), member)
        }
    }

    suspend fun removeLeagueMember(leagueId: String, memberId: String) {
        val db = FirebaseFirestore.getInstance()
        db.collection("leagues").n(leagueId)
            .c("members").n(memberId).d().await()
    }

    // ==================== Duels Operations ====================

    suspend fun saveDuel(duel: DuelDoc, rounds: ArrayList<DuelRoundDoc>): String {
        val db = FirebaseFirestore.getInstance()
        val duelRef = db.collection("duels").m()

        duelRef.g(duel, BooleanFlag2.DISABLED).await()

        // Rounds are saved one by one under ids "0", "1", … in list order. A failure part way
        // through leaves the duel and the earlier rounds saved.
        rounds.forEachIndexed { index, round ->
            duelRef.c("rounds").n(index.toString())
                .g(round, BooleanFlag2.DISABLED).await()
        }

        return duelRef.f()
    }

    // ==================== Growth/Habit Operations ====================

    suspend fun createHabitCircle(
        userId: String,
        userName: String,
        totalPoints: Int,
        circle: HabitCircleDoc
    ): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val circleRef = db.collection("habitCircles").m()
        val inviteCode = AppConstants.appendRandomCode("HABIT")
        // One timestamp is used for both the circle's createdAt and the creator's joinedAt, so the
        // two always match.
        val now = System.currentTimeMillis()

        circleRef.g(
            circle.copy(
                memberIds = listOf(userId),
                code = inviteCode,
                createdBy = userId,
                createdAt = now
            ),
            BooleanFlag2.DISABLED
        ).await()
        // The member document is keyed by userId, giving one entry per user.
        circleRef.c("members").n(userId)
            .g(HabitMemberDoc(userName = userName, joinedAt = now, contributedPoints = totalPoints), BooleanFlag2.DISABLED)
            .await()

        val circleId = circleRef.f()
        createInviteCode(inviteCode, "habitCircle", circleId, userId)

        return Pair(circleRef.f(), inviteCode)
    }

    suspend fun createFamilyRelay(userId: String, partnerId: String, relayName: String): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val relayRef = db.collection("familyRelays").m()
        val inviteCode = AppConstants.appendRandomCode("RELAY")
        val doc = FamilyRelayDoc(
            name = relayName,
            memberIds = listOf(userId),
            partnerNames = listOf(partnerId),
            inviteCode = inviteCode,
            createdBy = userId,
            chain = 0,
            highestChain = 0,
            lastUpdated = System.currentTimeMillis()
        )
        relayRef.g(doc, BooleanFlag2.DISABLED).await()
        val relayId = relayRef.f()
        createInviteCode(inviteCode, "familyRelay", relayId, userId)
        return Pair(relayRef.f(), inviteCode)
    }

    // ==================== Faith Sanctuary Operations ====================

    suspend fun createFaithLeague(userId: String, leagueName: String, faith: String, region: String): Pair<String, String> {
        val db = FirebaseFirestore.getInstance()
        val leagueRef = db.collection("faithLeagues").m()
        val inviteCode = AppConstants.appendRandomCode("FAITH")
        val doc = FaithLeagueDoc(
            name = leagueName,
            faith = faith,
            memberIds = listOf(userId),
            inviteCode = inviteCode,
            createdBy = userId,
            region = region,
            createdAt = System.currentTimeMillis()
        )
        leagueRef.g(doc, BooleanFlag2.DISABLED).await()
        val leagueId = leagueRef.f()
        createInviteCode(inviteCode, "faithLeague", leagueId, userId)
        return Pair(leagueRef.f(), inviteCode)
    }

    /**
     * Any failure returns null, the same as a missing or unconvertible document.
     */
    suspend fun getLicense(licenseId: String): LicenseDoc? = try {
        val db = FirebaseFirestore.getInstance()
        val doc = db.collection("licenses").n(licenseId).e().await()
        doc.documentToObject(LicenseDoc::class.java)
    } catch (_: Exception) { null }

    /**
     * Any failure returns null, so callers cannot tell an error from a missing profile.
     */
    suspend fun getPublicProfile(userId: String): PublicProfileDoc? = try {
        val db = FirebaseFirestore.getInstance()
        val doc = db.collection("publicProfiles").n(userId).e().await()
        doc.documentToObject(PublicProfileDoc::class.java)
    } catch (_: Exception) { null }

    /** Records that the user accepted the given consent version; false if the write failed. */
    suspend fun recordConsent(userId: String, version: String, appVersion: String): Boolean = try {
        val db = FirebaseFirestore.getInstance()
        db.collection("consents").n(userId).g(
            mapOf(
                "uid" to userId,
                "version" to version,
                "acceptedAt" to System.currentTimeMillis(),
                "appVersion" to appVersion
            ),
            BooleanFlag2.DISABLED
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
        // Codes are matched only after trimming and upper-casing, so a code stored with lower-case
        // letters can never be redeemed. Blank input returns here, before the transaction, and is
        // the one outcome that is never logged.
        val normalizedCode = code.trim().uppercase()
        if (normalizedCode.isBlank()) return InviteResult.NotFound

        val result: InviteResult = try {
            val db = FirebaseFirestore.getInstance()
            // Firestore may run this block more than once under contention, so it must only read
            // and write through the transaction. Both reads come before either write, as Firestore
            // transactions require.
            db.runTransaction<InviteResult> { transaction ->
                val inviteRef = db.collection("inviteCodes").n(normalizedCode)
                val doc = transaction.get(inviteRef)
                if (!doc.exists()) return@runTransaction InviteResult.NotFound

                val inviteCode = doc.documentToObject(InviteCodeDoc::class.java)
                    ?: return@runTransaction InviteResult.NotFound
                // Revoked is checked first, so a code that is both revoked and expired reports
                // Revoked.
                when {
                    inviteCode.revoked -> return@runTransaction InviteResult.Revoked
                    inviteCode.expired -> return@runTransaction InviteResult.Expired
                }

                // These type strings must match the ones the create methods pass to
                // createInviteCode; any other value ends as an Error without writing anything.
                val collectionName = when (inviteCode.type) {
                    "cycleCircle" -> "cycleCircles"
                    "faithLeague" -> "faithLeagues"
                    "familyRelay" -> "familyRelays"
                    "habitCircle" -> "habitCircles"
                    else -> return@runTransaction InviteResult.Error("Unknown sanctuary type")
                }

                val sanctuaryRef = db.collection(collectionName).n(inviteCode.targetId)
                val sanctuaryDoc = transaction.get(sanctuaryRef)

                // A missing sanctuary, a missing field or a non-list value all count as no
                // members. Null entries are dropped and the rest are compared as strings.
                val currentIds = (sanctuaryDoc.get("memberIds") as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()
                // A repeat redemption by a member returns before any write, so redemptionCount
                // counts only new joins.
                if (userId in currentIds) return@runTransaction InviteResult.AlreadyRedeemed(inviteCode.type)

                // arrayUnion adds userId only if it is absent, so a concurrent join cannot produce
                // a duplicate entry.
                transaction.set(
                    sanctuaryRef,
                    mapOf<String, Any>(
                        "memberIds" to FieldValue.arrayUnion(userId)
                    ),
                    BooleanFlag2.DISABLED
                )

                // The increment is applied on the server, so concurrent redemptions each add
                // exactly one.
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
            // Any failure, including a transaction that gives up after retries, becomes Error. The
            // fallback text covers exceptions without a message.
            InviteResult.Error(e.message ?: "Something went wrong.")
        }

        // This when has no else branch, so a new InviteResult subtype will not compile until it is
        // given an outcome string here.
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
        logLicenseRedemption(userId, normalizedCode, outcome, source)
        return result
    }

}
