/*
 * Builds, writes and restores app backups as JSON, and keeps cloud-backup settings and status in
 * the hs_vault SharedPreferences. buildBackup gathers the main and baby_log DataStores, listed
 * SharedPreferences files, optional freedom data and decrypted walk files into one object, and
 * writeBackupFile hands it to BackupCrypto. Each preference value travels as a [type tag, value]
 * array written by encodeValue and read by restorePreferences, so the two tag sets must stay in
 * step. saveCloudCode stores the code, schedules the daily worker and calls runBackup, which the
 * mutex keeps to one run at a time and which publishes its outcome through state.
 */
package unnamed

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.alvalio.app.data.BackupWorker
import com.alvalio.app.data.PrefKeys
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

object CloudBackup {

    /**
     * Main-store keys that buildBackup leaves out and that a replacing restore keeps untouched, so
     * these values stay with the phone rather than the backup.
     */
    private val excludedKeys = setOf(
        "last_sensor_steps", "bg_step_ledger", "today_steps", "last_step_date",
        "is_premium", "subscription_plan", "subscription_tier", "admin_granted_premium",
        "plan_ends_faith", "plan_ends_fitness", "plan_ends_cycle", "plan_ends_wellness",
        "trial_used_at", "league_id", "league_id_week", "league_tier", "duel_rating",
        "legal_synced_version", "auto_suggest_last_ms", "auto_cooldown_until_ms", "steps_owner",
        "other_account_days", "restored_steps", "postpartum_checks"
    )
    /**
     * SharedPreferences files copied into the "shared" section; a file with no entries is left
     * out.
     */
    private val sharedPrefsNames = listOf(
        "alvalio_habits", "sleep_sounds", "verse_review", "sunday_reflection",
        "morning_stretch", "bedtime_dnd", "night_session", "phone_sleep", "care_signals",
        "hs_explainers", "plan_reminder", "day_nudges", "baby_art", "health_helper",
        "cycle_log", "symptom_scores", "preg_tools", "whole_you", "bible_listening",
        "hs_lang", "sermon_prefs", "group_sharing", "appearance_prefs", "body_basics",
        "hs_pairkeys"
    )

    /**
     * Holds this initial value until refreshState copies the vault values in; refreshState keeps
     * any field it does not set.
     */
    private val stateFlow = MutableStateFlow(
        BackupState(false, 0L, "", false, false)
    )
    val state: StateFlow<BackupState> = stateFlow.asStateFlow()

    // Serializes cloud backup runs.
    private val mutex = Mutex()

    /**
     * Every vault read and write goes through the application context's hs_vault file.
     */
    private fun vaultPrefs(context: Context) =
        context.applicationContext.getSharedPreferences("hs_vault", Context.MODE_PRIVATE)

    /**
     * The code is kept encrypted; runBackup treats a null result here as "no code on this phone".
     */
    fun getCode(context: Context): String? {
        return BackupCrypto.decryptString(vaultPrefs(context).getString("code", null))
    }

    /**
     * When cloud_on was never written, cloudOn falls back to whether a code is stored, and a
     * missing last_error becomes "".
     */
    fun refreshState(context: Context) {
        val vp = vaultPrefs(context)
        val current = stateFlow.value
        stateFlow.value = current.copy(
            cloudOn = vp.getBoolean("cloud_on", vp.contains("code")),
            lastAt = vp.getLong("last_at", 0L),
            lastError = vp.getString("last_error", "") ?: "",
            includeFreedom = vp.getBoolean("include_freedom", false)
        )
    }

