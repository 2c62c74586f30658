// Names WalkNotificationScheduler calls, pointed at what holds them: auto-walk prefs, transition events, the step counter and the daily suggestion counter.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/** The walk suggestion is on when the user let the app offer a walk (AutoPrefs.suggest). */
val AutoPrefs.suggestEnabled: Boolean get() = suggest
/** A walk starts recording by itself when automatic tracking is on (AutoPrefs.track). */
val AutoPrefs.autoStartEnabled: Boolean get() = track

typealias PrefsReader = AutoPrefsReader
fun AutoPrefsReader.readAutoPrefs(prefs: Preferences): AutoPrefs = read(prefs)

val TransitionEvent.isEnter: Boolean get() = enter

/** The step counter as the transition handler reads and records it (StepTracker2.kt). */
typealias StepCounterReader = StepTracker2
suspend fun StepTracker2.readSteps(context: Context, timeoutMs: Long): Long? = queryStepCounter(context, timeoutMs)?.toLong()
suspend fun StepTracker2.recordSteps(context: Context, steps: Long, today: String): Int = applyStepBatch(context, steps, today)

/** A per-day count stored as "<day>:<n>": n when the stored day is [today], else 0 (a new day starts at 0). */
object DailyCounter {
    fun countFor(stored: String, today: String): Int =
        if (stored.substringBefore(':') == today) stored.substringAfter(':', "").toIntOrNull() ?: 0 else 0
}
