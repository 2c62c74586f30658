// Names the accountability-partner screen (PartnerScreenKt) uses for PartnerSync, the Freedom store and their helpers.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.firebase.auth.FirebaseAuth
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** The kind of a partner message (PartnerMessageDoc.kindType). */
typealias MessageKind = PartnerPending

/** The kind's name as shown over a message. */
val PartnerPending.label: String get() = name.lowercase(Locale.ROOT).replace('_', ' ')

/** Where a parsed invite code waits for the screen it opens (ActionDispatcher5 parks it, the screen takes it). */
object SafetyHolder {
    @Volatile
    @JvmStatic
    var pendingCode: ParsedCode? = null
}

/** The waiting invite code, as the partner screen reads and clears it. */
var pendingLink: ParsedCode?
    get() = SafetyHolder.pendingCode
    set(value) { SafetyHolder.pendingCode = value }

/** The user's journey mode, as the partner screen reads it (faith wording when FAITH). */
val LocalFaithSettings = LocalJourneyMode

fun JourneyMode.isFaithOn(): Boolean = isFaith

/** The name the user goes by: the account's, else the one given in onboarding (AppViewModel.getDisplayName). */
val AppState.displayName: String get() = firebaseDisplayName.ifBlank { user.name }

/** A focused field's label colour. */
val AccentLabel: Color @Composable get() = PurpleText

/** The phrases offered as one-tap encouragements, with and without faith wording. */
object Encouragements {
    val faithPhrases: List<String> get() = CheckInUtils.faithEncouragements
    val plainPhrases: List<String> get() = EncouragementTexts.plainEncouragements
}

/** The struggle's name: its nickname, else the user's own words for OTHER, else its kind (RecoveryData.displayLabel). */
fun struggleLabel(struggle: FreedomEntry): String = RecoveryData.displayLabel(struggle)

/** A free time as its amount and unit in the largest whole unit (RecoveryData.freeTimeLabel). */
@Suppress("UNCHECKED_CAST")
fun durationParts(millis: Long): Pair<String, String> = RecoveryData.freeTimeLabel(millis) as Pair<String, String>

/** How long ago time was, seen at now (CheckInUtils.formatTimeAgo). */
fun relativeTime(time: Long, now: Long): String = CheckInUtils.formatTimeAgo(time, now)

fun deviceZone(): TimeZone = TimeZone.getDefault()

/** A check-in date (yyyy-MM-dd) as days before today in zone; null when it can't be read. */
fun formatCheckIn(date: String, zone: TimeZone): String? {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    format.timeZone = zone
    return CheckInUtils.formatDaysBetween(date, format.format(Date()))
}

/** What the partner is sent of this user's state at now (the snapshot PartnerSync uploads). */
@Suppress("UNCHECKED_CAST")
fun sharedPreview(state: AppUiState, link: PartnerLink, now: Long): Map<String, Any?> =
    CheckInUtils.buildStreakParams(state, link, now) as Map<String, Any?>

/**
 * A pair as the partner screen shows it: the pair record, the members' shares by uid, the
 * messages, and whether the pair record has been read yet.
 */
data class PartnerView(
    val pair: PairDoc? = null,
    val members: Map<String, PartnerShareDoc> = emptyMap(),
    val messages: List<PartnerMessageDoc> = emptyList(),
    val loaded: Boolean = false,
)

/** The partner screen's calls, made through PartnerSync and the Freedom store. */
object PartnerService {
    private val repository by lazy { FirestoreRepository() }

    fun myUid(): String? = try {
        FirebaseAuth.getInstance().currentUser?.uid
    } catch (e: Throwable) {
        null
    }

    /** Creates the pair and its invite code for link; throws when it could not (PartnerSync.lastStatus says why). */
    suspend fun createInvite(link: PartnerLink): String =
        PartnerSync.createPairCode(link) ?: throw IllegalStateException("invite not created (${PartnerSync.lastStatus})")

    /** Joins the pair of code with link's settings; throws when the pair was not joined. */
    suspend fun join(code: String, link: PartnerLink) {
        val result = PartnerSync.trySendPair(code, link)
        if (result !is PairSuccess) throw IllegalStateException("not joined: $result")
    }

    /** The pair's record, shares and messages; loaded once the pair record has been read. */
    fun observe(pairId: String): Flow<PartnerView> {
        val key = AppStore.state.value.partnerLink
            ?.takeIf { it.pairId == pairId }
            ?.let { PartnerSync.msgIv(it) }
            ?: ByteArray(32)
        return combine(
            repository.observePair(pairId),
            repository.observeSnapshot(pairId, key).onStart { emit(null) },
            repository.observeMessages(pairId, key).onStart { emit(emptyList()) },
        ) { pair, snapshot, messages -> PartnerView(pair, snapshot.orEmpty(), messages, true) }
    }

    /** Records that messages up to time have been seen. */
    fun markSeen(time: Long) {
        AppStore.update { state ->
            state.copy(partnerLink = state.partnerLink?.let { if (time > it.lastSeenAt) it.copy(lastSeenAt = time) else it })
        }
    }

    /** Forgets a partnership that has ended on the other side. */
    fun clearEnded() {
        AppStore.update { it.copy(partnerLink = null) }
    }

    suspend fun sendEncouragement(text: String): Boolean =
        PartnerSync.sendCheckIn(PartnerPending.ENCOURAGE, text) == SendResult.SENT

    /** Checks in on the partner with text, or the usual words when it is blank. */
    suspend fun checkIn(text: String): Boolean =
        PartnerSync.sendCheckIn(PartnerPending.NUDGE, text.ifBlank { PartnerSync.messageFor(PartnerPending.NUDGE, false) }) == SendResult.SENT

    /** Tells the partner this user is struggling, in text or the usual words for faith. */
    suspend fun askForSupport(faith: Boolean, text: String): Boolean =
        PartnerSync.sendCheckIn(PartnerPending.STRUGGLING, text.ifBlank { PartnerSync.messageFor(PartnerPending.STRUGGLING, faith) }) == SendResult.SENT

    /** Changes what this user shares and sends the new snapshot to the pair. */
    fun updateLink(transform: (PartnerLink) -> PartnerLink) {
        AppStore.update { state -> state.copy(partnerLink = state.partnerLink?.let(transform)) }
        PartnerSync.scope.launch { PartnerSync.uploadSnapshot() }
    }

    /** Leaves the pair and forgets the link (PartnerSync.isPaired does both); false when it failed. */
    suspend fun endPartnership(): Boolean = PartnerSync.isPaired()
}
