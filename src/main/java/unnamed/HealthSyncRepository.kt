/*
 * Keeps one shared state flow with Health Connect availability, granted permissions, the last
 * health summary and sync progress. It persists that summary as an encrypted JSON snapshot in
 * shared preferences. On its first call, refreshAvailability restores the snapshot and settings,
 * then re-checks the SDK status and permissions, and wipes stored data when access was revoked.
 * sync runs behind a mutex and reuses the cached summary for ten minutes unless forced or the step
 * guard windows changed; otherwise it reads, stores and publishes a fresh one. The other readers
 * return null on old Android versions or read errors, and clearCache wipes everything, then
 * refreshes.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

object HealthSyncRepository {

    @JvmField internal val stateFlow = MutableStateFlow(
        BillingState(
            status = AvailabilityStatus.NOT_SUPPORTED,
            grantedPermissions = emptySet(),
            account = null,
            syncing = false,
            lastSyncMs = 0L,
            error = null,
            useSteps = true,
            coachUse = false,
            startupDone = false,
            backgroundPermission = false,
        )
    )

    /**
     * A read-only view of stateFlow for collectors.
     */
    val publicState = stateFlow.asStateFlow()

    @Volatile
    private var initialized = false

    /**
     * Rebuilds a BillingAccount from the short keys that toJson writes. A missing required key
     * throws and turns the whole result into null: "at", the sleep "s", "e" or "m", or any workout
     * field but "src". Step data is read only when "sv" is at least 2, so
     * {"at":5,"sv":1,"stepsToday":900} yields null stepsToday and empty stepsByDay.
     */
    private fun parseSnapshot(json: String): BillingAccount? = try {
        val root = JSONObject(json)
        // optInt gives 0 when "sv" is absent, so unversioned snapshots are treated like pre-2 ones
        // and lose their step data.
        val version = root.optInt("sv")
        val stepsObj = root.optJSONObject("stepsByDay")
        val sleepObj = root.optJSONObject("sleep")
        val workoutsArr = root.optJSONArray("workouts")
        val sourcesArr = root.optJSONArray("sources")
        BillingAccount(
            atMs = root.getLong("at"),
            stepsToday = if (version >= 2 && root.has("stepsToday")) root.getLong("stepsToday") else null,
            stepsByDay = if (version >= 2 && stepsObj != null)
                stepsObj.keys().asSequence().associateWith { stepsObj.getLong(it) }
            else emptyMap(),
            sleep = sleepObj?.let {
                // Sleep stage minutes default to 0 and the source defaults to an empty string when
                // absent; only start, end and total minutes are required.
                CycleLength(
                    start = it.getLong("s"),
                    end = it.getLong("e"),
                    minutes = it.getInt("m"),
                    deep = it.optInt("d"),
                    rem = it.optInt("r"),
                    light = it.optInt("l"),
                    awake = it.optInt("a"),
                    source = it.optString("src"),
                )
            },
            restingHr = if (root.has("rhr")) root.getInt("rhr") else null,
            restingHrBaseline = if (root.has("rhrB")) root.getInt("rhrB") else null,
            hrv = if (root.has("hrv")) root.getInt("hrv") else null,
            hrvBaseline = if (root.has("hrvB")) root.getInt("hrvB") else null,
            spo2 = if (root.has("spo2")) root.getDouble("spo2") else null,
            heartRate = if (root.has("hr")) root.getInt("hr") else null,
            workouts = workoutsArr?.let { arr ->
                (0 until arr.length()).map { i ->
                    val w = arr.getJSONObject(i)
                    // Positional arguments in the same order toJson writes the keys: type, label,
                    // emoji, start, minutes, source.
                    WorkoutSummary(
                        w.getInt("t"),
                        w.getString("n"),
                        w.getString("e"),
                        w.getLong("s"),
                        w.getInt("m"),
                        w.optString("src"),
                    )
                }
            } ?: emptyList(),
            sources = sourcesArr?.let { arr ->
                (0 until arr.length()).map { arr.getString(it) }
            } ?: emptyList(),
            sleepByDay = root.optJSONObject("sleepByDay")?.let { m ->
                m.keys().asSequence().associateWith { m.getInt(it) }
            } ?: emptyMap(),
            rhrByDay = root.optJSONObject("rhrByDay")?.let { m ->
                m.keys().asSequence().associateWith { m.getInt(it) }
            } ?: emptyMap(),
            stepsIgnored = root.optJSONArray("stepsIgnored")?.let { arr ->
                (0 until arr.length()).map { arr.getString(it) }
            } ?: emptyList(),
        )
    } catch (e: Exception) {
        // Any parse failure, including a value of the wrong type, drops the snapshot, and the
        // state starts with no account instead of crashing.
        null
    }

    /**
     * Writes the version 2 format that parseSnapshot expects. Nullable numbers are left out when
     * null, so parseSnapshot's has() checks give null back. Maps and the workout and source lists
     * are always written, even when empty.
     */
    private fun toJson(account: BillingAccount): String {
        val root = JSONObject()
        root.put("at", account.atMs)
        root.put("sv", 2)
        account.stepsToday?.let { root.put("stepsToday", it) }
        root.put("stepsByDay", JSONObject().apply {
            for ((k, v) in account.stepsByDay) put(k, v)
        })
        account.sleep?.let { s ->
            root.put("sleep", JSONObject()
                .put("s", s.start)
                .put("e", s.end)
                .put("m", s.minutes)
                .put("d", s.deep)
                .put("r", s.rem)
                .put("l", s.light)
                .put("a", s.awake)
                .put("src", s.source))
        }
        account.restingHr?.let { root.put("rhr", it) }
        account.restingHrBaseline?.let { root.put("rhrB", it) }
        account.hrv?.let { root.put("hrv", it) }
        account.hrvBaseline?.let { root.put("hrvB", it) }
        account.spo2?.let { root.put("spo2", it) }
        account.heartRate?.let { root.put("hr", it) }
        root.put("workouts", JSONArray().apply {
            for (w in account.workouts) {
                put(JSONObject()
                    .put("t", w.type)
                    .put("n", w.label)
                    .put("e", w.emoji)
                    .put("s", w.startMs)
                    .put("m", w.minutes)
                    .put("src", w.source))
            }
        })
        root.put("sources", JSONArray(account.sources))
        root.put("sleepByDay", JSONObject().apply {
            for ((k, v) in account.sleepByDay) put(k, v)
        })
        root.put("rhrByDay", JSONObject().apply {
            for ((k, v) in account.rhrByDay) put(k, v)
        })
        // Left out when empty; parseSnapshot reads a missing "stepsIgnored" as an empty list.
        if (account.stepsIgnored.isNotEmpty()) {
            root.put("stepsIgnored", JSONArray(account.stepsIgnored))
        }
        return root.toString()
    }

    /**
     * True only on API 28 or newer when the SDK status is SDK_AVAILABLE. A status that needs a
     * provider update returns false here, and a thrown status query counts as unavailable.
     */
    fun isHealthAppInstalled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val sdkStatus = runCatching {
                HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
            }.getOrDefault(HealthConnectClient.SDK_UNAVAILABLE)
            if (sdkStatus == HealthConnectClient.SDK_AVAILABLE) {
                return true
            }
        }
        return false
    }

    suspend fun refreshAvailability(context: Context) {
        if (!initialized) {
            initialized = true
            // The stored string is decrypted before parsing; a missing, undecryptable or
            // unparsable snapshot leaves the account null while the other settings still load.
            val prefs = context.applicationContext
                .getSharedPreferences("health_connect", Context.MODE_PRIVATE)
            val restored = prefs.getString("snapshot", null)
                ?.let { KeystoreEncryptedSerializer.decryptString(it) }
                ?.let { runCatching { parseSnapshot(it) }.getOrNull() }
            stateFlow.update {
                it.copy(
                    account = restored,
                    lastSyncMs = prefs.getLong("last_sync", 0L),
                    useSteps = prefs.getBoolean("use_steps", true),
                    coachUse = prefs.getBoolean("coach_use", false),
                )
            }
        }
        // Below API 28 Health Connect cannot be used. Setting startupDone still marks the startup
        // check as finished.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            stateFlow.update {
                it.copy(
                    status = AvailabilityStatus.NOT_SUPPORTED,
                    grantedPermissions = emptySet(),
                    startupDone = true,
                )
            }
            return
        }
        val sdkStatus = runCatching {
            HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        }.getOrDefault(HealthConnectClient.SDK_UNAVAILABLE)
        // Only SDK_AVAILABLE allows reading; a provider that needs an update maps to NEEDS_APP,
        // and every other status maps to NOT_SUPPORTED.
        val status = when (sdkStatus) {
            HealthConnectClient.SDK_AVAILABLE -> AvailabilityStatus.AVAILABLE
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED ->
                AvailabilityStatus.NEEDS_APP
            else -> AvailabilityStatus.NOT_SUPPORTED
        }
        val granted: Set<String>
        val backgroundGranted: Boolean
        val permsVerified: Boolean
        if (status == AvailabilityStatus.AVAILABLE) {
            val read = try {
                val grantedNow = HealthConnectClient.getOrCreate(context).permissionController
                    .getGrantedPermissions()
                Triple(
                    grantedNow.intersect(HealthDataReader.supportedTypeNames),
                    grantedNow.contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND"),
                    true,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed permission read sets permsVerified to false, which skips both wipe
                // branches below, so an error alone never clears stored data.
                Triple(emptySet<String>(), false, false)
            }
            granted = read.first
            backgroundGranted = read.second
            permsVerified = read.third
        } else {
            granted = emptySet()
            backgroundGranted = false
            permsVerified = false
        }
        val prev = stateFlow.value
        // Access fully revoked: with verified permissions, none granted and a cached account
        // present, the snapshot and sync time are deleted and the "whole_you" preferences are
        // cleared.
        if (permsVerified && granted.isEmpty() && prev.account != null) {
            val prefs = context.applicationContext
                .getSharedPreferences("health_connect", Context.MODE_PRIVATE)
            prefs.edit().remove("snapshot").remove("last_sync").apply()
            stateFlow.update { it.copy(account = null, lastSyncMs = 0L) }
            context.applicationContext
                .getSharedPreferences("whole_you", Context.MODE_PRIVATE)
                .edit().clear().apply()
        } else if (permsVerified &&
            prev.grantedPermissions.isNotEmpty() &&
            !granted.containsAll(prev.grantedPermissions)
        ) {
            // Partial revocation, for example previously {A, B} and now {A}: only the sync time is
            // reset, so the next sync sees a stale cache and reads again.
            context.applicationContext
                .getSharedPreferences("health_connect", Context.MODE_PRIVATE)
                .edit().remove("last_sync").apply()
            stateFlow.update { it.copy(lastSyncMs = 0L) }
        }
        // Applied last, so observers get the new status and permissions together with startupDone.
        stateFlow.update {
            it.copy(
                status = status,
                grantedPermissions = granted,
                backgroundPermission = backgroundGranted,
                startupDone = true,
            )
        }
    }

    /**
     * Returns null unless the SDK is available, background reading is granted and the use_steps
     * setting is on. It forces a sync, so the cache is never used here.
     */
    suspend fun getStepsToday(context: Context): Long? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        refreshAvailability(context)
        val current = stateFlow.value
        if (!current.isAvailable || !current.backgroundPermission || !current.useSteps) return null
        val account = sync(context = context, force = true) ?: return null
        val total = account.stepsToday ?: return null
        // totals outside 1..70 000 are treated as bad reads
        return total.takeIf { it in 1..70_000 }
    }

    /**
     * Lets only one sync at a time read, store and publish, so concurrent callers wait and do not
     * overwrite the snapshot out of order.
     */
    private val syncMutex = Mutex()

    suspend fun sync(
        context: Context,
        force: Boolean = false,
        historyTotals: Map<String, Int> = emptyMap(),
    ): BillingAccount? = syncMutex.withLock {
        refreshAvailability(context)
        val current = stateFlow.value
        if (!current.isAvailable || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        val now = System.currentTimeMillis()
        // the cached snapshot is only reused while the ignored step windows are unchanged
        val guardWindows = StepGuardHasher.parseRanges(
            context.applicationContext
                .getSharedPreferences("step_guard", Context.MODE_PRIVATE)
                .getString("windows", "") ?: ""
        )
        // Compares the hash stored with the last snapshot against the current windows; if the key
        // is missing the stored value is 0.
        val guardMatches = context.applicationContext
            .getSharedPreferences("health_connect", Context.MODE_PRIVATE)
            .getInt("guard_windows", 0) == guardWindows.hashCode()
        // Ten minutes, 600 000 ms.
        val minFreshMs = 10 * 60_000L
        val cached = current.account
        // Example: last sync at 1 000 000 and now 1 500 000 gives 500 000 < 600 000, so the cached
        // account is returned unless force is set or the guard windows changed.
        if (!force && cached != null && guardMatches && now - current.lastSyncMs < minFreshMs) {
            return cached
        }
        // Marks the sync as running and clears any earlier error before the read starts.
        stateFlow.update { it.copy(syncing = true, error = null) }
        // On success the encrypted snapshot, the sync time and the guard hash are written in one
        // edit, so the next freshness check compares them together.
        val fresh = try {
            HealthDataReader.readDailySummary(
                context = context,
                granted = current.grantedPermissions,
                dayMs = now,
                profile = historyTotals,
                blockTimeline = guardWindows as ArrayList<Pair<Long, Long>>,
            ).also { account ->
                context.applicationContext
                    .getSharedPreferences("health_connect", Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        "snapshot",
                        KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(toJson(account)),
                    )
                    .putLong("last_sync", now)
                    .putInt("guard_windows", guardWindows.hashCode())
                    .apply()
                // A failure to save history is ignored and does not fail the sync.
                runCatching { HealthHistory.saveHistory(context, account) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On a read error, syncing is cleared, a user-facing message is set and null is
            // returned; the previous account stays in the state.
            stateFlow.update {
                it.copy(
                    syncing = false,
                    error = "Couldn't read from Health Connect. Try again in a moment.",
                )
            }
            return null
        }
        // Publishes the new account and clears syncing in the same update.
        stateFlow.update { it.copy(account = fresh, syncing = false, lastSyncMs = now) }
        return fresh
    }

    /**
     * Returns null below API 28, for an empty or reversed range, or when Health Connect is
     * unavailable. Otherwise it returns HealthDataReader.readHeartRateRange for the range, with
     * read errors turned into null.
     */
    suspend fun readSleepSession(context: Context, startMs: Long, endMs: Long) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || endMs <= startMs || !stateFlow.value.isAvailable) null
        else try {
            HealthDataReader.readHeartRateRange(context, startMs, endMs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    /**
     * Returns null below API 28 or on a read error; otherwise the result of
     * HealthDataReader.readExerciseDays.
     */
    suspend fun readWorkouts(context: Context) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) null
        else try {
            HealthDataReader.readExerciseDays(context.applicationContext)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    /**
     * Returns null below API 28 or on a read error; otherwise the result of
     * HealthDataReader.readBodyTemperature.
     */
    suspend fun readIgnoredSteps(context: Context) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) null
        else try {
            HealthDataReader.readBodyTemperature(context.applicationContext)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    /**
     * Revokes permissions when possible, deletes the stored snapshot and sync time, clears the
     * "whole_you" preferences, then refreshes availability.
     */
    suspend fun clearCache(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            stateFlow.value.status == AvailabilityStatus.AVAILABLE
        ) {
            try {
                HealthConnectClient.getOrCreate(context).permissionController.revokeAllPermissions()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // revoking is best effort; local data is cleared regardless
            }
        }
        context.applicationContext
            .getSharedPreferences("health_connect", Context.MODE_PRIVATE)
            .edit()
            .remove("snapshot")
            .remove("last_sync")
            .apply()
        // Emptying the account and the granted permissions first means the refresh below takes
        // neither wipe branch, because there is no prior account or prior permission set to
        // compare.
        stateFlow.update { it.copy(account = null, lastSyncMs = 0L, grantedPermissions = emptySet()) }
        context.applicationContext
            .getSharedPreferences("whole_you", Context.MODE_PRIVATE)
            .edit().clear().apply()
        // Re-reads the status and permissions so the state reflects the revocation, and sets
        // startupDone again.
        refreshAvailability(context)
    }

}