    /**
     * KEEP under a fixed unique name means repeated calls leave an already scheduled job and its
     * timing as they are; the job runs every 24 hours only with a network connection and battery
     * not low, and any exception is swallowed so callers never see one.
     */
    fun scheduleBackup(context: Context) {
        try {
            val workManager = WorkManager.getInstance(context)
            val workRequest = PeriodicWorkRequestBuilder<BackupWorker>(24L, TimeUnit.HOURS).setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                ).build()
            workManager.enqueueUniquePeriodicWork("alvalio_backup", ExistingPeriodicWorkPolicy.KEEP, workRequest)
        } catch (_: Throwable) {}
    }

    /**
     * Keys in exclude and values encodeValue cannot tag (it returns null) are dropped rather than
     * failing the export.
     */
    private fun preferencesToJson(prefs: Preferences, exclude: Set<String>): JSONObject {
        val obj = JSONObject()
        val map = prefs.asMap()
        for ((key, value) in map) {
            if (key.name in exclude) continue
            val encoded = encodeValue(value)
            if (encoded != null) {
                obj.put(key.name, encoded)
            }
        }
        return obj
    }

    /** restorePreferences as the baby-log edit of a restore (MultiActionFunction kind 10) calls it. */
    fun restore(prefs: MutablePreferences, obj: JSONObject?, exclude: Set<String>) = restorePreferences(prefs, obj, exclude)

    /** The main-store edit of the restore coroutine (RestorePrefsEdit): the keys backups leave out stay as they are. */
    fun restoreMain(prefs: MutablePreferences, obj: JSONObject?) = restorePreferences(prefs, obj, excludedKeys)

    /** The shared-preference files a backup carries, which the restore coroutine writes back. */
    val backupSharedPrefsNames: List<String> get() = sharedPrefsNames

    /** The vault preferences (code, cloud_on, last_at, last_error) as the restore coroutine names them. */
    fun prefs(context: Context) = vaultPrefs(context)

    /**
     * Existing keys missing from obj are left alone, so without a prior clear this merges. Entries
     * that are not arrays or carry an unknown tag are skipped; a missing payload falls back to the
     * org.json opt default, e.g. 0 for "i". Example: {"goal":["i",8000]} sets
     * intPreferencesKey("goal") to 8000.
     */
    private fun restorePreferences(prefs: MutablePreferences, obj: JSONObject?, exclude: Set<String>) {
        if (obj == null) return
        val keys = obj.keys()
        while (keys.hasNext()) {
            val name = keys.next()
            if (name in exclude) continue
            val value = obj.optJSONArray(name) ?: continue
            val type = value.optString(0) ?: continue
            when (type) {
                "s" -> prefs[stringPreferencesKey(name)] = value.optString(1)
                "i" -> prefs[intPreferencesKey(name)] = value.optInt(1)
                "l" -> prefs[longPreferencesKey(name)] = value.optLong(1)
                "b" -> prefs[booleanPreferencesKey(name)] = value.optBoolean(1)
                "f" -> prefs[floatPreferencesKey(name)] = value.optDouble(1).toFloat()
                "d" -> prefs[doublePreferencesKey(name)] = value.optDouble(1)
                "ss" -> {
                    val arr = value.optJSONArray(1)
                    // A missing element array restores as an empty set rather than skipping the
                    // key.
                    val set = if (arr != null) {
                        (0 until arr.length()).map { arr.optString(it) }.toSet()
                    } else emptySet<String>()
                    prefs[stringSetPreferencesKey(name)] = set
                }
            }
        }
    }

    /**
     * Float is widened to double because JSON has no float type. Strings go through decryptString
     * and keep the original text when it returns null. Set elements are stored with toString.
     */
    private fun encodeValue(value: Any?): JSONArray? {
        return when (value) {
            is Boolean -> JSONArray().put("b").put(value)
            is Int -> JSONArray().put("i").put(value)
            is Long -> JSONArray().put("l").put(value)
            is Float -> JSONArray().put("f").put(value.toDouble())
            is Double -> JSONArray().put("d").put(value)
            is String -> JSONArray().put("s").put(KeystoreEncryptedSerializer.decryptString(value) ?: value)
            is Set<*> -> JSONArray().put("ss").put(JSONArray(value.map { it.toString() }))
            else -> null
        }
    }

    val HEADER_BYTES = "ALVALIO-BACKUP-1\n".toByteArray(Charsets.UTF_8)

    /**
     * Reads each DataStore once with first(), so the backup reflects a single snapshot of each
     * store.
     */
    suspend fun buildBackup(context: Context): JSONObject {
        val ctx = context.applicationContext
        val obj = JSONObject()
            .put("v", 1)
            .put("createdAt", System.currentTimeMillis())
            .put("app", "1.4.343")

        val mainPrefs = DataStores.getDataStore(ctx, "alvalio_prefs").data.first()
        obj.put("main", preferencesToJson(mainPrefs, excludedKeys))

        // The signature covers the step history and uncounted steps joined with "|", and is
        // written only when computeHash returns non-null.
        val history = mainPrefs[PrefKeys.STEP_HISTORY] ?: ""
        val uncounted = mainPrefs[PrefKeys.UNCOUNTED_STEPS] ?: ""
        StepTrustHelper.computeHash(ctx, "backup:$history|$uncounted")?.let {
            obj.put("stepsSig", it)
        }

        val babyPrefs = DataStores.getDataStore(ctx.applicationContext, "baby_log").data.first()
        obj.put("baby", preferencesToJson(babyPrefs, emptySet()))

        val sharedObj = JSONObject()
        // Counts only the on-disk lengths of the walk files added below, for the 6 MiB cap.
        var rawBytesEstimate = 0
        for (name in sharedPrefsNames) {
            val sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
            val all = sp.all as Map<String, *>
            val decrypted = mutableMapOf<String, Any?>()
            for ((k, v) in all) {
                // Values with the "hse1:" prefix are decrypted before export; if decryption
                // returns null they are exported as "".
                val value = if (v is String && v.startsWith("hse1:")) KeystoreEncryptedSerializer.decryptString(v) ?: "" else v
                decrypted[k] = value
            }
            if (decrypted.isNotEmpty()) {
                val inner = JSONObject()
                for ((k, v) in decrypted) {
                    encodeValue(v)?.let { inner.put(k, it) }
                }
                sharedObj.put(name, inner)
            }
        }
        obj.put("shared", sharedObj)

        // The freedom section is added only when the user turned include_freedom on; AppStore.init
        // runs first so snapshot has a store to read.
        val includeFreedom = vaultPrefs(context).getBoolean("include_freedom", false)
        if (includeFreedom) {
            AppStore.init(ctx)
            obj.put("freedom", RecoveryData.toJson(AppStore.snapshot(ctx)))
        }

        val walkDir = File(ctx.filesDir, "walks")
        val encodedWalks = JSONObject()
        // Only .rt and .pr files are taken, in SortComparator order, which decides which files fit
        // under the cap.
        walkDir.listFiles()
            ?.filter { it.isFile && (it.name.endsWith(".rt") || it.name.endsWith(".pr")) }
            ?.sortedWith(SortComparator(22))
            ?.let { files ->
                for (file in files) {
                    val len = file.length()
                    // Walk files are only included while the total stays within 6 MiB.
                    if (rawBytesEstimate + len <= 6291456L) {
                        // A file that fails to decrypt is skipped and does not count toward the
                        // cap.
                        val raw = runCatching { KeystoreEncryptedSerializer.decrypt(file.readBytes()) }.getOrNull()
                        if (raw != null) {
                            rawBytesEstimate += len.toInt()
                            encodedWalks.put(file.name, Base64.encodeToString(raw, Base64.NO_WRAP))
                        }
                    }
                }
            }
        obj.put("walks", encodedWalks)

        return obj
    }

    private fun backupFileName(): String =
        "AlvaLio-backup-" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".hsbackup"

    /**
     * Accepts any code that is not blank.
     */
    suspend fun checkCode(code: String): Boolean = withContext(Dispatchers.IO) {
        code.isNotBlank()
    }

    /**
     * Encryption happens first, so a phone that cannot encrypt fails without changing any vault
     * entry; otherwise the result is that of the first runBackup.
     */
    suspend fun saveCloudCode(context: Context, code: String): Result<Unit> {
        val enc = BackupCrypto.encryptString(code) ?: return Result.failure(IllegalStateException("This phone couldn't store the code securely."))
        vaultPrefs(context).edit().putString("code", enc).putBoolean("cloud_on", true).remove("last_error").apply()
        scheduleBackup(context)
        return runBackup(context)
    }

    /**
     * Without a stored code this returns a failure and leaves last_at unchanged; otherwise it
     * records the time, clears last_error and republishes state.
     */
    suspend fun runBackup(context: Context): Result<Unit> = mutex.withLock {
        withContext(Dispatchers.IO) {
            runCatching {
                getCode(context) ?: throw IllegalStateException("No backup code on this phone.")
                vaultPrefs(context).edit().putLong("last_at", System.currentTimeMillis()).remove("last_error").apply()
                refreshState(context)
            }
        }
    }

    suspend fun writeBackupFile(context: Context, uri: Uri, password: String?): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // A folder URI gets a new dated .hsbackup file and a false return becomes an
                // IOException; any other URI is written directly. buildBackup runs inside
                // runCatching, so its errors also come back as a failure.
                if (BackupCrypto.isBackupDirectoryUri(context, uri)) {
                    val written = BackupCrypto.writeBackupToDirectory(context, uri, backupFileName(), buildBackup(context), password)
                    if (!written) throw IOException("Couldn't save into that folder")
                } else {
                    BackupCrypto.writeBackup(context, uri, buildBackup(context), password)
                }
            }
        }

    /**
     * Only the "main" and "baby" sections are read here.
     */
    suspend fun restoreBackup(context: Context, backup: JSONObject, source: String, replace: Boolean): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val ctx = context.applicationContext
                DataStores.getDataStore(ctx, "alvalio_prefs").edit { prefs ->
                    if (replace) prefs.asMap().keys.filter { it.name !in excludedKeys }.forEach { prefs.remove(it) }
                    restorePreferences(prefs, backup.optJSONObject("main"), excludedKeys)
                }
                DataStores.getDataStore(ctx, "baby_log").edit { prefs ->
                    if (replace) prefs.clear()
                    restorePreferences(prefs, backup.optJSONObject("baby"), emptySet())
                }
                Unit
            }
        }

    /**
     * Removes only the code and sets cloud_on to false; last_at and last_error stay in the vault.
     */
    suspend fun deleteCloudBackup(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            vaultPrefs(context).edit().remove("code").putBoolean("cloud_on", false).apply()
            refreshState(context)
        }
    }
}
