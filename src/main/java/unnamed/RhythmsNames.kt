// The learned rhythms as RhythmReminderManager.buildState makes them (HomeState, routines, sleep), and the calls the rhythm screens make on the manager (RhythmsActions).
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alvalio.app.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** On which days a routine happens; the manager stores it as 1 (EVERY), 2 (WEEKDAYS) or 3 (WEEKENDS). */
enum class DayPattern { EVERY, WEEKDAYS, WEEKENDS }

/**
 * A routine learned from a route's opens: its key, its usual minute of the day, its spread in
 * minutes, on how many of the last 28 days it was seen, its day type (1 to 3), how concentrated
 * its times are (0 to 1) and on how many days in all it was seen near that time.
 */
class ReminderSuggestion(
    @JvmField val key: String,
    @JvmField val minute: Int,
    @JvmField val spread: Int,
    @JvmField val days: Int,
    dayType: Int,
    @JvmField val concentration: Double,
    @JvmField val weeksSeen: Int,
) {
    /** The day type code as the manager's Java reads it; Kotlin reads dayType as a DayPattern. */
    @Deprecated("The code for Java; Kotlin reads dayType as a DayPattern", level = DeprecationLevel.HIDDEN)
    @JvmField val dayType: Int = dayType

    @JvmField val pattern: DayPattern = DayPattern.entries[(dayType - 1).coerceIn(0, 2)]

    /** The id its reminder, hiding and declining are stored under: the key and the hour of its usual time. */
    fun id(): String = "$key@${minute / 60}"

    fun reminderKey(): String = id()

    val definitionId: String get() = key
}

val ReminderSuggestion.dayType: DayPattern get() = pattern
val ReminderSuggestion.minutes: Int get() = minute
val ReminderSuggestion.count: Int get() = days
val ReminderSuggestion.varianceMinutes: Int get() = spread
val ReminderSuggestion.progressDays: Int get() = weeksSeen
val ReminderSuggestion.settingsKey: String get() = id()

/** The learned sleep: usual bedtime and wake minute of the day, the bedtime spread in minutes, and the nights seen. */
class SleepSummary(@JvmField val bedtime: Int, @JvmField val wake: Int, @JvmField val variance: Int, @JvmField val nights: Int)

/**
 * What the rhythms learned, in RhythmReminderManager.buildState's order: reminders on, the days
 * with any use, the routines, the routines due now (at most 3), the most used tool keys, the sleep,
 * the average daily screen minutes, the nights with late use, the findings and the settings.
 */
class HomeState(
    @JvmField val enabled: Boolean,
    @JvmField val dayCount: Int,
    @JvmField val suggestions: List<ReminderSuggestion>,
    @JvmField val topRoutines: List<ReminderSuggestion>,
    @JvmField val topToolKeys: List<String>,
    @JvmField val sleep: SleepSummary?,
    @JvmField val screenTimeMinutes: Int?,
    @JvmField val lateNightNights: Int,
    @JvmField val findings: List<Finding>,
    @JvmField val settings: ReminderSettings2,
)

val HomeState.ready: Boolean get() = enabled
val HomeState.routines: List<ReminderSuggestion> get() = suggestions
val HomeState.shortcutKeys: List<String> get() = topToolKeys

/** The reminders by routine id. */
val ReminderSettings2.routines: Map<String, ReminderEntry> get() = reminders

/** The routes the rhythm cards open. */
object AppRoutes {
    const val INSIGHTS = "about_you"
    const val PLANT_BED = "how_it_works"
    const val RHYTHMS = "rhythms"
}

/** A finding's confidence in words (Finding's 1 = STRONG, 2 = CLEAR). */
fun confidenceLabel(confidence: Int): String = when (confidence) {
    1 -> StringResources.localize("Strong")
    2 -> StringResources.localize("Clear")
    else -> ""
}

/** A tool's key in RhythmReminderManager.findDefinitions. */
@Suppress("UNCHECKED_CAST")
val AppInfo.key: String
    get() = (RhythmReminderManager.findDefinitions() as Map<String, AppInfo>).filterValues { it === this }.keys.first()

/** A tool's group: the first part of its route ("sanctuary/x" is in "sanctuary"). */
val AppInfo.category: String get() = route.substringBefore('/')

