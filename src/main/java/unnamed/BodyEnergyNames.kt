// Names the body & energy screen and a few neighbours (account sign-in, verse image save/share, new-parent card, weekly report, true stories) call things by.
package unnamed

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Before signing in, waits (up to five seconds) for a running account operation to finish. */
internal suspend fun AccountVault.pingServer() = awaitIdle()

/**
 * Loads the account's backup code on this phone: its cloud backup is restored with the code kept
 * for cloud backup; an account whose code has no backup yet keeps the code only.
 */
internal suspend fun AccountVault.restoreAccount(context: Context, code: String): Result<Unit> =
    when (val found = CloudBackup.fetchBackup(code)) {
        is BackupFetch.Found -> coroutineScope { restoreBackup(this, context, found.backup, true, code) }
        is BackupFetch.Failed ->
            if (found.message.contains("No backup found")) CloudBackup.saveCloudCode(context, code)
            else errorResult(found.message)
    }

/** Saves the verse image to Photos, as a launch block (BitmapActionHandler kind 0). */
@Suppress("UNCHECKED_CAST")
fun SaveBitmapTask(content: ShareContent, context: Context, bitmap: Bitmap, status: MutableState<*>): suspend CoroutineScope.() -> Unit =
    { ImageSaveCoroutine(context, bitmap, content, status as MutableState<String?>) }

/** Shares the verse image, as a launch block (BitmapActionHandler's other kind). */
@Suppress("UNCHECKED_CAST")
fun ShareBitmapTask(content: ShareContent, context: Context, bitmap: Bitmap, status: MutableState<*>): suspend CoroutineScope.() -> Unit =
    { shareImageAction(context, content, bitmap, status as MutableState<String?>) }

/** Writes the verse image to Pictures/AlvaLio, named after its title. */
fun ContentSaver(context: Context, bitmap: Bitmap, content: ShareContent): Boolean =
    HealthInsightsHelper.saveBitmapToGallery(context, bitmap, content)

/** Writes the image to the cache for sharing; null when that fails. */
fun saveBitmapCoroutine(context: Context, bitmap: Bitmap): File? = saveBitmapToCache(context, bitmap)

/** The title shown under the shared words (a verse reference). */
val ShareContent.reference: String get() = title

/**
 * The daily mood check-ins of the last 14 days (oldest first, as the card's bars run) for the
 * doctor, under the name of whose they are.
 */
fun NewParentCarePlan.doctorShareText(u: AppState, ww: ParentRole, moods: Map<String, Int>): String {
    val today = StreakRewards.todayKey()
    val days = (13 downTo 0).map { DateFormatUtil.shiftDate(-it, today) }
    val lines = days.mapNotNull { day -> moods[day]?.let { score -> "$day: ${moodLabels[score]}" } }
    val name = u.user.name.ifBlank { if (ww == ParentRole.MOM) "Me" else "Mom" }
    return "$name: daily mood check-ins, last 14 days\n" +
        (if (lines.isEmpty()) "None logged." else lines.joinToString("\n")) +
        "\nLow days (Really struggling or Low): ${days.count { (moods[it] ?: 5) <= 2 }}"
}

/** Opens the share sheet with a message for the partner, for a hard day that is hard to say out loud. */
fun NewParentCarePlan.tellPartner(context: Context, ww: ParentRole) {
    val who = if (ww == ParentRole.MOM) "since the baby came" else "lately"
    shareText(context, "I've been having a hard time $who, and it's hard to say out loud. Can we talk today?")
}

// ── Body & energy (BodyEnergyKt) ────────────────────────────────────────────────────────────

/** What the body screen hands on to open another screen: the route. */
typealias AppSideEffect = String

/** The menopause tip's "Open Breath pace". */
const val BreathPaceScreenContent: AppSideEffect = "breath_pace"

/** A tap on the day's verse card (faith content on): the verses screen. */
const val InspirationClicked: AppSideEffect = "verses"

/** Whether faith content is on, which the day's word card follows. */
val UserProfile.careWordSettings: JourneyMode get() = contentMode

