/*
 * Keeps one process-wide safety state (circle, sharing window, check-in deadline, SOS flags) in a
 * StateFlow that is mirrored field by field into private SharedPreferences and restored by init.
 * User actions such as starting or stopping a walk share, checking in, SOS and renaming change
 * that state, then append a small action record to a JSON outbox in the same preferences.
 * flushOutbox drains the outbox in order, emergency alerts first, posting each action to the
 * safety API with a Firebase ID token. When an item needs a retry, flushOrSchedule hands the rest
 * to a unique WorkManager job. Walk positions go straight to a Firestore walk document instead of
 * through the outbox.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.alvalio.app.data.SafetyApiWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Safety circles: walk sharing, check-in timers, SOS and an outbox of API actions
 * that is flushed now or handed to WorkManager.
 */
object SafetySharing {
    /**
     * SupervisorJob keeps one failed child (a flush, timer or SOS send) from cancelling the
     * others; with no dispatcher given, launches run on Dispatchers.Default.
     */
    val scope = CoroutineScope(SupervisorJob())
    private val initialized = AtomicBoolean(false)
    @Volatile private var appContext: Context? = null
    /**
     * Placeholder values until init replaces the whole state with what was saved in preferences.
     */
    private val stateFlow = MutableStateFlow(
        AppState2("", "", "", false, 0L, 0L, 0L, false, "TIMER", false, 0L, false, 2, 0, true, "911"),
    )
    val state = stateFlow.asStateFlow()
    /**
     * SOS progress for the UI: Idle, then SosSending while sendSos runs, then Done with the result
     * and position.
     */
    val alertFlow = MutableStateFlow<Any>(Idle)
    val alert = alertFlow.asStateFlow()

    /**
     * Guards every load-modify-save of the persisted outbox, so an append from enqueueAction and
     * an update from flushOutbox cannot overwrite each other.
     */
    private val outboxLock = Any()
    /**
     * Lets only one flushOutbox run at a time, so two callers never send the same queued item
     * concurrently.
     */
    private val outboxMutex = Mutex()
    private const val PREFS = "alvalio_safety"
    /**
     * Final results of flushed actions keyed by action id, so sendSos can pick up the reply for
     * the SOS it just queued; trimmed to about 50 entries.
     */
    private val pendingResults = ConcurrentHashMap<String, ApiResult>()
    private var timerJob: Job? = null
    private var alertJob: Job? = null
    private val random = SecureRandom()
    /**
     * Last fix written by publishLocation; cleared when a new share starts or the walk document is
     * deleted.
     */
    @Volatile private var activeWalk: PublishedFix? = null

    /**
     * updateAndGet applies the change atomically, then the resulting state is written out in full;
     * apply() saves asynchronously, and nothing is saved before init has set appContext.
     */
    private fun updateState(transform: AppState2.() -> AppState2) {
        val next = stateFlow.updateAndGet(transform)
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()
            ?.putString("circleId", next.circleId)
            ?.putString("ownerUid", next.ownerUid)
            ?.putString("myName", next.myName)
            ?.putBoolean("sharing", next.sharing)
            ?.putLong("shareStartedAt", next.shareStartedAt)
            ?.putLong("shareUntil", next.shareUntil)
            ?.putLong("dueAt", next.dueAt)
            ?.putBoolean("checkInPrompt", next.checkInPrompt)
            ?.putString("promptKind", next.promptKind)
            ?.putBoolean("sosActive", next.sosActive)
            ?.putLong("sosAt", next.sosAt)
            ?.putBoolean("shareNext", next.shareNext)
            ?.putInt("nextHours", next.nextHours)
            ?.putInt("nextDueMin", next.nextDueMin)
            ?.putBoolean("tellOnStart", next.tellOnStart)
            ?.putString("emergencyNumber", next.emergencyNumber)
            ?.apply()
    }

    fun getUid(): String? =
        runCatching { FirebaseAuth.getInstance().currentUser?.uid }.getOrNull()

    fun setMyName(name: String) {
        // Clipped to 80 characters, matching the displayName limit in publishLocation.
        val clean = TextLimit.clip(80, name)
        if (clean.isBlank()) return
        if (clean == stateFlow.value.myName) return
        // The first name ever set is not sent as a rename; createCircle and joinCircle send it
        // with their request through putMyName.
        val wasBlank = stateFlow.value.myName.isBlank()
        updateState { copy(myName = clean) }
        // A rename is queued only while isSharingActive() holds; dispatchAction reads the name
        // again at send time, so several quick renames all send the newest one.
        if (wasBlank || !stateFlow.value.isSharingActive()) return
        enqueueAction("rename")
    }

