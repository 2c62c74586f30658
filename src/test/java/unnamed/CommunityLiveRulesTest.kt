/*
 * Checks the community rules of FirestoreRepository, together with two AppViewModel flows and
 * LoadSharedReadingTask. Each test creates documents through the repository and then reads the raw
 * documents and subcollections back through FirebaseFirestore. Every test runs inside runBlocking
 * and awaits each task. Each test gives its uids its own prefix, such as hc-, lg- or dq-, which
 * keeps its documents apart from other tests'. Joins return an id, a status or null, and the tests
 * compare those returns with the memberUids lists that are written afterwards.
 */
package unnamed

import android.app.Application
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules of habit circles and friend streaks, joins by code, weekly leagues, the duel queue, faith-league leaving, the family relay's baton and circle posts, as the in-memory Firestore serves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityLiveRulesTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val repo = FirestoreRepository()

    /**
     * Returns the memberUids field as stored, with no cast, so assertEquals compares it directly
     * with a plain list. A document that does not exist gives null.
     */
    private suspend fun members(collection: String, id: String) =
        db.collection(collection).document(id).get().await().get("memberUids")

    @Test
    fun habitCircleJoinsOnceByCodeOrLinkAndRefusesOtherKindsOfCode() = runBlocking {
        val (circleId, code) = repo.createHabitCircle("hc-owner", "Ann", 3, HabitCircleDoc(name = "Walk"))
        val (_, relayCode) = repo.createFamilyRelay("hc-owner", "Ann", "Home")
        // The code is accepted lower-cased and padded with spaces, so the join ignores case and
        // surrounding space. The second join, through inviteLink, returns the same id, and the
        // next check shows it adds no second entry.
        assertEquals(HabitJoined(circleId), repo.joinHabitCircle(0, "hc-friend", "Bo", "  ${code.lowercase()} "))
        assertEquals(HabitJoined(circleId), repo.joinHabitCircle(0, "hc-friend", "Bo", inviteLink(code, null)))
        assertEquals(listOf("hc-owner", "hc-friend"), members("habitCircles", circleId))
        // Joining also writes a members subdocument, keyed by uid, that holds the given display
        // name.
        val member = db.collection("habitCircles").document(circleId).collection("members").document("hc-friend").get().await()
        assertEquals("Bo", member.get("displayName"))
        // A family relay's code and an unknown habit code both give INVALID_CODE and leave
        // memberUids unchanged.
        assertEquals(HabitStatus.INVALID_CODE, repo.joinHabitCircle(0, "hc-other", "Cy", relayCode))
        assertEquals(HabitStatus.INVALID_CODE, repo.joinHabitCircle(0, "hc-other", "Cy", "HABIT-NOSUCHCODE"))
        assertEquals(listOf("hc-owner", "hc-friend"), members("habitCircles", circleId))
    }

    @Test
    fun habitCheckInCountsOncePerMemberAndDay() = runBlocking {
        val (circleId, _) = repo.createHabitCircle("ci-owner", "Ann", 0, HabitCircleDoc())
        // Check-ins are keyed by day and member. A second check-in on the same day returns false
        // and keeps the first note, while another day or another member returns true.
        assertTrue(repo.recordHabitCheckin(circleId, HabitCheckinDoc("ci-owner", "Ann", "2026-12-17", note = "first")))
        assertFalse(repo.recordHabitCheckin(circleId, HabitCheckinDoc("ci-owner", "Ann", "2026-12-17", note = "again")))
        assertTrue(repo.recordHabitCheckin(circleId, HabitCheckinDoc("ci-owner", "Ann", "2026-12-18")))
        assertTrue(repo.recordHabitCheckin(circleId, HabitCheckinDoc("ci-friend", "Bo", "2026-12-17")))
        val checkins = db.collection("habitCircles").document(circleId).collection("checkins").get().await().documents
        // Documents come back ordered by id. That puts the friend's entry for the shared day first
        // and makes checkins[1] the owner's first check-in.
        assertEquals(listOf("2026-12-17_ci-friend", "2026-12-17_ci-owner", "2026-12-18_ci-owner"), checkins.map { it.id })
        assertEquals("first", checkins[1].get("note"))
    }

    @Test
    fun removingAHabitMemberRotatesTheCodeAndTheNewCodeStillJoins() = runBlocking {
        val (circleId, oldCode) = repo.createHabitCircle("rm-owner", "Ann", 0, HabitCircleDoc())
        repo.joinHabitCircle(0, "rm-friend", "Bo", oldCode)
        // The owner removing themselves changes nothing. Removing the friend takes the uid out of
        // memberUids and deletes its members subdocument.
        repo.removeHabitCircleMember("rm-owner", circleId, "rm-owner")
        assertEquals(listOf("rm-owner", "rm-friend"), members("habitCircles", circleId))
        repo.removeHabitCircleMember("rm-owner", circleId, "rm-friend")
        assertEquals(listOf("rm-owner"), members("habitCircles", circleId))
        assertFalse(db.collection("habitCircles").document(circleId).collection("members").document("rm-friend").get().await().exists())
        // Removal writes a fresh inviteCode, and the test joins with that fresh code rather than
        // the old one.
        val newCode = db.collection("habitCircles").document(circleId).get().await().getString("inviteCode")!!
        assertNotEquals(oldCode, newCode)
        assertEquals(HabitJoined(circleId), repo.joinHabitCircle(0, "rm-new", "Cy", newCode))
        assertEquals(listOf("rm-owner", "rm-new"), members("habitCircles", circleId))
    }

    @Test
    fun cycleFaithAndRelayJoinsTakeOnlyTheirOwnKindOfCode() = runBlocking {
        val (circleId, circleCode) = repo.createCycleCircle("jc-owner", "Ann", "Her circle")
        val (leagueId, leagueCode) = repo.createFaithLeague("jc-owner", "League", "faith", "2026-12-14")
        val (relayId, relayCode) = repo.createFamilyRelay("jc-owner", "Ann", "Home")
        // Each join is given another kind's code and must return null, before any correct join
        // runs.
        assertNull(repo.updateCycleCircle("jc-b", "Bo", relayCode))
        assertNull(repo.updateFaithLeague("jc-b", circleCode))
        assertNull(repo.updateFamilyRelay("jc-b", "Bo", leagueCode))
        // A lower-cased cycle code still joins. A second relay join with the same code returns the
        // same id, and the loop below shows it adds no duplicate.
        assertEquals(circleId, repo.updateCycleCircle("jc-b", "Bo", circleCode.lowercase()))
        assertEquals(leagueId, repo.updateFaithLeague("jc-b", leagueCode))
        assertEquals(relayId, repo.updateFamilyRelay("jc-b", "Bo", relayCode))
        assertEquals(relayId, repo.updateFamilyRelay("jc-b", "Bo", relayCode))
        for ((collection, id) in listOf("cycleCircles" to circleId, "faithLeagues" to leagueId, "familyRelays" to relayId)) {
            assertEquals(listOf("jc-owner", "jc-b"), members(collection, id))
        }
        val relay = db.collection("familyRelays").document(relayId).get().await()
        // A relay join appends the display name to memberNames in the same order as memberUids and
        // leaves joinCode unchanged.
        assertEquals(listOf(listOf("Ann", "Bo"), relayCode), listOf(relay.get("memberNames"), relay.get("joinCode")))
        assertEquals(listOf("Ann", "Bo"), db.collection("cycleCircles").document(circleId).get().await().get("memberNames"))
    }

    @Test
    fun weeklyLeagueSeatsInTheNewestRoomWithSpaceOfTheTierAndWeek() = runBlocking {
        val week = "2031-01-06"
        val leagues = db.collection("leagues")
        fun seat(tier: Int, size: Int, at: Long) = LeagueDoc(tier, week, List(size) { "lg-$at-$it" }, at)
        leagues.document("lg-full-new").set(seat(2, 3, 40)).await()
        leagues.document("lg-space-old").set(seat(2, 1, 10)).await()
        leagues.document("lg-space-new").set(seat(2, 2, 30)).await()
        leagues.document("lg-other-tier").set(seat(3, 0, 50)).await()
        leagues.document("lg-other-week").set(LeagueDoc(2, "2031-01-13", emptyList(), 60)).await()
        assertEquals("lg-space-new", repo.findOrCreateLeague("lg-me", 2, week, 3))
        assertEquals("lg-space-new", repo.findOrCreateLeague("lg-me", 2, week, 3))
        assertEquals(listOf("lg-30-0", "lg-30-1", "lg-me"), members("leagues", "lg-space-new"))
        assertEquals("lg-space-old", repo.findOrCreateLeague("lg-you", 2, week, 3))
        repo.findOrCreateLeague("lg-they", 2, week, 3)
        val fresh = repo.findOrCreateLeague("lg-last", 2, week, 3)
        // The new room's id is generated by Firestore rather than taken from the lg- names. Its
        // document holds the tier, the week and only the new member.
        assertFalse(fresh.startsWith("lg-"))
        val room = FirestoreRepository.toObjectOrNull(leagues.document(fresh).get().await(), LeagueDoc::class.java)!!
        assertEquals(listOf(2, week, listOf("lg-last")), listOf(room.tier, room.weekStart, room.memberUids))
    }

    @Test
    fun duelQueueOffersOthersQueuedInTheLast20Seconds() = runBlocking {
        // Every entry is stamped relative to one now. Under the 20-second window, dq-fresh at 5 s
        // is offered and dq-stale at 25 s is not.
        val now = System.currentTimeMillis()
        repo.enterDuelQueue(DuelQueueDoc(uid = "dq-self", queuedAt = now))
        repo.enterDuelQueue(DuelQueueDoc(uid = "dq-fresh", rating = 1200, queuedAt = now - 5_000))
        repo.enterDuelQueue(DuelQueueDoc(uid = "dq-stale", queuedAt = now - 25_000))
        repo.enterDuelQueue(DuelQueueDoc(uid = "dq-left", queuedAt = now))
        repo.removeFromDuelQueue("dq-left")
        // Entering again replaces the earlier entry for the same uid, so dq-again counts by its 1
        // s stamp, not its 30 s one. dq-left is gone after its removal, and dq-self is not offered
        // to itself.
        repo.enterDuelQueue(DuelQueueDoc(uid = "dq-again", queuedAt = now - 30_000))
        repo.enterDuelQueue(DuelQueueDoc(uid = "dq-again", queuedAt = now - 1_000))
        // The filter ignores queue entries left by other tests, and sorting removes any dependence
        // on the order returned.
        val offered = repo.loadQueuedDuels("dq-self").filter { it.uid.startsWith("dq-") }
        assertEquals(listOf("dq-again", "dq-fresh"), offered.map { it.uid }.sorted())
        assertEquals(1200, offered.first { it.uid == "dq-fresh" }.rating)
    }

    @Test
    fun leavingAFaithLeagueDropsTheMembersStatsStepsAndSeat() = runBlocking {
        val (leagueId, _) = repo.createFaithLeague("fl-owner", "League", "faith", "2026-12-14")
        // The second member joins with the inviteCode read back from the league document.
        repo.updateFaithLeague("fl-b", db.collection("faithLeagues").document(leagueId).get().await().getString("inviteCode")!!)
        repo.setWeeklyStats(leagueId, "fl-b", WeeklyStat())
        repo.setWeeklyStats(leagueId, "fl-owner", WeeklyStat())
        repo.saveMissionSteps(leagueId, "fl-b", MissionStepDoc())
        // Leaving removes the uid from the league, along with its weekly stats and mission steps,
        // while the owner's stats remain.
        repo.removeFaithLeagueMember("fl-b", leagueId)
        assertEquals(listOf("fl-owner"), members("faithLeagues", leagueId))
        assertEquals(listOf("fl-owner"), repo.loadWeeklyStats(leagueId).map { it.first })
        assertTrue(db.collection("faithLeagues").document(leagueId).collection("missionSteps").get().await().documents.isEmpty())
    }

    @Test
    fun relayBatonPassesToTheNextMemberAndKeepsTheStreakOnlyForDayAfterDayPasses() = runBlocking {
        // Members in join order are br-a, br-b and br-c, at indexes 0 to 2. With br-c holding
        // index 2 and the last pass on the day before, the pass wraps the index to 0 and lifts the
        // streak from 4 to 5. The next pass comes three days later, so the holder moves to index 1
        // and the streak restarts at 1.
        val model = AppViewModel(RuntimeEnvironment.getApplication())
        val (relayId, relayCode) = repo.createFamilyRelay("br-a", "Ann", "Home")
        repo.updateFamilyRelay("br-b", "Bo", relayCode)
        repo.updateFamilyRelay("br-c", "Cy", relayCode)
        val relays = db.collection("familyRelays")
        suspend fun relay() = FirestoreRepository.toObjectOrNull(relays.document(relayId).get().await(), FamilyRelayDoc::class.java)!!
        relays.document(relayId).update(mapOf("currentHolderIndex" to 2, "streakDays" to 4, "lastBatonPassDate" to "2026-12-16")).await()
        model.passBaton(relay(), "2026-12-17", relayId, "br-c", "Cy")
        assertEquals(listOf("br-a", 0, 5, "2026-12-17"), relay().let { listOf(it.getCurrentHolderUid(), it.currentHolderIndex, it.streakDays, it.lastBatonPassDate) })
        model.passBaton(relay(), "2026-12-20", relayId, "br-a", "Ann")
        assertEquals(listOf("br-b", 1), relay().let { listOf(it.getCurrentHolderUid(), it.streakDays) })
        // Each pass writes the passer's uid to batonLog, and both entries carry the model's
        // todaySteps as stepsContributed.
        val log = relays.document(relayId).collection("batonLog").get().await().documents.map { it.get("uid") }
        assertEquals(listOf("br-a", "br-c"), log.map { it.toString() }.sorted())
        val steps = relays.document(relayId).collection("batonLog").get().await().documents.map { it.getLong("stepsContributed") }
        assertEquals(List(2) { model.uiState.value.todaySteps.toLong() }, steps)
    }

    @Test
    fun passingTheBatonOfARelayThatIsGoneTellsTheHolder() = runBlocking {
        // The relay is read before its document is deleted, so passBaton acts on a relay that no
        // longer exists and has to report the failure through rewardEvent.
        val model = AppViewModel(RuntimeEnvironment.getApplication())
        val (relayId, _) = repo.createFamilyRelay("bg-a", "Ann", "Home")
        val relay = FirestoreRepository.toObjectOrNull(db.collection("familyRelays").document(relayId).get().await(), FamilyRelayDoc::class.java)!!
        db.collection("familyRelays").document(relayId).delete().await()
        model.passBaton(relay, "2026-12-17", relayId, "bg-a", "Ann")
        assertEquals("Couldn't pass the baton right now. Check your connection and try again.", model.uiState.value.rewardEvent?.title)
    }

    @Test
    fun aReadingGroupThatCannotStartEndsTheLoadingAndSaysSo() = runBlocking {
        // With no account id the group cannot be made.
        val model = AppViewModel(RuntimeEnvironment.getApplication())
        // mutableUiState is written directly to clear firebaseUid. The callback throws, so the
        // test fails if the task ever calls it, and the loading flag must still end false.
        model.mutableUiState.value = model.uiState.value.copy(firebaseUid = null)
        val loading = androidx.compose.runtime.mutableStateOf(true)
        LoadSharedReadingTask(model, "Psalms in May", "psalms_30", "2026-12-17", { throw AssertionError(it) }, loading).run()
        assertFalse(loading.value)
        assertEquals("Couldn't start the group right now. Check your connection and try again.", model.uiState.value.rewardEvent?.title)
    }

    @Test
    fun circlePostsComeNewestFirstWithTiesByLatestIdUpToTheLimit() = runBlocking {
        // Three posts share createdAt 5, so the order is createdAt descending and then id
        // descending. That gives cp-d at 9, then cp-c and cp-b, and the limit of 3 leaves out cp-a
        // and cp-e. cp-d's blank alias comes back as Friend.
        val posts = db.collection("cycleCircles").document("cp-circle").collection("posts")
        for ((id, at) in listOf("cp-a" to 5L, "cp-b" to 5L, "cp-c" to 5L, "cp-d" to 9L, "cp-e" to 1L)) {
            posts.document(id).set(mapOf("authorUid" to "u-$id", "authorAlias" to if (id == "cp-d") " " else "Ann", "text" to id, "createdAt" to at)).await()
        }
        val shown = repo.circlePostsFlow("cp-circle", 3).first()
        assertEquals(listOf("cp-d", "cp-c", "cp-b"), shown.map { it.id })
        assertEquals(CommunityPost("cp-d", "u-cp-d", "Friend", "cp-d", 9L), shown[0])
    }
}