/** Menopause is named in the body card's prompt for women who may be at that age. */
fun AppState.isYourWellnessOn(): Boolean = user.gender == Gender.FEMALE && WellnessContent.isPastReproductiveAge(this)

/**
 * The body log's plan for a day (SleepInsights scales the step goal by [factor], DateUtil the
 * target by [ratio]): a flare or an empty day is a rest day (skipped, bypass), a low day (low
 * energy or bad pain) eases the goal, any other day keeps it; [tips] say why.
 */
class PlanState(@JvmField val isRestDay: Boolean, @JvmField val factor: Double, @JvmField val tips: List<String>) {
    @JvmField val skipped: Boolean = isRestDay
    @JvmField val bypass: Boolean = isRestDay
    @JvmField val ratio: Double = factor
}

/** The plan for [date] from that day's body check (the usual goal when none is logged or the feature is off). */
fun AppState.bodyEnergyPlan(date: String = StreakRewards.todayKey()): PlanState {
    val day = if (isBodyEnergyEnabled()) bodyEnergyToday(date) else null
    return when {
        day == null || !day.hasActivity() -> PlanState(false, 1.0, emptyList())
        day.flagged -> PlanState(true, 0.0, listOf("A flare day. Rest is the plan: no step goal, and your streak is safe."))
        day.energy == 1 -> PlanState(true, 0.0, listOf("Your energy is empty today. Rest is the plan: no step goal, and your streak is safe."))
        day.energy == 2 || day.pain >= 4 -> PlanState(false, 0.9, listOf("A low day: your goal is eased so you aren't pushed into a crash.", "Stop early if your body says so."))
        else -> PlanState(false, 1.0, emptyList())
    }
}

/** The symptom tags a condition offers in the daily check (ids as stored in the day's symptoms). */
val Condition.symptoms: List<Symptom>
    get() = when (this) {
        Condition.CHRONIC_PAIN -> listOf(Symptom("fatigue", "Fatigue"), Symptom("crash", "Crash after a push"), Symptom("poor_sleep", "Poor sleep"))
        Condition.MENOPAUSE -> listOf(Symptom("night_sweats", "Night sweats"), Symptom("broken_sleep", "Broken sleep"), Symptom("joint_aches", "Joint aches"))
        Condition.THYROID -> listOf(Symptom("fatigue", "Tiredness"), Symptom("cold", "Feeling cold"), Symptom("racing_heart", "Racing heart"), Symptom("shaky", "Shakiness"))
        Condition.ARTHRITIS -> listOf(Symptom("joint_pain", "Joint pain"), Symptom("swelling", "Swollen joints"), Symptom("hot_joint", "Hot, red joint"))
    }

/** The body screen's names for InsightEngine2. */
@Suppress("UNCHECKED_CAST")
object BodyEnergyInsights {
    val energyLabels: List<String> get() = InsightEngine2.energyLabels as List<String>
    val painLabels: List<String> get() = InsightEngine2.painLabels as List<String>
    val sleepLabels: List<String> get() = InsightEngine2.sleepLabels as List<String>
    val moodLabels: List<String> get() = InsightEngine2.moodLabels as List<String>

    fun bodyInsights(today: String, steps: Map<String, Int>, log: List<DailyCheck>): List<String> =
        InsightEngine2.buildInsights(today, steps, log) as List<String>

    fun parseDoseTime(raw: String?): Pair<Int, Int>? = InsightEngine2.parseClockTime(raw) as Pair<Int, Int>?

    fun bodyTrend(today: String, log: List<DailyCheck>, conditions: Set<Condition>): CheckInSummary =
        InsightEngine2.buildSummary(today, log, conditions)

    /** One value a day for the 30 days ending [today], 0 where nothing was logged. */
    fun bodySeries(log: List<DailyCheck>, today: String, field: (DailyCheck) -> Int): List<Double> =
        InsightEngine2.dailySeries(log, today, { day: Any? -> field(day as DailyCheck) }).map { (it as Number).toDouble() }
}