/** A CareCard that can be tapped (modifier), outlined in containerColor. */
@Composable
fun CareCard(modifier: Modifier, containerColor: Color, content: @Composable ColumnScope.() -> Unit) {
    Box(modifier) { CareCard(containerColor, content) }
}

/** Works the learned state out of what the phone has seen. */
object InsightsAnalyzer {
    fun compute(input: Pair<Context, AppState>): HomeState =
        RhythmReminderManager.buildState(input.first, input.second, true)
}

/** RhythmReminderManager's parts as the rhythm screens call them. */
object RhythmsActions {
    const val ACTION_OPEN_ITEM = "com.alvalio.app.OPEN_ITEM"
    const val EXTRA_MODE = "mode"
    const val EXTRA_ID = "id"

    @Suppress("UNCHECKED_CAST")
    val revisionView: StateFlow<Int> get() = RhythmReminderManager.version as MutableStateFlow<Int>

    fun findDefinition(key: String): AppInfo? = RhythmReminderManager.findDefinition(key)

    /** The route a tool's key opens. */
    fun routineNavRoute(key: String): String? = findDefinition(key)?.route

    /** Opens a "mode:id" key: open(key, mode, title, emoji, the activity that shows it). */
    fun openLookup(key: String, open: (String, String, String?, String?, Class<*>) -> Unit) {
        val info = findDefinition(key)
        open(key, key.substringBefore(':'), info?.title, info?.emoji, MainActivity::class.java)
    }

    /** What buildState is made from. */
    fun collect(context: Context, appState: AppState): Pair<Context, AppState> = context to appState

    /** The routine to offer a reminder for today, if any. */
    fun pickBestSuggestion(home: HomeState): ReminderSuggestion? = RhythmReminderManager.findOffer(home)

    fun acceptReminder(context: Context, suggestion: ReminderSuggestion) =
        RhythmReminderManager.enableSuggestion(context, suggestion)

    /** Moves the reminder to the routine's usual time as learned now. */
    fun changeReminder(context: Context, suggestion: ReminderSuggestion) =
        RhythmReminderManager.enableSuggestion(context, suggestion)

    /** Declines the offer: not offered again, and no other offer today. */
    fun dismissSuggestion(context: Context, suggestion: ReminderSuggestion) =
        RhythmReminderManager.updateSettings(context) { s ->
            (s as ReminderSettings2).copy(declined = s.declined + suggestion.id(), offerDate = LocalDate.now().toString())
        }

    /** Not a routine: hidden from now on, its reminder dropped. */
    fun hideRoutine(context: Context, suggestion: ReminderSuggestion) {
        val id = suggestion.id()
        RhythmReminderManager.updateSettings(context) { s ->
            (s as ReminderSettings2).copy(hidden = s.hidden + id, reminders = s.reminders - id)
        }
        RhythmReminderManager.cancelAlarm(context, id)
    }

    /** Turns a paused reminder back on, its unanswered count cleared. */
    fun resumeReminder(context: Context, suggestion: ReminderSuggestion) {
        val entry = RhythmReminderManager.loadSettings(context).reminders[suggestion.id()] ?: return
        val resumed = entry.copy(paused = false, ignored = 0)
        RhythmReminderManager.updateSettings(context) { s ->
            (s as ReminderSettings2).copy(reminders = s.reminders + (resumed.id to resumed))
        }
        RhythmReminderManager.scheduleAlarm(context, resumed)
    }

    fun setMasterEnabled(context: Context, enabled: Boolean) = SettingWriter(context, 2).invoke(enabled)

    /** Clears all that was learned: the reminders' alarms first, then the stored settings and opens. */
    fun forgetAll(context: Context) {
        for (id in RhythmReminderManager.loadSettings(context).reminders.keys) {
            RhythmReminderManager.cancelAlarm(context, id)
        }
        context.applicationContext.getSharedPreferences("rhythms", 0).edit().clear().apply()
        RhythmReminderManager.events = emptyList<Any>()
        RhythmReminderManager.mutableVersion.value = (RhythmReminderManager.mutableVersion.value as Int) + 1
    }

    /** Keeps the alarm of every reminder that is on set. */
    fun evaluateNudges(context: Context, home: HomeState) {
        for (entry in home.settings.reminders.values) {
            if (!entry.paused) RhythmReminderManager.scheduleAlarm(context, entry)
        }
    }
}
