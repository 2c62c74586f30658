// The friend-streak part of AppViewModel (two-person "friend_streak" habit circles: trackers, streaks worked out from their members and check-ins, the card's actions) and the names FriendStreakUi reads.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The state and settings as the streak cards read them (settings.mode: unnamed.friendstreak).
/** Reflection wording (prayer, the Bible) is the faith mode's. */
fun JourneyMode.isReflection(): Boolean = isFaith

/** The day streak the today card shows: the prayer streak. */
val AppState.streak: Int get() = prayerStreakDays

/** Today's checks: one per daily prayer, true once it is done today. */
val AppState.todayChecks: List<Boolean> get() = prayerDone

/** The web link that opens the join screen for code. */
fun inviteLink(code: String, kind: String?): String = JoinLinkParser.buildJoinUrl(code, kind)

/** Opens the share sheet for an invite: title over text, which carries the code (and kind) already. */
fun shareText(context: Context, title: String, text: String, code: String, kind: String?) =
    shareTextWithTitle(context, text, title)

/**
 * A friend streak: the circle's id and invite code, the friend (blank uid while the invite is
 * open), whether this user made it, the days in a row both checked in and the best such run,
 * today's check-ins, and whether the friend has left.
 */
data class FriendStreak(
    val id: String,
    val code: String,
    val partnerId: String,
    val friendName: String,
    val isOwner: Boolean,
    val days: Int,
    val bestDays: Int,
    val doneByMe: Boolean,
    val doneByFriend: Boolean,
    val ended: Boolean,
) {
    fun endedByFriend(): Boolean = ended
}

/** The friend streak under the name the pending streak pieces (ComposableLambdaFactory, BirthOptionLambda, MultiActionCallback) give it. */
typealias ReactionTarget = FriendStreak

// The friend streak's fields under the names CancelFriendInviteTask and BirthOptionLambda read.
val FriendStreak.isPending: Boolean get() = partnerId.isBlank()
val FriendStreak.inviteCode: String get() = code
val FriendStreak.isRemoved: Boolean get() = ended
val FriendStreak.targetId: String get() = code

/** The card's note: what went wrong with the last join or invite, until it is tapped away. */
data class FriendStreakStatus(val message: String? = null)

/** The friend-streak state of one view model. */
class FriendStreakStore {
    val streaks = MutableStateFlow<List<FriendStreak>>(emptyList())
    val status = MutableStateFlow(FriendStreakStatus())
    /** One tracker per friend-streak circle, by circle id (trackFriendStreakCircles starts and stops them). */
    val trackers: MutableMap<String, Job> = ConcurrentHashMap()
    val circles: MutableMap<String, HabitCircleDoc> = ConcurrentHashMap()
    /** The members of each circle by uid (HabitMemberDoc). */
    val members: MutableMap<String, Map<String, Any>> = ConcurrentHashMap()
    /** The check-ins of each circle (HabitCheckinDoc). */
    val checkIns: MutableMap<String, List<Any>> = ConcurrentHashMap()
}

private val friendStreakStores = WeakHashMap<AppViewModel, FriendStreakStore>()

val AppViewModel.friendStreakStore: FriendStreakStore
    get() = synchronized(friendStreakStores) {
        // Kept before the circles are followed, so the tracking reads this store and makes no second one.
        friendStreakStores[this] ?: FriendStreakStore().also { friendStreakStores[this] = it; trackFriendStreakCircles() }
    }

/**
 * Follows the user's circles (HabitCirclesFlow) for as long as the view model lives: a tracker is launched for each
 * new friend-streak circle and cancelled for each that left the list, and the streaks are worked out again.
 */