    private fun putMyName(body: JSONObject) {
        // Adds "name" only when the trimmed name is non-empty.
        stateFlow.value.myName.trim().ifBlank { null }?.let { body.put("name", it) }
    }

    internal suspend fun syncCircleOwner() {
        val uid = getUid() ?: return
        try {
            val snap = FirebaseFirestore.getInstance().collection("safetyCircles")
                .whereArrayContains("memberUids", uid).limit(1).get().await()
            val d = snap.documents.firstOrNull()
            // No matching circle means the user is no longer a member, so a cached circle is
            // dropped through stopSharing.
            if (d == null) {
                if (stateFlow.value.circleId.isNotBlank()) stopSharing()
                return
            }
            val circleId = d.id
            val ownerUid = d.getString("ownerUid").orEmpty()
            val cur = stateFlow.value
            if (cur.circleId != circleId || cur.ownerUid != ownerUid) {
                // Writes only on a change, since each updateState also rewrites the preferences.
                updateState { copy(circleId = circleId, ownerUid = ownerUid) }
            }
            updateTrackingFlag()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Offline: keep the cached circle.
        }
    }

    fun updateTrackingFlag() {
        val ctx = appContext ?: return
        // Only ever turns the "safety" push reason on; stopSharing is what turns it off.
        if (getUid() != null && stateFlow.value.isSharingActive()) {
            PushRegistry.setReason(ctx, "safety", true)
        }
    }

    internal fun newActionObject(action: String): JSONObject {
        return JSONObject().put("action", action)
    }

    /** Asks the safety API for an invite code to the user's circle (its "code" and "expiresAt"). */
    suspend fun requestInvite(): ApiResult = request(newActionObject("invite"))

    fun startSharing(hours: Int, minutes: Int, tellCircle: Boolean) {
        val now0 = stateFlow.value
        // Returns when isSharingActive() fails or a share is already running, so a repeated start
        // keeps the original start time and deadline.
        if (!now0.isSharingActive() || now0.sharing) return
        val now = System.currentTimeMillis()
        // Zero or negative minutes means no check-in deadline; for example minutes = 30 at now T
        // gives dueAt = T + 1,800,000.
        val due = if (minutes > 0) minutes * 60_000L + now else 0L
        updateState {
            copy(
                sharing = true,
                shareStartedAt = now,
                shareUntil = if (hours > 0) now + hours * 3_600_000L else 0L,
                dueAt = due,
            )
        }
        activeWalk = null
        // Publishes the walk's last point at once so the circle sees a position before the next
        // update.
        pushLastLocation()
        if (due > 0L) {
            // The "due" action carries the deadline that dispatchAction reads from state at send
            // time.
            enqueueAction("due")
            scheduleDueTimer()
        }
        if (tellCircle) {
            enqueueAction("alert", kind = "START")
        }
    }

    fun setNextDue(
        share: Boolean,
        hours: Int = stateFlow.value.nextHours,
        minutes: Int = stateFlow.value.nextDueMin,
    ) {
        // Stores the defaults for the next share only; nothing starts or is sent here.
        updateState {
            copy(
                nextHours = hours,
                nextDueMin = minutes,
                shareNext = share,
            )
        }
    }

    /** Ends sharing and forgets the circle locally. */
    fun stopSharing() {
        // Cancels the check-in timer so a pending prompt cannot fire after sharing ended.
        timerJob?.cancel()
        updateState { copy(sharing = false, dueAt = 0L) }
        // Clearing circleId and ownerUid makes isSharingActive() and syncCircleOwner treat the
        // user as outside any circle.
        updateState { copy(circleId = "", ownerUid = "") }
        appContext?.let { ctx -> PushRegistry.setReason(ctx, "safety", false) }
    }

