package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.util.Collections

/**
 * Repository for Firestore operations: churches, groups, partner links
 * and community content.
 */
class FirestoreRepository {
    companion object {
        @Volatile
        var initialized: Boolean = false
    }

    suspend fun createPartnerLink(
        ownerUid: String,
        groupId: String,
    ): Pair<String, String> {
        val linkRef = FirebaseFirestore.getInstance().collection("partnerLinks").m()
        val inviteCode = AppConstants.appendRandomCode("LINK")
        // createdAt and updatedAt read the clock separately, so they can differ by a millisecond.
        linkRef
            .g(
                PartnerLink2(
                    ownerUid = ownerUid,
                    ownerName = groupId,
                    partnerUid = "",
                    status = "PENDING",
                    inviteCode = inviteCode,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                ),
                BooleanFlag2.DISABLED,
            ).await()

        // Unlike the accountability pair, the link is not removed if registration throws. The
        // stored link stays and the exception reaches the caller.
        createInviteCode(inviteCode, "partnerLink", linkRef.f(), ownerUid)

        return Pair(linkRef.f(), inviteCode)
    }

    suspend fun joinGroupByInvite(
        groupId: String,
        groupType: String,
        groupName: String,
        displayName: String,
        userId: String,
        collection: String,
    ): String? {
        val ref = FirebaseFirestore.getInstance().collection(groupId).n(groupName)
        FirebaseFirestore.getInstance()
            .e(
                DocumentOwner(
                    ref = ref,
                    groupBatchRef = userId,
                    adminUid = displayName,
                    collection = groupId,
                ),
            ).await()
        // Circle types also remove the user's members entry; failures there are ignored
        val circleTypes = setOf("habitCircles", "readingGroups", "churches")
        // Only these three collection names have their members entry removed. Any other value
        // skips this step but still gets a new invite code.
        if (groupId in circleTypes) {
            runCatching {
                ref.c("members").n(userId).d().await()
            }
        }

        // Generate and register a new invite code
        val inviteCode = AppConstants.appendRandomCode(collection)
        createInviteCode(inviteCode, groupType, groupName, displayName)
        ref.i(inviteCode, "inviteCode").await()

        return inviteCode
    }

    suspend fun createAccountabilityPair(userId: String): Pair<String, String> {
        // The creator's uid is the only initial entry in memberUids.
        val ref = rootCollection.m()
        val inviteCode = AppConstants.appendRandomCode("PAIR")
        ref
            .g(
                mapOf(
                    Pair("memberUids", Collections.singletonList(userId)),
                    Pair("ownerUid", userId),
                    Pair("inviteCode", inviteCode),
                    Pair("createdAt", System.currentTimeMillis()),
                ),
                BooleanFlag2.DISABLED,
            ).await()
        // The pair is already stored when registration runs. If registration throws, the catch
        // removes the pair so no pair is left without a registered code.
        try {
            createInviteCode(inviteCode, "accountabilityPair", ref.f(), userId)
        } catch (e: Exception) {
            // Roll back the pair; the original failure is what gets rethrown
            runCatching { ref.d().await() }
            throw e
        }
        return Pair(ref.f(), inviteCode)
    }

    suspend fun setChurchName(
        churchId: String,
        name: String,
    ) {
        FirebaseFirestore.getInstance()
            .collection("churches")
            .n(churchId)
            .i(name, "name")
            .await()
    }

    suspend fun addCyclePost(
        groupId: String,
        post: CirclePost,
    ) {
        FirebaseFirestore.getInstance()
            .collection("cycleCircles")
            .n(groupId)
            .c("posts")
            .m()
            .g(post, BooleanFlag2.DISABLED)
            .await()
    }

    suspend fun setHabitCircleName(
        circleId: String,
        name: String,
    ) {
        FirebaseFirestore.getInstance()
            .collection("habitCircles")
            .n(circleId)
            .i(name, "name")
            .await()
    }

    suspend fun createReadingGroup(
        userId: String,
        displayName: String,
        groupName: String,
        bookTitle: String,
        bookAuthor: String,
    ): Pair<String, String> {
        val ref = FirebaseFirestore.getInstance().collection("readingGroups").m()
        val inviteCode = AppConstants.appendRandomCode("READ")
        // A single timestamp keeps the group's createdAt, the member's joinedAt and the member's
        // lastCheckinAt exactly equal.
        val now = System.currentTimeMillis()
        ref
            .g(
                ReadingGroupDoc(
                    name = groupName,
                    bookTitle = bookTitle,
                    bookAuthor = bookAuthor,
                    memberUids = Collections.singletonList(userId),
                    inviteCode = inviteCode,
                    createdBy = userId,
                    createdAt = now,
                ),
                BooleanFlag2.DISABLED,
            ).await()
        // The creator's member entry is written after the group document, and the invite code is
        // registered last.
        ref
            .c("members")
            .n(userId)
            .g(
                ReadingMemberDoc(
                    displayName = displayName,
                    joinedAt = now,
                    lastCheckinAt = now,
                ),
                BooleanFlag2.DISABLED,
            ).await()
        createInviteCode(inviteCode, "readingGroup", ref.f(), userId)
        return Pair(ref.f(), inviteCode)
    }

    suspend fun setReadingGroupName(
        readingGroupId: String,
        name: String,
    ) {
        FirebaseFirestore.getInstance()
            .collection("readingGroups")
            .n(readingGroupId)
            .i(name, "name")
            .await()
    }

    suspend fun addTestimony(
        ownerName: String,
        testimony: TestimonyPostDoc,
    ) {
        val ref = FirebaseFirestore.getInstance().collection("testimonies").m()
        FirebaseFirestore.getInstance().d(TestimonyTransaction(ref, testimony, this, ownerName)).await()
    }

    suspend fun reportTestimony(
        testimonyId: String,
        userId: String,
        remove: Boolean,
    ) {
        val testimonyRef = FirebaseFirestore.getInstance().collection("testimonies").n(testimonyId)
        // Reports are keyed by the reporting user's id, so each user has one report document per
        // testimony.
        val reportRef = testimonyRef.c("reports").n(userId)
        FirebaseFirestore.getInstance().d(ReportTransaction(reportRef, remove, testimonyRef)).await()
    }

    suspend fun deleteChurch(churchId: String) {
        FirebaseFirestore.getInstance().collection("churches").n(churchId).d().await()
    }

    /**
     * The document is keyed by uid, so each user has at most one deletion request document.
     */
    suspend fun requestAccountDeletion(
        uid: String,
        appVersion: String,
    ): Boolean {
        val ref = FirebaseFirestore.getInstance().collection("deletionRequests").n(uid)
        // The result is true when the write completes. After a failed write it is true only if a
        // request already exists.
        return try {
            ref
                .g(
                    mapOf(
                        Pair("uid", uid),
                        Pair("requestedAt", System.currentTimeMillis()),
                        Pair("appVersion", appVersion),
                    ),
                    BooleanFlag2.DISABLED,
                ).await()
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
            .n(groupId)
            .c("posts")
            .n(postId)
            .d()
            .await()
    }

    suspend fun lookupInviteCode(code: String): InviteCodeDoc? {
        val normalizedCode = normalizeInviteCode(code)
        // Guard obviously-invalid codes before using them as a document ID
        if (normalizedCode.isBlank() || normalizedCode.contains('/') || normalizedCode.length > 40) return null
        val doc = FirebaseFirestore.getInstance().collection("inviteCodes").n(normalizedCode).e().await()
        return parseDocument(doc, InviteCodeDoc::class.java)
    }
}