/** The body screen's name for CareStrings. */
object BodyEnergyStrings {
    fun formatTime(hour: Int, minute: Int): String = CareStrings.formatTimeOfDay(hour, minute)
}

/** The 30-day summary's figures as the trend card reads them (InsightEngine2.buildSummary). */
val CheckInSummary.loggedDays: Int get() = days
val CheckInSummary.avgStiffness: Double? get() = avgWalkMinutes
val CheckInSummary.doseDays: Int get() = medicationAnsweredDays
val CheckInSummary.doseTaken: Int get() = medicationTakenDays

val AppColors.sleepColor: Color get() = purple
val AppColors.moodColor: Color get() = amber

/** The day's verse (with its reference), prayer and tip, picked from the body screen's own lists. */
@Suppress("UNCHECKED_CAST")
val CareWords: List<CardText> get() = InsightEngine2.verses as List<CardText>
@Suppress("UNCHECKED_CAST")
val PrayerNames2: List<String> get() = InsightEngine2.prayers as List<String>
@Suppress("UNCHECKED_CAST")
val AsmaulNames: List<String> get() = InsightEngine2.tips as List<String>

/** The "How it works" intro shown before any condition is picked. */
@Composable
fun ColumnScope.BodyEnergyIntro() {
    BodyEnergyComposables.invokeHowItWorksSection(this, currentComposer, 0)
}

/** The warning signs that need a doctor or emergency help. */
@Composable
fun ColumnScope.GetHelpSection() {
    BodyEnergyComposables.invokeGetHelpSection(this, currentComposer, 0)
}

/** Opens the time picker at the reminder's time (07:00 when none) and hands on the picked time. */
fun pickReminderTime(context: Context, time: Pair<Int, Int>?, onPicked: (Pair<Int, Int>?) -> Unit) {
    val (hour, minute) = time ?: (7 to 0)
    TimePickerDialog(context, { _, h, m -> onPicked(h to m) }, hour, minute, DateFormat.is24HourFormat(context)).show()
}

/** Saves today's check in the body log (and today's pacing entry, in pacing mode). */
@Suppress("UNCHECKED_CAST")
fun AppViewModel.saveBodyEnergy(log: DailyCheck) {
    viewModelScope.launch { dataStore.edit(RemoveBodyDayUpdate(log, null) as suspend (MutablePreferences) -> Unit) }
}

/** Marks today's dose taken (today's entry, made when missing) and clears the dose notification. */
@Suppress("UNUSED_PARAMETER")
fun AppViewModel.markDoseTaken(today: DailyCheck?) {
    viewModelScope.launch { DoseReminder.dismissDoseNotification(application) }
}

/** Sets (or, with null, clears) the daily dose time, then re-arms or cancels the dose alarm. */
fun AppViewModel.setDoseReminder(time: Pair<Int, Int>?) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            if (time == null) {
                prefs.remove(PrefKeys.BODY_DOSE_TIME)
            } else {
                prefs[PrefKeys.BODY_DOSE_TIME] = InsightEngine2.formatClock(time.first, time.second)
            }
        }
        DoseReminder.cancelDoseAlarm(application)
    }
}

/** Saves the picked conditions (none turns Body & energy off), then re-arms or cancels the dose alarm. */
fun AppViewModel.setBodyConditions(conditions: Set<Condition>) {
    viewModelScope.launch {
        dataStore.edit { prefs -> prefs[PrefKeys.BODY_CONDITIONS] = conditions.joinToString(",") { it.id } }
        DoseReminder.cancelDoseAlarm(application)
    }
}

/** Deletes every day of the body log. */
fun AppViewModel.deleteBodyEnergyLog() {
    viewModelScope.launch { dataStore.edit { prefs -> prefs.remove(PrefKeys.BODY_DAYS) } }
}

/** The pacing-mode pill: turns pacing mode to the opposite of [state]'s. */
fun AppViewModel.setPacingMode(state: AppState) = setPacingMode(!state.pacingMode)

