/*
 * Runs the accountability-partner feature against Firestore and the shared AppStore.
 * PartnerService.createInvite writes the pair, its inviteCodes entry and the creator's share
 * document, then stores the link in AppStore. PartnerSync sends queued check-ins as documents
 * under the pair's messages. FirestoreRepository.sendPair and removeLink let a partner join and
 * leave. AppStore and FirebaseAuth are singletons shared by every test, so each test signs in
 * itself and @Before drops any link left over. Sending runs in the background, so the tests wait
 * on AppStore until the link's pending set is empty.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Rules of the accountability partner: the invite, queued check-ins, joining by code and leaving. */
class PartnerRulesTest {
    /**
     * Singletons: whoever a test signs in here is the user every call below acts as.
     */
    private val auth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()
    private val repo = FirestoreRepository()
    /**
     * Each link has blank ids, the display name "Sam" that the preview test reads back, and the
     * given tellOnProtectionOff flag.
     */
    private fun link(tellOnProtectionOff: Boolean = false) =
        PartnerLink("", "", "", "Sam", "freedom_1", true, true, true, tellOnProtectionOff, 0L, 0L, emptySet())
    private fun pair(pairId: String) = db.collection("accountabilityPairs").document(pairId)
    private suspend fun messages(pairId: String) = pair(pairId).collection("messages").get().await().documents

    @Before
    fun unpaired() {
        // Without this, createInvite and the pending checks would see the link and queue of an
        // earlier test.
        AppStore.update { it.copy(partnerLink = null) }
    }

    @Test
    fun checkInsQueuedAfterTheInviteReachThePairAndLeaveTheQueue() = runBlocking {
        auth.signOut()
        // With nobody signed in, no code is made and lastStatus is 1. After a link exists, the
        // status is 3 (see the end of this test).
        assertNull(PartnerSync.createPairCode(link()))
        assertEquals(1, PartnerSync.lastStatus)
        auth.signInAnonymously().await()
        val me = auth.currentUser!!.uid
        val code = PartnerService.createInvite(link())
        val linked = AppStore.state.value.partnerLink!!
        // The returned code is the share code plus "-" and the link's secret, the same joining as
        // PairingHelper.join("PAIR-AB2C", "XY") = "PAIR-AB2C-XY". Stripping the suffix gives the
        // id of the inviteCodes document.
        val shareCode = code.removeSuffix("-" + linked.secret)
        // A new pair holds only its creator in memberUids.
        assertEquals(listOf(code, listOf(me)), listOf(linked.inviteCode, pair(linked.pairId).get().await().get("memberUids")))
        val invite = db.collection("inviteCodes").document(shareCode).get().await()
        assertEquals(listOf("accountabilityPair", linked.pairId, me), listOf(invite.get("type"), invite.get("targetId"), invite.get("createdBy")))
        assertTrue(pair(linked.pairId).collection("shares").document(me).get().await().exists())
        // queueCheckIn only adds to the link's pending set, and a background send empties it.
        // Waiting for the empty set (withTimeout throws after 5 s) makes the message readable
        // before the next query.
        suspend fun queue(status: PartnerPending) {
            PartnerSync.queueCheckIn(status)
            withTimeout(5_000) { AppStore.state.first { it.partnerLink?.pending?.isEmpty() == true } }
        }
        queue(PartnerPending.STRUGGLING)
        // single() also fails if more than one message was written.
        val sent = messages(linked.pairId).single()
        assertTrue(sent.id.startsWith(me + "_"))
        assertEquals(me, sent.get("fromUid"))
        // A second check-in of the kind within the hour goes to the first one's document; another kind gets its own.
        queue(PartnerPending.STRUGGLING)
        assertEquals(listOf(sent.id), messages(linked.pairId).map { it.id })
        queue(PartnerPending.NUDGE)
        assertEquals(2, messages(linked.pairId).size)
        // Text that is only whitespace is refused with FAILED.
        assertEquals(SendResult.FAILED, PartnerSync.sendCheckIn(PartnerPending.ENCOURAGE, " \n "))
        // Once the link exists, creating another code returns null with a different status than
        // signed out.
        assertNull(PartnerSync.createPairCode(link()))
        assertEquals(3, PartnerSync.lastStatus)
    }

    @Test
    fun protectionSwitchedOffIsToldOnlyWhenTheLinkSaysSo() = runBlocking {
        auth.signInAnonymously().await()
        PartnerService.createInvite(link(tellOnProtectionOff = false))
        val quiet = AppStore.state.value.partnerLink!!.pairId
        // The link says not to tell, so the job queues nothing and pending stays empty right away.
        DisableProtectionJob().run()
        assertEquals(emptySet<PartnerPending>(), AppStore.state.value.partnerLink!!.pending)
        // Clearing the link lets the second createInvite make a new, separate pair.
        AppStore.update { it.copy(partnerLink = null) }
        PartnerService.createInvite(link(tellOnProtectionOff = true))
        val told = AppStore.state.value.partnerLink!!.pairId
        DisableProtectionJob().run()
        withTimeout(5_000) { AppStore.state.first { it.partnerLink?.pending?.isEmpty() == true } }
        // Messages are counted per pair: none for the quiet link and one for the link that tells.
        assertEquals(listOf(0, 1), listOf(messages(quiet).size, messages(told).size))
    }