private fun AppViewModel.trackFriendStreakCircles() {
    val vm = this
    viewModelScope.launch {
        uiState.map { it.firebaseUid.orEmpty() }.distinctUntilChanged().collectLatest { uid ->
            if (uid.isEmpty()) return@collectLatest
            callbackFlow<Any?> { HabitCirclesFlow(this, repository, uid) }.collect { value ->
                val friendIds = (value as? List<*>).orEmpty().filterIsInstance<kotlin.Pair<*, *>>()
                    .filter { (it.second as? HabitCircleDoc)?.templateId == "friend_streak" }.map { it.first as String }.toSet()
                for (gone in orderedMap.keys - friendIds) {
                    orderedMap.remove(gone)?.cancel()
                    planCache.remove(gone)
                    checkInsByCircle.remove(gone)
                }
                for (id in friendIds) {
                    if (!orderedMap.containsKey(id)) orderedMap[id] = viewModelScope.launch(block = FriendStreakTrackerJob(null, vm, id))
                }
                refreshFriendStreaks()
            }
        }
    }
}

val AppViewModel.friendStreaks: StateFlow<List<FriendStreak>> get() = friendStreakStore.streaks
val AppViewModel.friendStreakStatus: StateFlow<FriendStreakStatus> get() = friendStreakStore.status
val AppViewModel.orderedMap: MutableMap<String, Job> get() = friendStreakStore.trackers
val AppViewModel.planCache: MutableMap<String, Map<String, Any>> get() = friendStreakStore.members
val AppViewModel.checkInsByCircle: MutableMap<String, List<Any>> get() = friendStreakStore.checkIns

/** Follows one friend-streak circle: its record, members and check-ins, each change refreshing the streaks. */
class FriendStreakTrackerJob(
    private val continuation: Any?,
    private val viewModel: AppViewModel,
    private val circleId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LaunchSyncJobs2(scope, viewModel, circleId).run()
        viewModel.repository.observeDocument("habitCircles", circleId, HabitCircleDoc::class.java).collect { doc ->
            if (doc == null) viewModel.friendStreakStore.circles.remove(circleId)
            else viewModel.friendStreakStore.circles[circleId] = doc
            viewModel.refreshFriendStreaks()
        }
    }
}

/** The check-ins of a circle (InviteCodeCollector's sibling for collectPairedFlow). */
class PairMemberListener(
    private val repository: FirestoreRepository,
    private val circleId: String,
    private val uid: String,
    private val continuation: Any?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val registration = FirestoreRepository.firestore(repository).collection("habitCircles").document(circleId)
            .collection("checkins")
            .addSnapshotListener(ProducerCallback(scope, repository, 2))
        scope.awaitClose { registration.remove() }
    }
}

/** The members of a circle by uid (HabitCirclesFlowProducer), for InviteCodeCollector. */
class QueryCallbackFlow(
    private val repository: FirestoreRepository,
    private val circleId: String,
    private val continuation: Any?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) = HabitCirclesFlowProducer(repository, circleId).invoke(scope)
}

/**
 * Works the streaks out again from the tracked circles: the friend is the other member (or, once
 * they left, whoever else checked in), a day counts when both checked in, and the run ends today
 * or, while today is still open, yesterday.
 */
fun AppViewModel.refreshFriendStreaks() {
    val store = friendStreakStore
    val me = uiState.value.firebaseUid
    val today = StreakRewards.parseDateToEpochDay(StreakRewards.todayKey()) ?: return
    val streaks = store.trackers.keys.mapNotNull { id ->
        val circle = store.circles[id] ?: return@mapNotNull null
        val checks = store.checkIns[id].orEmpty().filterIsInstance<HabitCheckinDoc>()
        val partner = circle.memberUids.firstOrNull { it != me } ?: checks.firstOrNull { it.uid != me }?.uid ?: ""
        val member = store.members[id]?.get(partner) as? HabitMemberDoc
        val name = member?.displayName?.takeIf { it.isNotBlank() } ?: checks.lastOrNull { it.uid == partner }?.name.orEmpty()
        val mine = checks.filter { it.uid == me }.mapNotNull { StreakRewards.parseDateToEpochDay(it.date) }.toSet()
        val theirs = checks.filter { it.uid == partner && partner.isNotBlank() }.mapNotNull { StreakRewards.parseDateToEpochDay(it.date) }.toSet()
        val both = mine intersect theirs
        var day = if (today in both) today else today - 1
        var days = 0
        while (day in both) { days++; day-- }
        var best = 0
        for (d in both) {
            if (d - 1 in both) continue
            var run = 0
            while (d + run in both) run++
            best = maxOf(best, run)
        }
        circle.createdAt to FriendStreak(
            id, circle.inviteCode, partner, name, circle.ownerUid == me, days, maxOf(best, days),
            today in mine, today in theirs, partner.isNotBlank() && partner !in circle.memberUids,
        )
    }.sortedBy { it.first }.map { it.second }
    store.streaks.value = streaks
}