/**
 * Shares the last 30 days of the body log (to [endDate]) for a doctor: averages, flare days,
 * hot flashes, stiffness, dose and steps, the most logged symptoms, patterns and up to ten notes.
 * The screen passes false for [option]; the report has no variant it picks.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun shareText(context: Context, state: AppState, endDate: String, option: Boolean) {
    val entries = state.bodyDays
    val tracked = state.bodyConditions
    val summary = InsightEngine2.buildSummary(endDate, entries, tracked)
    val startDate = DateFormatUtil.shiftDate(-29, endDate)
    val dailySteps = (0 until 30).mapNotNull { back -> state.stepHistory[DateFormatUtil.shiftDate(-back, endDate)]?.takeIf { it > 0 } }
    val report = StringBuilder()
    val forName = if (state.user.name.isBlank()) "" else " for " + state.user.name.trim()
    report.append("Body & energy log$forName\n")
    report.append("$startDate to $endDate (${summary.days} of 30 days logged)\n")
    if (tracked.isNotEmpty()) report.append("Tracking: " + tracked.joinToString { it.title } + "\n")
    report.append("\nAverages (energy, sleep and mood 1 = very low … 5 = great; pain 1 = none … 5 = severe)\n")
    report.append("• Energy: " + InsightEngine2.formatScore(summary.avgEnergy) + "\n")
    report.append("• Pain: " + InsightEngine2.formatScore(summary.avgPain) + "\n")
    report.append("• Sleep: " + InsightEngine2.formatScore(summary.avgSleep) + "\n")
    report.append("• Mood: " + InsightEngine2.formatScore(summary.avgMood) + "\n")
    report.append("• Flare days: " + summary.flareDays + "\n")
    summary.avgHotFlashes?.let { report.append("• Hot flashes: ${InsightEngine2.formatOneDecimal(it)} a day on average\n") }
    summary.avgWalkMinutes?.let { report.append("• Morning stiffness: ${it.roundToInt()} minutes on average\n") }
    if (summary.medicationAnsweredDays > 0) {
        report.append("• Daily dose: taken on ${summary.medicationTakenDays} of ${summary.medicationAnsweredDays} days logged\n")
    }
    if (dailySteps.isNotEmpty()) {
        report.append(String.format("• Steps: %,d a day on average (%d days with steps)\n", dailySteps.average().roundToInt(), dailySteps.size))
    }
    val topSymptoms = summary.topSymptoms as List<Pair<String, Number>>
    if (topSymptoms.isNotEmpty()) {
        report.append("\nMost logged symptoms\n")
        for ((name, count) in topSymptoms) {
            val days = count.toInt()
            report.append("• $name: $days day${if (days == 1) "" else "s"}\n")
        }
    }
    val patterns = InsightEngine2.buildInsights(endDate, state.stepHistory, entries) as List<String>
    if (patterns.isNotEmpty()) {
        report.append("\nPatterns in this log\n")
        patterns.forEach { report.append("• $it\n") }
    }
    val notes = (InsightEngine2.entriesInWindow(endDate, entries) as List<DailyCheck>).filter { it.note.isNotBlank() }.take(10)
    if (notes.isNotEmpty()) {
        report.append("\nNotes\n")
        notes.forEach { report.append("• ${it.date}: ${it.note}\n") }
    }
    report.append("\nLogged by the person in the AlvaLio app. Not a medical record or a diagnosis.")
    shareTextWithTitle(context, report.toString(), "Body & energy log")
}

// ── Weekly report (WeeklyReportScreen) ──────────────────────────────────────────────────────

/** A section of the app the weekly report sends the user to, by its route. */
enum class StepSection(@JvmField val route: String) { HOME("home") }

/** Opens [section] (the report's "Check in now" goes home). */
fun AppViewModel.setSection(section: StepSection) = openRoute(section.route)

/** Opens the paywall on [feature] (the coach type of the same name, else the generic one). */
fun AppViewModel.setUpgradePrompt(feature: AiQuota) =
    startFreeTrial(CoachType.entries.firstOrNull { it.name == feature.name } ?: CoachType.GENERIC)

/** A true story as the stories screen lists it (TrueStoryItem shows a Session). */
typealias TrueStory = Session
