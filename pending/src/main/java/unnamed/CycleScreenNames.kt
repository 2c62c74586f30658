// Names the cycle screens (CycleLock, CycleLogScreen, SupportHerCycle, CycleScreenCards) call, and the small stores behind them.
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.json.JSONArray
import java.time.LocalDate

/** When the cycle lock was last passed (elapsedRealtime, 0 for never); the stamp is ComponentToggler's. */
object AuthGrace {
    var lastAuthAt: Long
        get() = ComponentToggler.lastToggleTime
        set(value) { ComponentToggler.lastToggleTime = value }
}

/** The Cycle tab lock's switch: the "cycle_lock" preference that CycleLockGate reads. */
object CycleLock {
    fun setEnabled(context: Context, on: Boolean) {
        context.applicationContext.getSharedPreferences("cycle_lock", Context.MODE_PRIVATE)
            .edit().putBoolean("on", on).apply()
        // Turning the lock off forgets the last unlock, as the settings switch does.
        if (!on) AuthGrace.lastAuthAt = 0L
    }
}

/** The texts of the cycle lock's unlock prompt. */
data class PermissionRequest(
    val sheetTitle: String,
    val confirmSubtitle: String,
    val deniedTitle: String,
    val deniedBody: String,
    val negativeButton: String,
    val signInText: String,
    val allowDeviceCredential: Boolean,
)

/** How an unlock prompt ended: success, or the text to show. */
data class CycleAuthResult(val success: Boolean, val error: String)

/**
 * Asks the system to confirm the phone's owner (fingerprint, face or screen lock) through the
 * keyguard's confirm-credential screen. Without a secure lock there is nothing to ask for: the
 * result is then [allowed]. A passed prompt records its time in [AuthGrace].
 */
class PermissionContract(private val allowed: Boolean) : ActivityResultContract<PermissionRequest, CycleAuthResult>() {
    private var request: PermissionRequest? = null

    override fun getSynchronousResult(context: Context, input: PermissionRequest): SynchronousResult<CycleAuthResult>? {
        val km = context.getSystemService(KeyguardManager::class.java)
        if (km != null && km.isDeviceSecure) return null
        return SynchronousResult(CycleAuthResult(allowed, if (allowed) "" else input.deniedBody))
    }

    @Suppress("DEPRECATION")
    override fun createIntent(context: Context, input: PermissionRequest): Intent {
        request = input
        return context.getSystemService(KeyguardManager::class.java)
            .createConfirmDeviceCredentialIntent(input.sheetTitle, input.confirmSubtitle)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CycleAuthResult {
        val ok = resultCode == Activity.RESULT_OK
        if (ok) AuthGrace.lastAuthAt = SystemClock.elapsedRealtime()
        return CycleAuthResult(ok, if (ok) "" else request?.deniedBody.orEmpty())
    }
}

/** An outlined button whose label is a compiled composable lambda (a *Singletons field). */
@Composable
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: ComposableLambda) =
    OutlinedButton(onClick = onClick, modifier = modifier) { content.invoke(this, currentComposer, 0) }

/**
 * The cycle log's small store ("cycle_log" preferences): lists of (ISO date, value) pairs under a
 * key, kept as a JSON array of two-element arrays in logging order. "moods" holds 1..5 (an index
 * of [moodOptions] plus one), "tests" the pregnancy-test results.
 */
object PreferenceStore2 {
    /** The mood pills, worst first: emoji and word. */
    val moodOptions: List<Pair<String, String>> = listOf(
        "😞" to "Very low", "😕" to "Low", "😐" to "Okay", "🙂" to "Good", "😄" to "Great",
    )

    /** The pregnancy-test results that can be logged. */
    val testResults: List<String> = listOf("Negative", "Positive", "Faint line", "Invalid")

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("cycle_log", Context.MODE_PRIVATE)

    @JvmStatic
    fun readList(context: Context, key: String): ArrayList<Pair<String, String>> {
        val out = ArrayList<Pair<String, String>>()
        val arr = runCatching { JSONArray(prefs(context).getString(key, "[]")) }.getOrNull() ?: return out
        for (i in 0 until arr.length()) {
            val e = arr.optJSONArray(i) ?: continue
            out.add(e.optString(0) to e.optString(1))
        }
        return out
    }

    @JvmStatic
    fun writeList(context: Context, key: String, list: List<Pair<*, *>>) {
        val arr = JSONArray()
        list.forEach { arr.put(JSONArray().put(it.first.toString()).put(it.second.toString())) }
        prefs(context).edit().putString(key, arr.toString()).apply()
    }

    fun loadEntries(context: Context, key: String): List<Pair<String, String>> = readList(context, key)

    fun loadMoods(context: Context): List<Pair<String, Int>> =
        readList(context, "moods").mapNotNull { (d, v) -> v.toIntOrNull()?.let { d to it } }

    /** Logs today's mood as option [index] (stored as index + 1). */
    fun logMood(context: Context, index: Int) =
        writeList(context, "moods", readList(context, "moods") + (LocalDate.now().toString() to (index + 1).toString()))

    fun addTest(context: Context, result: String) =
        writeList(context, "tests", readList(context, "tests") + (LocalDate.now().toString() to result))

    /** Removes the most recently logged test. */
    fun removeLastTest(context: Context) = writeList(context, "tests", readList(context, "tests").dropLast(1))
}

// The cycle log's pill colours.
val saffron: Color = Color(0xFFF4A62A)
val saffronDeep: Color = Color(0xFFD9822B)
val rubyDeep: Color = Color(0xFF9B1B30)
val softMaroon: Color = Color(0xFF8A4F5A)
val glassBg: Color @Composable get() = AppColors.bgSurface

/** Whether the faith content is on (the partner screen's name). */
fun JourneyMode.isOn(): Boolean = isFaith

/**
 * The code a woman sends her partner (Support her cycle): her last period's start and her cycle
 * and period lengths, whether fertile days are shown, and the last day it may be read (all epoch
 * days). Written as "HC-" and five base-36 fields joined by "-".
 */
object PartnerCode {
    data class Shared(
        val startDay: Long,
        val cycleLength: Int,
        val periodLength: Int,
        val sharedUntil: Long,
        val includesFertile: Boolean,
    )

    fun encode(u: AppState, lastPeriodStart: Long, days: Int, includesFertile: Boolean): String =
        listOf(
            lastPeriodStart, u.user.cycleLength.toLong(), u.user.periodLength.toLong(),
            LocalDate.now().toEpochDay() + days, if (includesFertile) 1L else 0L,
        ).joinToString("-", prefix = "HC-") { it.toString(36).uppercase() }

    /** The shared cycle in [code], or null if it is no such code (a cycle length must be positive). */
    fun parse(code: String): Shared? {
        val parts = code.trim().uppercase().split("-")
        if (parts.size != 6 || parts[0] != "HC") return null
        val n = parts.drop(1).map { it.toLongOrNull(36) ?: return null }
        if (n[1] <= 0 || n[2] < 0) return null
        return Shared(n[0], n[1].toInt(), n[2].toInt(), n[3], n[4] == 1L)
    }
}