private fun AppViewModel.setFriendStreakMessage(message: String?) {
    friendStreakStore.status.update { it.copy(message = message) }
}

fun AppViewModel.clearFriendStreakMessage() = setFriendStreakMessage(null)

/** Joins the friend streak of code; the card says why when it could not. */
fun AppViewModel.joinFriendStreak(code: String) {
    viewModelScope.launch {
        val result = try {
            repository.joinHabitCircle(0, uiState.value.firebaseUid, displayName, code.trim())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            HabitStatus.FAILED
        }
        setFriendStreakMessage(
            when (result) {
                is HabitJoined -> null
                HabitStatus.INVALID_CODE -> "No friend streak found for that code. Check the letters and try again."
                HabitStatus.PERMISSION_DENIED -> "That friend streak already has two people."
                else -> "Couldn't join right now. Check your connection."
            }
        )
    }
}

/** Makes a new friend streak and hands its invite code to onCode. */
fun AppViewModel.createFriendStreakInvite(onCode: (String) -> Unit) {
    viewModelScope.launch {
        val template = HabitCatalog.FRIEND_STREAK_HABIT
        try {
            val (_, code) = repository.createHabitCircle(
                uiState.value.firebaseUid, displayName, 0,
                HabitCircleDoc(
                    name = template.title, templateId = template.templateId, habit = template.habit,
                    emoji = template.emoji, proof = template.proof.name, days = template.goal,
                    startDate = StreakRewards.todayKey(),
                ),
            )
            onCode(code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setFriendStreakMessage("Couldn't make your invite right now. Check your connection.")
        }
    }
}

/** Ends the streak, or deletes it while it is only an invite (cancelFriendInvite). */
fun AppViewModel.endFriendStreak(streak: FriendStreak) {
    viewModelScope.launch { cancelFriendInvite(streak, this@endFriendStreak, uiState.value.firebaseUid) }
}

/** Sends the friend a 🙏 in the streak's circle. */
fun AppViewModel.nudgeFriend(streak: FriendStreak) {
    viewModelScope.launch { sendCheerFrom(this@nudgeFriend, streak.id, uiState.value.firebaseUid, streak.partnerId, "🙏") }
}

/**
 * Counts today as done: the first prayer not yet done today is marked, the prayer streak moves
 * on, and every friend streak gets today's check-in.
 */
fun AppViewModel.markDoneToday(u: UiState) {
    val index = u.prayerDone.indexOfFirst { !it }
    val keys = listOf(PrefKeys.PRAYER_0_DATE, PrefKeys.PRAYER_1_DATE, PrefKeys.PRAYER_2_DATE, PrefKeys.PRAYER_3_DATE)
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        if (index in keys.indices) {
            dataStore.edit { prefs ->
                prefs[keys[index]] = today
                StreakRewards.advanceStreak(prefs, PrefKeys.PRAYER_STREAK, PrefKeys.LAST_PRAYER_DATE, today, StreakRewards.getSkipDays(prefs))
            }
        }
        for (streak in friendStreaks.value) {
            try {
                repository.recordHabitCheckin(streak.id, HabitCheckinDoc(u.firebaseUid, displayName, today))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The check-in is made again with the next prayer of the day.
            }
        }
    }
}

/** The streak card's share under the class name its other callers use (BirthOptionLambda). */
object FriendStreakUi {
    @JvmStatic
    fun shareInvite(context: Context, code: String, isReflection: Boolean) = context.shareInvite(code, isReflection)
}
