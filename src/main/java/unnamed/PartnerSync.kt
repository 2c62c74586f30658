/*
 * Keeps this device's partner link in step with a Firestore repository. It creates or redeems pair
 * codes, queues check-in statuses and sends them as messages under a key derived from the pairing
 * secret, follows the partner's shared snapshot, and raises a notification for new partner
 * messages. All state lives in AppStore: each method reads the current partnerLink, calls the
 * repository, then writes results back through AppStore.update. Queued check-ins only leave the
 * queue through uploadAll, which a mutex serializes. The two observe methods keep suspending while
 * they collect the store's state.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.google.firebase.firestore.FirebaseFirestoreException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

object PartnerSync {
    @Volatile var cachedFlag: Boolean? = null
    @Volatile var appContext: Context? = null
    /**
     * SupervisorJob means one launched job failing does not cancel the scope or the other jobs in
     * it.
     */
    val scope = CoroutineScope(SupervisorJob())
    private val lazyDao = lazy { FirestoreRepository() }
    val started = AtomicBoolean(false)
    private val syncMutex = Mutex()

    // 1 no account, 2 offline, 3 already paired, 4 and 5 by sync error code, 6 any other error
    @Volatile var lastStatus = 6

    /**
     * The repository is built on first access, so nothing touches Firestore until a method needs
     * it.
     */
    private val dao: FirestoreRepository
        get() = lazyDao.value

    /**
     * This is a timeout in milliseconds for checkConnection, so 10 seconds.
     */
    private const val FIND = 10000L

    /**
     * This is null both when nobody is signed in and when FirebaseAuth itself throws, so callers
     * treat either case as having no account.
     */
    private val currentUid: String?
        get() = try {
            FirebaseAuth.getInstance().currentUser?.uid
        } catch (e: Throwable) {
            null
        }

    /**
     * The status is appended only when a link exists; with no link, partnerLink stays null and the
     * status is dropped. The launch returns at once, so callers never suspend here.
     */
    fun queueCheckIn(status: PartnerPending) {
        AppStore.update { state ->
            state.copy(partnerLink = state.partnerLink?.let { it.copy(pending = it.pending + status) })
        }
        scope.launch { runUpload() }
    }

    /**
     * The ordinal picks the text, so reordering PartnerPending changes which message is sent.
     * Ordinal 0 draws a random encouragement from the faith list or the plain list; any ordinal
     * above 4 throws.
     */
    fun messageFor(status: PartnerPending, prayer: Boolean): String = when (status.ordinal) {
        0 -> (if (prayer) CheckInUtils.faithEncouragements else EncouragementTexts.plainEncouragements).random()
        1 -> if (prayer) "I'm struggling right now. Could you pray for me, or call?"
        else "I'm struggling right now. Could you call me or check in?"
        2 -> "Just checking in on you. How are you doing?"
        3 -> if (prayer) "I slipped, and I'm starting again. Please pray for me."
        else "I slipped, and I'm starting again. Please check in on me."
        4 -> "The protection on my phone was switched off."
        else -> throw NoWhenBranchMatchedException()
    }

    // Message key derived from the shared secret; null while no secret is set
    fun msgIv(link: PartnerLink): ByteArray? =
        link.secret.takeIf { !it.isBlank() }?.let { PairingHelper.deriveKey(it, link.pairId) }

    /**
     * The stored link's derived key is used only when that link's pairId matches the requested
     * one.
     */
    fun observePartner(pairId: String) = run {
        val key = AppStore.state.value.partnerLink
            ?.takeIf { it.pairId == pairId }
            ?.let { msgIv(it) ?: ByteArray(32) }
            ?: ByteArray(32)
        val pairFlow = dao.observePair(pairId).map { it }.onStart { emit(null) }
        val snapshotFlow = dao.observeSnapshot(pairId, key).onStart { emit(null) }
        // combine waits for every source to emit once, so the onStart seeds make it emit at once
        // as (null, null, empty) rather than waiting on the slowest stream.
        combine(
            pairFlow,
            snapshotFlow,
            dao.observeMessages(pairId, key).onStart { emit(emptyList()) }
        ) { pair, snapshot, messages -> Triple(pair, snapshot, messages) }
    }

    fun applyPartnerSnapshot(snapshot: PartnerSnapshot) {
        AppStore.update { state -> state.copy(partnerSnapshot = snapshot) }
    }

    // Loads the saved partner link, then sends the check-ins still queued from before the process
    // ended.
    suspend fun restoreState(context: Context) {
        AppStore.init(context)
        uploadAll()
    }

    // Sends each check-in as soon as it is queued (a struggle, a slip, protection switched off);
    // what fails stays queued for the next change or the next start.
    suspend fun observeEmergencyState() {
        // distinctUntilChanged makes a failed send, which leaves pending unchanged, wait for the
        // next change instead of looping. A successful removal changes pending and re-runs
        // uploadAll only if statuses remain.
        AppStore.state.map { it.partnerLink?.pending.orEmpty() }.distinctUntilChanged().collect { pending ->
            if (pending.isNotEmpty()) uploadAll()
        }
    }

    // Follows the paired partner's shared snapshot while a link exists; a new pair id restarts
    // the observation and an unpaired state stops it.
    suspend fun observePartnerStatus() {
        AppStore.state.map { it.partnerLink?.pairId }.distinctUntilChanged().collectLatest { pairId ->
            if (pairId == null) return@collectLatest
            // The onStart null seed is skipped here, so a stored snapshot is never cleared while
            // the first real one loads.
            observePartner(pairId).collect { (_, snapshot, _) ->
                if (snapshot != null) applyPartnerSnapshot(snapshot)
            }
        }
    }

    /**
     * The result is true only when ensureSignedIn finishes within FIND. A timeout gives false, but
     * an exception from ensureSignedIn is not caught here.
     */
    suspend fun checkConnection(): Boolean =
        withTimeoutOrNull(FIND) {
            dao.ensureSignedIn()
            true
        } == true

    /**
     * This falls back to true when appContext is unset or reading the preferences throws. The
     * result selects the faith wording in messageFor.
     */
    suspend fun isSyncEnabled(): Boolean = try {
        appContext?.let { ctx ->
            val prefs = PreferenceStores.get(ctx, "alvalio_prefs").data.first()
            appFlags(prefs).isFaith
        } ?: true
    } catch (e: Exception) { true }

    /**
     * The checks run in order and each sets lastStatus before returning null: no uid gives 1, a
     * failed connection gives 2, and an existing link gives 3.
     */
    suspend fun createPairCode(link: PartnerLink): String? {
        val uid = currentUid ?: run {
            lastStatus = 1
            return null
        }
        if (!checkConnection()) {
            lastStatus = 2
            return null
        }
        if (AppStore.state.value.partnerLink != null) {
            lastStatus = 3
            return null
        }
        return try {
            // Only the uid goes to the repository; the secret part of the code is generated
            // locally on the next line.
            val (pairId, shareCode) = dao.createCode(uid)
            val pw = PairingHelper.generateCode()
            val code = PairingHelper.join(shareCode, pw)

            // The link is stored before the snapshot upload, because uploadSnapshot reads
            // partnerLink from the store.
            AppStore.update { state ->
                state.copy(partnerLink = link.copy(pairId = pairId, secret = pw, inviteCode = code))
            }
            uploadSnapshot()
            code
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            // For example, a PERMISSION_DENIED Firestore error sets 5, UNAVAILABLE sets 4, and a
            // non-Firestore exception sets 6.
            lastStatus = when ((e as? FirebaseFirestoreException)?.code) {
                FirebaseFirestoreException.Code.PERMISSION_DENIED -> 5
                FirebaseFirestoreException.Code.UNAVAILABLE -> 4
                else -> 6
            }
            null
        }
    }

    suspend fun trySendPair(word: String, link: PartnerLink): PairResult {
        val uid = currentUid ?: return PairResults.notReady
        if (!checkConnection() || AppStore.state.value.partnerLink != null) return PairResults.notReady
        // A code that parseFairCode rejects gives invalidCode before any network call is made.
        val parsed = PairingHelper.parsePairCode(word, "PAIR") ?: return PairResults.invalidCode
        val (shareCode, pw) = parsed
        val result = try {
            // Only shareCode is sent; pw stays local and becomes the link's secret.
            dao.sendPair(uid, shareCode)
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            PairResults.notReady
        }
        // The link is written only on PairSuccess. Any other result from the repository is
        // returned unchanged, with no state change.
        if (result is PairSuccess) {
            AppStore.update { state ->
                state.copy(partnerLink = link.copy(pairId = result.pairId, secret = pw))
            }
            uploadSnapshot()
        }
        return result
    }

    /**
     * Despite its name, this removes the pairing. With no link it returns true, because nothing is
     * left to remove. Without a uid it returns false. The local link is cleared only after
     * removeLink succeeds remotely.
     */
    suspend fun isPaired(): Boolean {
        val link = AppStore.state.value.partnerLink ?: return true
        val uid = currentUid ?: return false
        return try {
            dao.removeLink(uid, link.pairId)
            AppStore.update { state -> state.copy(partnerLink = null) }
            true
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            false
        }
    }

    suspend fun checkMessages(context: Context) {
        AppStore.init(context)
        if (!checkConnection()) return
        val link = AppStore.state.value.partnerLink ?: return
        val uid = currentUid ?: return
        // Pending check-ins are flushed before reading, so a background wake-up also delivers what
        // is queued.
        uploadAll()
        // For example, pairedAt 1000 and lastSeenAt 5000 fetch messages newer than 5000; messages
        // from before the pairing are never fetched.
        val since = maxOf(link.pairedAt, link.lastSeenAt)
        val key = msgIv(link) ?: return
        // Messages this user sent are dropped, so only the partner's messages can notify.
        val incoming = dao.fetchMessages(link.pairId, since, key).filter { it.fromUid != uid }
        if (incoming.isEmpty()) return

        val sdk = Build.VERSION.SDK_INT
        // Before API 33 no runtime permission exists for notifications. Without the permission,
        // the notification is skipped but lastSeenAt still advances below.
        if (sdk < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            // Channels exist only from API 26; the channel is created once and reused afterwards.
            if (sdk >= 26) {
                val manager = context.getSystemService(NotificationManager::class.java)
                if (manager.getNotificationChannel("partner_messages") == null) {
                    val channel = NotificationChannel(
                        "partner_messages",
                        Texts.localized("Partner messages"),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                    channel.setShowBadge(true)
                    manager.createNotificationChannel(channel)
                }
            }
            val openIntent = Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("open_route", "freedom_partner")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The fixed request code and FLAG_UPDATE_CURRENT reuse one PendingIntent.
            // FLAG_IMMUTABLE is required when targeting API 31 or later.
            val activity = PendingIntent.getActivity(
                context,
                2003,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Content stays generic and hidden on the lock screen
            val notification: Notification = NotificationCompat.Builder(context, "partner_messages")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(Texts.localized("You have a message"))
                .setContentText(Texts.localized("Open AlvaLio to read it."))
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setContentIntent(activity)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build()
            try {
                // The fixed id 1003 replaces any earlier partner notification instead of stacking
                // them. A SecurityException, if permission is revoked meanwhile, is ignored.
                NotificationManagerCompat.from(context).notify(1003, notification)
            } catch (e: SecurityException) {
            }
        }

        // For example, incoming messages created at 6000 and 7000 set lastSeenAt to 7000, so the
        // next check fetches only newer ones.
        val newest = incoming.maxOf { it.createdAt }
        AppStore.update { state ->
            state.copy(partnerLink = state.partnerLink?.copy(lastSeenAt = newest))
        }
    }

    suspend fun uploadSnapshot(): Boolean {
        val uiState = AppStore.state.value
        val link = uiState.partnerLink ?: return false
        val uid = currentUid ?: return false
        return try {
            // The key check inside the argument list runs before the call, so with no key nothing
            // is uploaded and the result is false.
            dao.uploadSnapshot(
                link.pairId,
                uid,
                CheckInUtils.buildStreakParams(uiState, link, System.currentTimeMillis()),
                msgIv(link) ?: return false
            )
            // The result is true once the snapshot upload succeeds, whatever uploadAll manages to
            // send.
            uploadAll()
            true
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            false
        }
    }

    suspend fun uploadAll() {
        // The lock stops overlapping calls from queueCheckIn, the observer, checkMessages and
        // uploadSnapshot from sending the same pending status twice. A return inside withLock
        // still releases it.
        syncMutex.withLock {
            val link = AppStore.state.value.partnerLink ?: return
            val uid = currentUid ?: return
            val prayer = isSyncEnabled()
            val key = msgIv(link) ?: return
            // The loop runs over a copy, so statuses queued during the sends are kept for a later
            // call.
            val snap = link.pending.toList()
            for (status in snap) {
                val sent = try {
                    dao.sendMessage(
                        link.pairId,
                        PartnerMessageDoc(uid, status.name, messageFor(status, prayer), System.currentTimeMillis()),
                        key
                    )
                    true
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    false
                }
                if (sent) {
                    // The status is removed from the latest pending, not the copy. A failed send
                    // leaves its status queued, and the loop goes on to the next one.
                    AppStore.update { state ->
                        state.copy(partnerLink = state.partnerLink?.let { it.copy(pending = it.pending - status) })
                    }
                }
            }
        }
    }

    /**
     * The custom text is sent once and directly, without being queued, so a failure here is
     * reported to the caller rather than retried.
     */
    suspend fun sendCheckIn(status: PartnerPending, customTip: String): SendResult {
        val link = AppStore.state.value.partnerLink ?: return SendResult.FAILED
        val uid = currentUid ?: return SendResult.FAILED
        // 200 is passed with the text to the sanitizer; text that is blank after cleaning is
        // refused before any network call.
        val text = TextSanitizer.cleanIncomingText(200, customTip)
        if (text.isBlank()) return SendResult.FAILED
        return try {
            val encMsg = msgIv(link) ?: return SendResult.FAILED
            // When sendMessage returns false, the result is ALREADY_SENT rather than FAILED; only
            // an exception or a missing link, uid or key gives FAILED.
            if (dao.sendMessage(link.pairId, PartnerMessageDoc(uid, status.name, text, System.currentTimeMillis()), encMsg)) {
                SendResult.SENT
            } else {
                SendResult.ALREADY_SENT
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            SendResult.FAILED
        }
    }
}
