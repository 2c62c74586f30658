package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** A newer build offered by the update server's manifest. */
data class UpdateInfo(
    val versionCode: Int,
    val version: String,
    val sizeBytes: Long,
    val notes: String,
)

/** Where the app stands on updates; the update screen and banner render it. */
interface UpdateState {
    /** No check has finished in this process yet. */
    object Idle : UpdateState

    /** The last check found no build newer than the installed one. */
    data class UpToDate(val checkedAt: Long) : UpdateState

    /** A newer build is offered. */
    data class Available(val info: UpdateInfo) : UpdateState

    /** A check the user asked for is running. */
    object Checking : UpdateState

    /** The offered build is being fetched; progress runs from 0 to 1. */
    data class Downloading(val info: UpdateInfo, val progress: Float) : UpdateState

    /** The offered build is on the phone and matches the published file. */
    data class Downloaded(val info: UpdateInfo) : UpdateState

    /** The downloaded build passed its checks. */
    data class Verified(val info: UpdateInfo) : UpdateState

    /** The downloaded build waits for the Android install screen. */
    data class ReadyToInstall(val info: UpdateInfo) : UpdateState

    /** The Android install screen was opened for the downloaded build. */
    data class Installing(val info: UpdateInfo) : UpdateState

    /** A check, download or install step failed; message says what to do. */
    data class Failed(val message: String) : UpdateState
}

typealias AvailableState = UpdateState.Available

/** Reads the update manifest, a JSON object with the offered build's code, name, size and notes. */
object ManifestParser {
    /** Returns null for text that is not a JSON object or has no positive versionCode. */
    fun parse(json: String): UpdateInfo? {
        val obj = try {
            JSONObject(json)
        } catch (e: Exception) {
            return null
        }
        val code = obj.optInt("versionCode", 0)
        if (code <= 0) return null
        return UpdateInfo(
            versionCode = code,
            version = obj.optString("versionName"),
            sizeBytes = obj.optLong("size", 0L),
            notes = obj.optString("notes"),
        )
    }
}

/**
 * Checks the app's own server for a newer build. The manifest of an offered build is cached in the
 * preferences so the offer survives a restart; "lastCheckMs" holds when the last check succeeded
 * and "dismissedCode" the last version code the user dismissed.
 */
object UpdateManager {
    private const val MANIFEST_URL = "https://app.example/api/app-version"

    /** The installed build's version code; only a manifest above it is an update. */
    private const val INSTALLED_VERSION_CODE = 361

    lateinit var appContext: Context

    val dismissedCodeFlow = MutableStateFlow(0)
    val stateFlow = MutableStateFlow<UpdateState>(UpdateState.Idle)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Set while a check runs, so the startup check and the periodic worker never overlap. */
    private val checking = AtomicBoolean(false)

    fun prefs(): SharedPreferences = appContext.getSharedPreferences("app_update", Context.MODE_PRIVATE)

    fun clearCachedManifest() {
        prefs().edit().remove("cachedManifest").apply()
    }

    /** Runs a check in the background; the result lands in [stateFlow]. */
    fun startUpdateCheck() {
        scope.launch { checkNow() }
    }

    /**
     * Fetches and applies the manifest. Returns false when the server could not be reached or sent
     * no valid manifest, which leaves the state and the cache as they were; true when a check
     * already running makes this one unnecessary.
     */
    suspend fun checkNow(): Boolean {
        if (!checking.compareAndSet(false, true)) return true
        try {
            val text = withContext(Dispatchers.IO) { fetchManifest() } ?: return false
            val info = ManifestParser.parse(text) ?: return false
            val now = System.currentTimeMillis()
            val edit = prefs().edit().putLong("lastCheckMs", now)
            if (info.versionCode > INSTALLED_VERSION_CODE) {
                edit.putString("cachedManifest", text).apply()
                stateFlow.value = AvailableState(info)
            } else {
                edit.remove("cachedManifest").apply()
                stateFlow.value = UpdateState.UpToDate(now)
            }
            return true
        } finally {
            checking.set(false)
        }
    }

    /** The manifest text, or null on any network failure or a status other than 200. */
    private fun fetchManifest(): String? = try {
        val conn = URL(MANIFEST_URL).openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000
        try {
            if (conn.responseCode == 200) conn.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        null
    }
}