    fun stopSharingFlow(tellCircle: Boolean, force: Boolean, cancelAlert: Boolean) {
        // The state is captured before it is changed, so the checks below still see the old
        // sharing, deadline and SOS flags.
        val was = stateFlow.value
        // Nothing to end when no share, prompt or deadline is in progress.
        if (!was.sharing && !was.checkInPrompt && was.dueAt == 0L) return
        timerJob?.cancel()
        updateState { copy(sharing = false, dueAt = 0L) }
        deleteWalk()
        if (was.dueAt > 0L || cancelAlert) {
            // dueAt is already 0 in state, so the queued "due" action tells the API the deadline
            // is gone; checkin is set when the user confirmed they are fine.
            enqueueAction("due", checkin = cancelAlert)
        }
        // No arrival alert while an SOS is active.
        if (tellCircle && (was.sharing || force) && !was.sosActive) {
            // force lets a check-in answer send ARRIVED even though sharing was already switched
            // off, for example by checkWalkEnded.
            enqueueAction("alert", kind = "ARRIVED", checkin = cancelAlert)
        }
        val ctx = appContext ?: return
        SafetyNotifier.refresh(ctx)
    }

    fun checkIn(still: Boolean) {
        val cur = stateFlow.value
        if (still && cur.sharing) {
            // Still walking pushes the deadline 15 minutes out: now + 900,000 ms.
            val due = System.currentTimeMillis() + 15 * 60_000L
            updateState { copy(dueAt = due, checkInPrompt = false) }
            enqueueAction("due", checkin = true)
            scheduleDueTimer()
            pushLastLocation()
        } else {
            // Any other answer ends the share, tells the circle about the arrival and cancels the
            // pending alert through checkin.
            stopSharingFlow(tellCircle = true, force = true, cancelAlert = true)
            updateState { copy(checkInPrompt = false) }
        }
        appContext?.let { SafetyNotifier.refresh(it) }
    }

    fun deleteWalk() {
        val uid = getUid() ?: return
        val circleId = stateFlow.value.circleId
        if (circleId.isBlank()) return
        try {
            // The delete is started but not awaited, so a failure surfaces only as a failed task;
            // the catch covers exceptions thrown while building the call.
            FirebaseFirestore.getInstance().collection("safetyCircles").document(circleId)
                .collection("walks").document(uid).delete()
        } catch (_: Throwable) {
            // Best effort only.
        }
        activeWalk = null
    }

    fun extendDue(minutes: Int) {
        if (!stateFlow.value.sharing) return
        // Minutes counted from now, not from the old deadline; 0 or less clears the deadline and
        // the timer.
        val due = if (minutes <= 0) 0L else minutes * 60_000L + System.currentTimeMillis()
        updateState { copy(dueAt = due) }
        // Marked checkin so the API can treat the extension as the user being active.
        enqueueAction("due", checkin = true)
        if (due > 0L) scheduleDueTimer() else timerJob?.cancel()
    }

    /** Writes the walk document the circle sees for this user. */
    fun publishLocation(
        lat: Double, lng: Double, accM: Double, speedMps: Double, nowMs: Long,
    ) {
        val uid = getUid() ?: return
        val cur = stateFlow.value
        // Writes only while isSharingActive() holds and the coordinates pass the validity check.
        if (!cur.isSharingActive() || !FormatUtils.isValidCoordinate(lat, lng)) return
        activeWalk = PublishedFix(lat, lng, nowMs)
        val walk = WalkTracker.state.value
        val data = mapOf(
            "displayName" to TextLimit.clip(80, cur.myName).ifBlank { "A friend" },
            "activity" to "WALK".take(16),
            "lat" to Math.round(lat * 100000.0) / 100000.0,
            "lng" to Math.round(lng * 100000.0) / 100000.0,
            "accuracy" to accM.coerceIn(0.0, 100_000.0),
            "speedMps" to speedMps.coerceIn(0.0, 120.0),
            "distanceM" to walk.distanceM.coerceIn(0.0, 1_000_000.0),
            "startedAt" to (cur.shareStartedAt.takeIf { it > 0L } ?: nowMs),
            "updatedAt" to nowMs,
            "shareUntil" to cur.shareUntil,
            "dueAt" to cur.dueAt,
            "sos" to cur.sosActive,
        )
        // merge keeps any fields this map does not set; failures are ignored.
        FirebaseFirestore.getInstance().collection("safetyCircles").document(cur.circleId)
            .collection("walks").document(uid)
            .set(data, SetOptions.merge())
            .addOnFailureListener { }
    }

