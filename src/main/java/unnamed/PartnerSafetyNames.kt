package unnamed

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

// Names PartnerSync and SafetySharing use for what stands in the files under other names.

/** The app's strings, translated (PartnerSync's notice texts). */
typealias Texts = StringResources

/** What joining a pair by its code gives: PairLinked, or a PairStatus saying why not. */
typealias PairResult = Any
typealias PairSuccess = PairLinked

/** The PairStatus values PartnerSync.trySendPair returns itself. */
object PairResults {
    val notReady = PairStatus.FAILED
    val invalidCode = PairStatus.INVALID_CODE
}

/** The encouragements sent when faith content is off (SupportContent's). */
object EncouragementTexts {
    @Suppress("UNCHECKED_CAST")
    val plainEncouragements: List<String> get() = SupportContent.encouragements as List<String>
}

/** A message text without control characters, trimmed and cut to max (NotificationHelper.sanitize). */
object TextSanitizer {
    fun cleanIncomingText(max: Int, text: String): String = NotificationHelper.sanitize(max, text)

    /** A stored place name read back (LocationJson): the same cleaning, uncut, as names are stored uncut. */
    @JvmStatic
    fun sanitize(text: String): String = NotificationHelper.sanitize(Int.MAX_VALUE, text)

    /** The places of [cell] in a places answer (PlaceJson), or null when it is none. */
    @JvmStatic
    fun parsePlace(text: String, cell: String): PlaceInfo2? = PlaceJson.parse(text, cell)
}

// The pair calls of FirestoreRepository under the names PartnerSync gives them.
suspend fun FirestoreRepository.createCode(uid: String) = createAccountabilityPair(uid)

suspend fun FirestoreRepository.sendPair(uid: String, code: String): PairResult = verifyAccountabilityPair(uid, code)

suspend fun FirestoreRepository.sendMessage(pairId: String, message: PartnerMessageDoc, key: ByteArray) =
    sendPairMessage(pairId, message, key)

@Suppress("UNCHECKED_CAST")
suspend fun FirestoreRepository.uploadSnapshot(pairId: String, uid: String, fields: LinkedHashMap<*, *>, key: ByteArray) =
    createShare(pairId, uid, fields as LinkedHashMap<String, Any?>, key)

suspend fun FirestoreRepository.removeLink(uid: String, pairId: String) = removeMemberData(uid, pairId)

/** Signs in anonymously when no user is signed in. */
suspend fun FirestoreRepository.ensureSignedIn() {
    val auth = FirebaseAuth.getInstance()
    if (auth.currentUser == null) auth.signInAnonymously().await()
}

fun FirestoreRepository.observePair(pairId: String): Flow<PairDoc?> =
    observeDocument("accountabilityPairs", pairId, PairDoc::class.java)

@Suppress("UNCHECKED_CAST")
fun FirestoreRepository.observeSnapshot(pairId: String, key: ByteArray): Flow<PartnerSnapshot?> =
    callbackFlow<Any?> { shareSnapshotProducer(this, this@observeSnapshot, pairId, key) }
        .map { it as PartnerSnapshot? }

@Suppress("UNCHECKED_CAST")
fun FirestoreRepository.observeMessages(pairId: String, key: ByteArray): Flow<List<PartnerMessageDoc>> =
    callbackFlow<Any?> {
        val registration = FirestoreRepository.pairsCollection().document(pairId).collection("messages")
            .addSnapshotListener(ShareWorker(this, this@observeMessages, pairId, key))
        awaitClose { registration.remove() }
    }.map { it as List<PartnerMessageDoc> }

/** The safety push registration keeps a set of reasons. */
fun PushRegistry.setReason(context: Context, reason: String, enabled: Boolean) = updateReason(context, reason, enabled)

/** The safety notices (NotificationHelper's channels and "Are you okay?" notice). */
object SafetyNotifier {
    fun init(context: Context) = NotificationHelper.createChannels(context)

    /** Shows the timer's notice while a check-in is asked for, and takes it away after. */
    fun refresh(context: Context) {
        if (SafetySharing.state.value.checkInPrompt) NotificationHelper.showSafetyNotification(context, false)
        else NotificationHelper.cancelNotification(context)
    }

    fun notifyWalkEnded(context: Context, appStopped: Boolean) = NotificationHelper.showSafetyNotification(context, appStopped)
}

// The live walk's route and its points under the names SafetySharing uses.
@Suppress("UNCHECKED_CAST")
val LiveWalk.points: List<RoutePoint> get() = route as List<RoutePoint>

val RoutePoint.lng: Double get() = lon
