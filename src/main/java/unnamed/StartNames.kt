package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Names under which MainActivity (and a few screens) call the app's own start-up classes.

typealias AudioProfile = AppVoiceInstanceDto

/** The plan-gated feature (tool) names and the scope that refreshes their plan overrides. */
typealias ToolRegistry = EnumNameRegistry

/** The feature-use tally and its event trail, with the app session's open and close records. */
typealias UsageSession = FeatureUsageTracker

/** Fetches the server's voice pace into AlvaLioVoicePace.scale and the "server" preference. */
@Suppress("UNCHECKED_CAST")
fun VoicePaceRefresh(prefs: SharedPreferences, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    VoicePaceFetcher(prefs, completion) as suspend CoroutineScope.() -> Unit

/** The application context the tally reports with; null until the application has set it. */
val FeatureUsageTracker.context: Context?
    get() = appContext

/** Whether the person agreed to share the event trail; null until they have answered. */
fun FeatureUsageTracker.consentGiven(context: Context): Boolean? = getShareConsent(context)

/** Adds [key] at [now] to the event trail; the caller holds [FeatureUsageTracker.lock]. */
fun FeatureUsageTracker.record(now: Long, key: String) = recordEvent(now, key)

/** Writes the tally and the trail to the "feature_use" preferences. */
fun FeatureUsageTracker.flush(context: Context) = persistCounters(context)

/** The periodic report that runs while the app is in front. */
var FeatureUsageTracker.heartbeatJob: Job?
    get() = job
    set(value) {
        job = value
    }

/** When the session's last screen report went out; 0 lets the next start report at once. */
var FeatureUsageTracker.sessionStartedAt: Long
    get() = lastScreenTime
    set(value) {
        lastScreenTime = value
    }

/** Forgets the last reported screen, so the next session reports its first screen again. */
fun FeatureUsageTracker.reset() {
    lastScreen = ""
}

/** The time of the daily reminder that MainActivity schedules. */
val UserProfile.dailyReminder: ReminderTime
    get() = reminderTime

/** The journey mode MainActivity provides as LocalJourneyMode. */
val UserProfile.softPadLabel: JourneyMode
    get() = contentMode

/** Refreshes the weather and sensor log off the main thread; [date] is refreshOnIo's force. */
suspend fun WeatherRepository.fetchOnIo(context: Context, date: Boolean): WeatherNow = refreshOnIo(context, date)