    /** Publishes the last point of the current walk. */
    fun pushLastLocation() {
        val walk = WalkTracker.state.value
        val last = walk.points.lastOrNull() ?: return
        // Assumes 20 m accuracy when the tracker has none.
        val accM = (walk.accuracyM ?: 20f).toDouble()
        // The tracker gives km/h; 36 km/h becomes 10 m/s.
        val speedMps = (walk.speedKmh ?: 0.0) / 3.6
        publishLocation(last.lat, last.lng, accM, speedMps, System.currentTimeMillis())
    }

    /**
     * Current location: the active walk's last point, else a live fix (6 s),
     * else the newest last known fix.
     */
    suspend fun getLastLocation(context: Context): Pair<Double, Double>? {
        val point = WalkTracker.state.value.points.lastOrNull()
        // A track point is used only while a walk is running; a stale point from an ended walk
        // falls through to a real fix.
        if (point != null && WalkTracker.isWalking()) return point.lat to point.lng
        val fine = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
        // Without either location permission there is nothing to ask for.
        if (!fine && !coarse) return null
        try {
            val client = LocationServices.getFusedLocationProviderClient(context)
            val cts = CancellationTokenSource()
            val live = try {
                withTimeoutOrNull(6_000L) {
                    client.getCurrentLocation(
                        if (fine) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        cts.token,
                    ).await()
                }
            } finally {
                // Cancelling the token drops the location request when the 6 s timeout wins.
                cts.cancel()
            }
            // A null live fix gets a second try from the client's awaitLatestLocation, limited to
            // 2 s.
            val resolved = live ?: withTimeoutOrNull(2_000L) { client.awaitLatestLocation() }
            if (resolved != null && FormatUtils.isValidCoordinate(resolved.latitude, resolved.longitude)) {
                return resolved.latitude to resolved.longitude
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Fall back to the providers' last known fixes.
        }
        return try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Both providers' cached fixes are read and the newer one by time wins; any failure
            // yields null.
            listOf("gps", "network")
                .mapNotNull { provider ->
                    manager?.let { runCatching { it.getLastKnownLocation(provider) }.getOrNull() }
                }
                .maxByOrNull { it.time }
                ?.takeIf { FormatUtils.isValidCoordinate(it.latitude, it.longitude) }
                ?.let { it.latitude to it.longitude }
        } catch (_: Exception) {
            null
        }
    }

    private fun enqueueAction(
        action: String,
        kind: String = "",
        lat: Double? = null,
        lng: Double? = null,
        checkin: Boolean = false,
        schedule: Boolean = true,
    ): String? {
        val ctx = appContext ?: return null
        val now = System.currentTimeMillis()
        // 24 characters from a 62-symbol alphabet drawn with SecureRandom give each action its id,
        // sent as "rid" for alerts.
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val id = (1..24).map { chars[random.nextInt(chars.length)] }.joinToString("")
        // Load, append and save happen under outboxLock; appendAndTrim keeps the stored list
        // bounded.
        synchronized(outboxLock) {
            saveOutbox(
                ctx,
                BoundedListUtils.appendAndTrim(loadOutbox(ctx), OutboxAction(id, action, kind, lat, lng, checkin, now, 0)) as List<OutboxAction>,
            )
        }
        // schedule = false lets sendSos run the flush itself and wait on its result.
        if (schedule) scope.launch { flushOutbox() }
        return id
    }

    private suspend fun dispatchAction(item: OutboxAction): ApiResult {
        val now = System.currentTimeMillis()
        // Stale actions are treated as done without sending: 6 h for emergency alerts, 12 h for
        // "due", 7 days for "rename", 2 h for others.
        val maxAge = when {
            item.isEmergencyAlert() -> 6 * 60 * 60_000L
            item.action == "due" -> 12 * 60 * 60_000L
            item.action == "rename" -> 7 * 24 * 60 * 60_000L
            else -> 2 * 60 * 60_000L
        }
        if (now - item.createdAt > maxAge) return OkResult()
        val body = newActionObject(item.action)
        when (item.action) {
            "alert" -> {
                body.put("kind", item.kind).put("rid", item.opId)
                val lat = item.lat
                val lng = item.lng
                if (lat != null && lng != null) body.put("lat", lat).put("lng", lng)
            }
            "due" -> body.put("dueAt", stateFlow.value.dueAt)
            "rename" -> {
                val name = stateFlow.value.myName.trim()
                // Nothing to send, so the item counts as finished.
                if (name.isBlank()) return OkResult()
                body.put("name", name)
            }
        }
        if (item.checkin) body.put("checkin", true)
        return request(body)
    }

