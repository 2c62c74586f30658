/*
 * Manages family sharing of a baby log: starting sharing, joining with a code, encoding edits as
 * JSON ops, and decrypting and merging received op batches. startSharing derives keys from random
 * bytes, stores the encrypted code through a snapshot edit, schedules a periodic worker and runs
 * one sync. Received bytes pass through decryptOps, then applyOps, which keeps only ops scoped to
 * a single baby id. syncLock serializes FamilySyncTask runs.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.alvalio.app.data.BabyShareWorker
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

object ShareSession {

    var job: Job? = null

    val shareEnabledFlow = MutableStateFlow(false)
    val shareEnabled: StateFlow<Boolean> = shareEnabledFlow.asStateFlow()
    val messageFlow = MutableStateFlow("")
    val message: StateFlow<String> = messageFlow.asStateFlow()

    val syncLock: Mutex = Mutex()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob())

    val base64Pattern = Regex("^[A-Za-z0-9+/=]+$")

    // Shown when the family switches sharing off from another phone.
    suspend fun stopSharingRemotely(context: Context, share: RemoteShare): String {
        BabyLogRepository.updateSnapshot(context, true, ShareOffEdit(share, 7))
        return "Sharing was turned off from another phone. Everything logged so far stays on this phone."
    }

    // Applies the received ops ("baby", "put", "del", "ms") that belong to the given baby.
    fun applyOps(log: BabyLog, babyId: String, ops: ArrayList<JSONObject>): BabyLog {
        // Events are keyed by id so that put replaces an event and del removes one by id; the
        // result is re-sorted at the end.
        val events = LinkedHashMap(log.events.associateBy { it.id })
        var babies = log.babies
        var toggledKeys = log.milestones
        // Ops apply in list order, so the later op on the same id wins: put then del of an id
        // leaves it removed.
        for (op in ops) {
            when (op.optString("t")) {
                "baby" -> {
                    if (op.optString("id") != babyId) continue
                    val name = CareStrings.sanitizeNote(40, op.optString("name"))
                    // Only the digit shape of the birth field is checked; a mismatch drops the
                    // whole op without touching babies.
                    val birth = op.optString("birth")
                        .takeIf { Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(it).matches() }
                        ?: continue
                    // An unknown or missing sex name falls back to Gender.UNSET rather than
                    // rejecting the op.
                    val sex = Gender.values().firstOrNull { it.name == op.optString("sex") } ?: Gender.UNSET
                    val baby = Baby(babyId, name, birth, sex)
                    // An existing baby is replaced in place; a new one is appended, but take(6)
                    // keeps only the first six, so with six present it is dropped.
                    babies = if (babies.any { it.id == babyId }) {
                        babies.map { if (it.id == babyId) baby else it }
                    } else {
                        (babies + baby).take(6)
                    }
                }
                "put" -> {
                    // Only the first parsed entry is used; an unparseable payload or one for
                    // another baby is ignored.
                    val event = CareStrings.parseEntries(op.optString("e")).firstOrNull()
                    if (event != null && event.babyId == babyId) {
                        events[event.id] = event
                    }
                }
                "del" -> {
                    // The locally stored event's babyId, not the op, decides whether removal is
                    // allowed.
                    val event = events[op.optString("id")]
                    if (event != null && event.babyId == babyId) {
                        events.remove(event.id)
                    }
                }
                "ms" -> {
                    val key = op.optString("k")
                    // Milestone keys must carry the "babyId:" prefix; on adds the key and off
                    // removes it.
                    if (key.startsWith("$babyId:")) {
                        toggledKeys = if (op.optBoolean("on")) toggledKeys + key else toggledKeys - key
                    }
                }
            }
        }
        return log.copy(
            babies = babies,
            events = events.values.sortedWith(ComparatorLambda(20)),
            milestones = toggledKeys
        )
    }

    @Throws(JSONException::class)
    fun babyOp(baby: Baby): JSONObject {
        // These field names match what applyOps reads for a "baby" op.
        return JSONObject().put("t", "baby").put("id", baby.id).put("name", baby.name).put("birth", baby.birthDate)
            .put("sex", baby.sex.name)
    }

    @Throws(JSONException::class)
    fun toggleOp(key: String, on: Boolean): JSONObject {
        // Receivers ignore the op unless key starts with the baby id and a colon.
        return JSONObject().put("t", "ms").put("k", key).put("on", on)
    }

    fun decryptOps(k: ShareKey, bs: ByteArray): ArrayList<JSONObject>? {
        // Each step returns null on failure and ends the call: decryption, gunzip limited to
        // 1000000, then JSON parsing.
        val plain = BackupCrypto.decryptAesGcm(k.keyBytes, bs, "alvalio-family-v1:" + k.familyId) ?: return null
        val json = BackupCrypto.gunzipWithLimit(1000000, plain) ?: return null
        // Malformed JSON or a missing ops array yields null, while an empty array yields an empty
        // list.
        val arr = runCatching { JSONObject(String(json, Charsets.UTF_8)).optJSONArray("ops") }.getOrNull()
            ?: return null
        // Array elements that are not objects are skipped.
        return (0 until arr.length()).mapNotNullTo(ArrayList()) { arr.optJSONObject(it) }
    }

    fun queueEntry(id: String, op: JSONObject): QueuedOp {
        val time = CareStrings.newId(System.currentTimeMillis())
        val json = op.toString()
        return QueuedOp(id, time, json)
    }

    fun scheduleShareWorker(context: Context) {
        try {
            val workManager = WorkManager.getInstance(context)
            // Runs every 15 minutes only while connected; KEEP leaves an existing request under
            // this name unchanged, so repeated calls do not reset its schedule.
            val request = PeriodicWorkRequestBuilder<BabyShareWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            workManager
                .enqueueUniquePeriodicWork("alvalio_baby_share", ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (_: Throwable) {
            // Scheduling is best effort.
        }
    }

    suspend fun join(context: Context, code: String) =
        withContext(Dispatchers.IO, JoinTask(null, context, code))

    @JvmName("setSharing")
    suspend fun setSharing(context: Context, id: String, enabled: Boolean) =
        withContext(Dispatchers.IO, SetSharingTask(null, context, id, enabled))

    suspend fun startSharing(context: Context, babyId: String): Result<String> {
        // The code from these 26 random bytes is both stored encrypted and returned on success.
        val bytes = ByteArray(26)
        BackupCrypto.random.nextBytes(bytes)
        val k = BackupCrypto.deriveFamilyKeys(bytes)

        // If encryption fails, nothing is written and no worker is scheduled.
        val key = BackupCrypto.encryptString(k.code)
            ?: return Result.failure(IllegalStateException("This phone couldn't store the share key securely."))

        BabyLogRepository.updateSnapshot(context, true, ShareOnEdit(babyId, k, key, 9))
        scheduleShareWorker(context)
        // If this first sync fails, the stored sharing state and the worker remain, but the caller
        // receives a failure instead of the code.
        val result = runLocked(context)
        return if (result.isSuccess) {
            Result.success(k.code)
        } else {
            Result.failure(result.exceptionOrNull() ?: IllegalStateException("Couldn't share yet."))
        }
    }

    // Only one sync runs at a time.
    @JvmName("runLocked")
    suspend fun runLocked(context: Context) = syncLock.withLock {
        // withLock holds the mutex across the IO switch, so a second caller suspends until the
        // running FamilySyncTask finishes.
        withContext(Dispatchers.IO) { FamilySyncTask(this, context).run() }
    }
}