    @Test
    fun aPartnerJoinsByTheShareCodeOnceAndThePairGoesWithTheLastToLeave() = runBlocking {
        // Email accounts let the owner sign out and back in with the same uid.
        suspend fun signIn(who: String) = auth.signInWithEmailAndPassword("$who@pair.test", "pw").await().let { auth.currentUser!!.uid }
        val owner = signIn("owner")
        val code = PartnerService.createInvite(link())
        val linked = AppStore.state.value.partnerLink!!
        val shareCode = code.removeSuffix("-" + linked.secret)
        PartnerSync.queueCheckIn(PartnerPending.NUDGE)
        withTimeout(5_000) { AppStore.state.first { it.partnerLink?.pending?.isEmpty() == true } }
        // A partnerLinks code belongs to a different kind of invite, so sendPair must reject it.
        val linkCode = repo.createPartnerLink(owner, "Bo").second
        // The owner's own share code gives OWN_CODE. An unknown code and a link code both give
        // INVALID_CODE.
        assertEquals(listOf(PairStatus.OWN_CODE, PairStatus.INVALID_CODE, PairStatus.INVALID_CODE),
            listOf(repo.sendPair(owner, shareCode), repo.sendPair(owner, "PAIR-NOPE"), repo.sendPair("someone", linkCode)))
        val partner = signIn("partner")
        // The share code is accepted in lower case, and the partner is appended after the owner.
        assertEquals(PairLinked(linked.pairId), repo.sendPair(partner, shareCode.lowercase()))
        assertEquals(listOf(owner, partner), pair(linked.pairId).get().await().get("memberUids"))
        auth.signOut()
        // Signed out, endPartnership returns false and the stored link is untouched.
        assertFalse(PartnerService.endPartnership())
        assertEquals(linked, AppStore.state.value.partnerLink)
        // The owner leaves: the link and the owner's share go, the pair and its messages stay for the partner.
        signIn("owner")
        assertTrue(PartnerService.endPartnership())
        assertNull(AppStore.state.value.partnerLink)
        assertFalse(pair(linked.pairId).collection("shares").document(owner).get().await().exists())
        assertEquals(listOf(listOf(partner), 1), listOf(pair(linked.pairId).get().await().get("memberUids"), messages(linked.pairId).size))
        // The partner is the last member, so removing the partner's link deletes the pair document
        // and its messages.
        repo.removeLink(partner, linked.pairId)
        assertEquals(listOf(false, 0), listOf(pair(linked.pairId).get().await().exists(), messages(linked.pairId).size))
    }

    @Test
    fun thePartnerIsSentOnlyWhatTheLinkShares() {
        // Only the id and the start time vary between entries. All other fields are blank or zero.
        fun entry(id: String, start: Long) = FreedomEntry(id, AvoidanceTopic.OTHER, "", "", "", 0L, start, emptyList(), emptySet(), "", 0, "")
        // Two check-ins belong to entry "a" and one later check-in belongs to "b".
        val state = AppUiState(listOf(entry("a", 100L), entry("b", 200L)), "a",
            listOf(CheckInEntry(1, "2026-12-03", "a"), CheckInEntry(1, "2026-12-09", "b"), CheckInEntry(1, "2026-12-05", "a")))
        val shared = link().copy(displayName = "  " + "N".repeat(45), struggleKey = "a")
        // The name is trimmed and cut to 40 characters. streakStart is entry a's start (100),
        // since struggleKey is "a". lastCheckIn is the later of a's two check-ins, not b's even
        // later one.
        assertEquals(mapOf("displayName" to "N".repeat(40), "updatedAt" to 7L, "streakStart" to 100L, "lastCheckIn" to "2026-12-05"),
            sharedPreview(state, shared, 7L))
        // A blank name falls back to "Your partner". With both sharing flags off, neither
        // streakStart nor lastCheckIn is sent.
        assertEquals(mapOf("displayName" to "Your partner", "updatedAt" to 7L),
            sharedPreview(state, shared.copy(displayName = " ", shareDays = false, shareCheckIns = false), 7L))
        // A struggle key that matches no entry leaves only the name and the time.
        assertEquals(mapOf("displayName" to "Sam", "updatedAt" to 7L), sharedPreview(state, link().copy(struggleKey = "gone"), 7L))
    }
}