    internal suspend fun request(body: JSONObject): ApiResult = withContext(Dispatchers.IO) {
        try {
            // Without a signed-in user or token, the call is retried later.
            val token = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token
                ?: return@withContext RetryResult
            val (status, text) = postJson(body.toString(), token)
            val fields = jsonToMap(text)
            when {
                // 2xx is success, 5xx and network errors are retried, other codes are final errors
                // carrying the reply's "error" and "message".
                status in 200..299 -> OkResult(fields)
                status >= 500 -> RetryResult
                else -> SafetyApiError(
                    status,
                    fields["error"]?.toString().orEmpty(),
                    fields["message"]?.toString().orEmpty(),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            RetryResult
        }
    }

    /** Parses a JSON object into a map; JSON nulls become null, bad input an empty map. */
    fun jsonToMap(text: String): Map<String, Any?> = try {
        val obj = JSONObject(text)
        obj.keys().asSequence().associateWith { key ->
            obj.opt(key).takeUnless { it == null || it == JSONObject.NULL }
        }
    } catch (_: Exception) {
        emptyMap()
    }

    /** Posts [body] to the safety API and returns the status code and at most 16 KiB of the reply. */
    fun postJson(body: String, token: String): Pair<Int, String> {
        val url = URL("https://walkapp.example/walkapp/api/safety")
        // Refuses to send the token anywhere except HTTPS to the expected host.
        if (url.protocol != "https" || url.host != "walkapp.example") {
            throw IllegalArgumentException("blocked host")
        }
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            // Redirects are not followed, so the bearer token is sent only to this URL.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 12_000
            connection.readTimeout = 20_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            // Non-2xx replies are read from errorStream, which may be null and then yields an
            // empty text.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.let {
                BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { reader ->
                    reader.readText().take(16_384)
                }
            } ?: ""
            return code to text
        } finally {
            connection.disconnect()
        }
    }

    /** Sends queued actions, emergency alerts first; false when one must be retried later. */
    suspend fun flushOutbox(): Boolean = outboxMutex.withLock {
        val ctx = appContext ?: return@withLock false
        while (true) {
            // Each pass reloads the stored outbox, so actions added during the loop are picked up
            // too.
            val item = synchronized(outboxLock) {
                val c = loadOutbox(ctx)
                c.firstOrNull { it.isEmergencyAlert() } ?: c.firstOrNull()
            } ?: break
            val r = dispatchAction(item)
            synchronized(outboxLock) {
                // The attempt is stored with whether the result was final, that is anything except
                // RetryResult.
                saveOutbox(ctx, BoundedListUtils.updateAttempt(item.opId, loadOutbox(ctx), r !is RetryResult) as List<OutboxAction>)
            }
            // Stops at the first item that must be retried, leaving it and everything after it
            // queued.
            if (r is RetryResult) return@withLock false
            pendingResults[item.opId] = r
            // With 51 entries, one key other than the current one is dropped, so the newest result
            // stays for sendSos.
            if (pendingResults.size > 50) {
                pendingResults.keys.filter { it != item.opId }
                    .take(pendingResults.size - 50)
                    .forEach { pendingResults.remove(it) }
            }
        }
        true
    }

    suspend fun flushOrSchedule() {
        val ctx = appContext ?: return
        // Nothing is scheduled when the outbox was emptied.
        if (flushOutbox()) return
        val urgent = synchronized(outboxLock) { loadOutbox(ctx).any { it.isEmergencyAlert() } }
        val builder = OneTimeWorkRequest.Builder(SafetyApiWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        // Emergency alerts run expedited with a short, steady backoff.
        if (urgent) {
            // With linear backoff from 15 s, retries wait about 15, 30, 45 s; the exponential case
            // below waits about 30, 60, 120 s.
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        } else {
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
        }
        val work = builder.build()
        try {
            // REPLACE lets an urgent request take over a waiting normal one; KEEP leaves an
            // already queued job and its backoff unchanged.
            WorkManager.getInstance(ctx).enqueueUniqueWork(
                "safety_outbox",
                if (urgent) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                work,
            )
        } catch (_: Throwable) {
        }
    }

    suspend fun sendSos(): Pair<TimerPhase, Pair<Double, Double>?> {
        val ctx = appContext
        // The position is resolved before state changes so it can ride along with the SOS action.
        val location = if (ctx == null) null else getLastLocation(ctx)
        val now = System.currentTimeMillis()
        timerJob?.cancel()
        updateState { copy(sosActive = true, sosAt = now) }
        if (ctx != null) SafetyNotifier.refresh(ctx)
        // A walk without sharing starts a two-hour share silently so the circle can follow the
        // position.
        if (WalkTracker.isWalking() && !stateFlow.value.sharing) startSharing(2, 0, false)
        if (stateFlow.value.sharing) pushLastLocation()
        // A null id means init has not run yet.
        val id = enqueueAction("alert", kind = "SOS", lat = location?.first, lng = location?.second, schedule = false)
            ?: return SendError("AlvaLio isn't ready yet.") to location
        flushOrSchedule()
        // The result was stored by the flush above; none yet, or a retry, means the SOS stays
        // queued for WorkManager.
        return when (val res = pendingResults.remove(id)) {
            null -> Queued to location
            is OkResult -> {
                val f = res.fields
                // Member and reachable counts come from the API reply, defaulting to 0.
                SentCounts(
                    (f["members"] as? Number)?.toInt() ?: 0,
                    (f["reachable"] as? Number)?.toInt() ?: 0,
                ) to location
            }
            is RetryResult -> Queued to location
            else -> when ((res as SafetyApiError).code) {
                "no_circle" -> NoCircle to location
                else -> SendError(res.message) to location
            }
        }
    }

    fun requestSos() {
        val phase = alertFlow.value
        // Ignores taps while an SOS is already sending, so one press sends one alert.
        if (phase !is Idle && phase !is Done) return
        val s0 = stateFlow.value
        if (!s0.isSharingActive()) {
            // Outside a circle no request is made.
            alertFlow.value = Done(NoCircle, null, null)
            return
        }
        alertFlow.value = SosSending
        alertJob?.cancel()
        alertJob = scope.launch {
            val (result, location) = sendSos()
            alertFlow.value = Done(result, location?.first, location?.second)
        }
    }

    fun markSafe() {
        // Only meaningful after an SOS.
        if (!stateFlow.value.sosActive) return
        updateState { copy(sosActive = false) }
        if (stateFlow.value.sharing) pushLastLocation()
        enqueueAction("alert", kind = "SAFE", checkin = true)
        // Clears a finished SOS result so the UI returns to idle.
        if (alertFlow.value is Done) alertFlow.value = Idle
    }

    suspend fun createCircle(): ApiResult {
        val body = newActionObject("create")
        putMyName(body)
        val result = request(body)
        if (result is OkResult) {
            val circleId = result.fields["circleId"]?.toString()
            if (circleId != null) {
                val ownerUid = getUid() ?: ""
                // The creator becomes the owner.
                updateState { copy(circleId = circleId, ownerUid = ownerUid) }
                scope.launch { SyncTriggerJob().run() }
            }
        }
        return result
    }

    suspend fun joinCircle(code: String): ApiResult {
        val body = newActionObject("join").put("code", code)
        putMyName(body)
        val result = request(body)
        if (result is OkResult) {
            val circleId = result.fields["circleId"]?.toString()
            if (circleId != null) {
                // Owner unknown after joining; syncCircleOwner fills it in from Firestore.
                updateState { copy(circleId = circleId, ownerUid = "") }
                scope.launch { SyncTriggerJob().run() }
                syncCircleOwner()
            }
        }
        return result
    }

    suspend fun leaveCircle(): ApiResult {
        // Stops the share quietly before leaving.
        if (stateFlow.value.sharing) stopSharingFlow(tellCircle = false, force = false, cancelAlert = false)
        val result = request(newActionObject("leave"))
        // The circle is forgotten locally only when the server confirms.
        if (result is OkResult) stopSharing()
        return result
    }

    fun endWalk() {
        if (stateFlow.value.sharing) stopSharingFlow(tellCircle = true, force = false, cancelAlert = false)
    }

    /** Called when the walk ends while sharing is still on. */
    fun checkWalkEnded(context: Context) {
        val cur = stateFlow.value
        if (!cur.sharing || WalkTracker.isWalking()) return
        val now = System.currentTimeMillis()
        // shareUntil in 1..now means an end time was set and has passed; 0 means no end time, so
        // the user is asked to check in instead.
        if (cur.shareUntil in 1L..now) {
            timerJob?.cancel()
            updateState { copy(sharing = false, dueAt = 0L) }
            deleteWalk()
            enqueueAction("due")
            return
        }
        updateState { copy(checkInPrompt = true) }
        SafetyNotifier.notifyWalkEnded(context, true)
    }

    private fun loadOutbox(context: Context): List<OutboxAction> {
        // A missing or corrupt outbox reads as empty, and single entries that fail to parse are
        // skipped.
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("outbox", "[]")
        return try {
            val arr = JSONArray(raw ?: "[]")
            (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                runCatching {
                    OutboxAction(
                        o.getString("id"),
                        o.getString("action"),
                        o.optString("kind"),
                        if (o.has("lat")) o.getDouble("lat") else null,
                        if (o.has("lng")) o.getDouble("lng") else null,
                        o.optBoolean("checkin"),
                        o.getLong("createdAt"),
                        o.optInt("tries"),
                    )
                }.getOrNull()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    private fun saveOutbox(context: Context, actions: List<OutboxAction>) {
        val arr = JSONArray()
        actions.forEach {
            arr.put(
                JSONObject()
                    .put("id", it.opId)
                    .put("action", it.action)
                    .put("kind", it.kind)
                    .put("checkin", it.checkin)
                    .put("createdAt", it.createdAt)
                    .put("tries", it.tries)
                    .also { obj ->
                        val lat = it.lat
                        val lng = it.lng
                        if (lat != null && lng != null) obj.put("lat", lat).put("lng", lng)
                    },
            )
        }
        // commit() writes synchronously, so the next loadOutbox under the lock sees this list.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString("outbox", arr.toString()).commit()
    }

    fun init(context: Context) {
        val appCtx = context.applicationContext
        // The context is refreshed on every call, while the rest runs once per process.
        appContext = appCtx
        if (!initialized.compareAndSet(false, true)) return
        SafetyNotifier.init(appCtx)
        val prefs = appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A saved number is used only when the user chose one and it normalizes; otherwise the
        // number for the detected country is used.
        val emergencyNumber = (
            if (prefs.getBoolean("emergencyNumberChosen", false)) {
                FormatUtils.normalizePhone(prefs.getString("emergencyNumber", "") ?: "")
            } else {
                null
            }
            ) ?: FormatUtils.emergencyNumber(CountryDetector.detect(appCtx))
        stateFlow.value = AppState2(
            circleId = prefs.getString("circleId", "") ?: "",
            ownerUid = prefs.getString("ownerUid", "") ?: "",
            myName = prefs.getString("myName", "") ?: "",
            sharing = prefs.getBoolean("sharing", false),
            shareStartedAt = prefs.getLong("shareStartedAt", 0L),
            shareUntil = prefs.getLong("shareUntil", 0L),
            dueAt = prefs.getLong("dueAt", 0L),
            checkInPrompt = prefs.getBoolean("checkInPrompt", false),
            promptKind = prefs.getString("promptKind", "TIMER") ?: "TIMER",
            sosActive = prefs.getBoolean("sosActive", false),
            sosAt = prefs.getLong("sosAt", 0L),
            shareNext = prefs.getBoolean("shareNext", false),
            nextHours = prefs.getInt("nextHours", 2),
            nextDueMin = prefs.getInt("nextDueMin", 0),
            tellOnStart = prefs.getBoolean("tellOnStart", true),
            emergencyNumber = emergencyNumber,
        )
        try {
            // Auth changes launch waitForStart.
            FirebaseAuth.getInstance().addAuthStateListener { scope.launch { waitForStart() } }
        } catch (_: Throwable) {
        }
        // On start, anything queued from before is sent or scheduled, then the circle membership
        // is checked.
        scope.launch {
            flushOrSchedule()
            syncCircleOwner()
        }
    }

    private fun scheduleDueTimer() {
        timerJob?.cancel()
        val at = stateFlow.value.dueAt
        if (at > 0L && stateFlow.value.sharing) {
            timerJob = scope.launch {
                // A deadline already in the past fires at once.
                delay((at - System.currentTimeMillis()).coerceAtLeast(0L))
                updateState { copy(checkInPrompt = true, promptKind = "TIMER") }
                appContext?.let { SafetyNotifier.refresh(it) }
            }
        }
    }
}
