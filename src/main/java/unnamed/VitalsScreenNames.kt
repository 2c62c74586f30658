// Names the blood pressure, temperature, vitality and health-import screens use for the classes that hold what they call.
package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/** A raw blood pressure reading, as the blood pressure screen names it. */
typealias RawReading = BpReading

/** The cycle goal under the name the blood pressure screen reads it by. */
val UserProfile.goal: CycleGoal get() = cycleGoal

/** A taken dose's day (yyyy-MM-dd). */
val Taken.day: String get() = date

/** A metric's advice text, as the blood pressure screen names it. */
val MetricAdvice.advice: String get() = text

/** The category of one blood pressure reading (CommonUtils' blood pressure rule). */
fun classifyBloodPressure(systolic: Int, diastolic: Double, isPregnant: Boolean): MetricAdvice? =
    CommonUtils.classifyBloodPressure(systolic.toDouble(), diastolic, isPregnant)

/** Loads the stored blood pressure readings. */
fun loadBloodPressure(context: Context) = BpReminderState.loadEntries(context)

/**
 * One sitting: the readings taken together (within [BP_SITTING_MS] of its first one), averaged.
 * [count] is how many readings it holds; [readings] are those raw readings.
 */
class BpSitting(@JvmField val readings: List<BpReading>) {
    @JvmField val timestamp: Long = readings.first().timestamp
    @JvmField val systolic: Int = readings.map { it.systolic }.average().roundToInt()
    @JvmField val diastolic: Int = readings.map { it.diastolic }.average().roundToInt()
    @JvmField val pulse: Int? = readings.mapNotNull { it.pulse }.takeIf { it.isNotEmpty() }?.average()?.roundToInt()
    @JvmField val count: Int = readings.size
    @JvmField val morning: Boolean = readings.first().morning
}

/** Averages over a set of sittings: systolic, diastolic and the number of sittings. */
class BpAverage(@JvmField val sys: Int, @JvmField val dia: Int, @JvmField val count: Int)

/** Readings within 10 minutes of a sitting's first one belong to that sitting. */
const val BP_SITTING_MS = 600_000L

val BpReminderState.readings: MutableStateFlow<List<BpReading>> get() = entries
val BpReminderState.reminderSettings: MutableStateFlow<BpReminderSettings> get() = settings

/** The raw readings grouped into sittings, oldest first. */
fun BpReminderState.sortedReadings(readings: List<BpReading>): List<BpSitting> {
    val sittings = ArrayList<BpSitting>()
    var group = ArrayList<BpReading>()
    for (reading in readings.sortedBy { it.timestamp }) {
        if (group.isNotEmpty() && reading.timestamp - group.first().timestamp > BP_SITTING_MS) {
            sittings.add(BpSitting(group))
            group = ArrayList()
        }
        group.add(reading)
    }
    if (group.isNotEmpty()) sittings.add(BpSitting(group))
    return sittings
}

/** The sittings of the [days] days ending at [now]. */
fun BpReminderState.readingsInWindow(days: Int, now: Long, sittings: List<BpSitting>): List<BpSitting> {
    val from = now - days * 86_400_000L
    return sittings.filter { it.timestamp > from && it.timestamp <= now }
}

/** The sittings of the last [days] days. */
fun BpReminderState.recentReadings(days: Int, sittings: List<BpSitting>): List<BpSitting> =
    readingsInWindow(days, System.currentTimeMillis(), sittings)

/** The average of the sittings, or null when there are none. */
fun BpReminderState.average(sittings: List<BpSitting>): BpAverage? =
    if (sittings.isEmpty()) null
    else BpAverage(
        sittings.map { it.systolic }.average().roundToInt(),
        sittings.map { it.diastolic }.average().roundToInt(),
        sittings.size,
    )

/** The home-reading category of an average (the thresholds of CommonUtils' blood pressure rule). */
fun BpReminderState.bpStageLabel(sys: Int, dia: Int): String = when {
    sys > 180 || dia > 120 -> "Very high"
    sys >= 140 || dia >= 90 -> "Stage 2 high"
    sys >= 130 || dia >= 80 -> "Stage 1 high"
    sys >= 120 -> "Elevated"
    else -> "Normal"
}

/** Adds a reading (the last 2000 kept) and stores the readings. */
fun BpReminderState.addReading(context: Context, systolic: Int, diastolic: Int, pulse: Int?, timestamp: Long) {
    entries.value = (entries.value + BpReading(timestamp, systolic, diastolic, pulse, "")).sortedBy { it.timestamp }.takeLast(2000)
    storeReadings(context)
}

/** Removes the raw readings of a sitting from [readings] and stores the rest. */
fun BpReminderState.removeReading(context: Context, readings: List<BpReading>, sitting: BpSitting) {
    entries.value = readings - sitting.readings.toSet()
    storeReadings(context)
}

/** Writes the readings, encrypted, in the form loadEntries reads. */
fun BpReminderState.storeReadings(context: Context) {
    val array = JSONArray()
    for (reading in entries.value) {
        val obj = JSONObject().put("t", reading.timestamp).put("sys", reading.systolic).put("dia", reading.diastolic).put("note", reading.note)
        if (reading.pulse != null) obj.put("pulse", reading.pulse)
        array.put(obj)
    }
    context.applicationContext.getSharedPreferences("blood_pressure", Context.MODE_PRIVATE).edit()
        .putString("readings", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(array.toString()))
        .apply()
}

// ---- Temperature screen ----

/** Whether skin temperature can be read (FEATURE_STATUS_AVAILABLE is 2). */
fun androidx.health.connect.client.HealthConnectFeatures.level(): Int =
    getFeatureStatus(androidx.health.connect.client.HealthConnectFeatures.FEATURE_SKIN_TEMPERATURE)

/** The body temperature read permission, and the skin temperature one asked for where the feature is there. */
val SkinTemperatureRepository.BASE_PERMISSION: String get() = TEMPERATURE_TYPE_NAME
val SkinTemperatureRepository.FEATURE_PERMISSION: String get() = SKIN_TEMPERATURE_TYPE_NAME

/** activity-compose's launcher, as the temperature screen calls it. */
object ActivityLaunchers {
    @androidx.compose.runtime.Composable
    fun <I, O> rememberLauncherForActivityResult(
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
    ): androidx.activity.compose.ManagedActivityResultLauncher<I, O> =
        androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult)
}

/** The pregnancy or postpartum stage is the cycle goal. */
val UserProfile.stage: CycleGoal get() = cycleGoal

/** Where a temperature reading came from: "manual" or the device's package. */
val TemperatureReading.source: String get() = note

/** Advice severity 1..6 as the 0-based index the severity colours are picked by. */
object ActionMapper {
    fun ordinal(severity: Int): Int = severity - 1

    /** PoseAnalyzer's stage (1 at the top, 2 at the bottom of a rep) as the 0-based phase PoseFeedbackFunction switches on. */
    @JvmStatic
    fun phaseIndex(stage: Int): Int = stage - 1
}

/** Last night's skin temperature against the usual: its date, the change in °F, how many nights the usual rests on, and whether it is a big rise. */
class NightSkinSummary(@JvmField val date: String, @JvmField val deltaF: Double, @JvmField val nights: Int, @JvmField val rising: Boolean)

/** Runs ContextRefreshTask (reload of the temperature readings) as a LaunchedEffect block. */
fun ContextRefreshTask(context: Context): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val scope = this
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        ContextRefreshTask(context, null).invoke(scope, continuation)
    }
}

/** A flag's click actions: 15 shows (true), 16 hides (false), 17 flips it. */
class ClearQueryHandler(private val state: androidx.compose.runtime.MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            15 -> true
            16 -> false
            else -> !state.value
        }
    }
}

/** The "Me" (kind 2: an adult, measured by mouth) and "Someone else" (kind 3) picks of the log dialog. */
class PassageSendHandler(
    private val isMe: androidx.compose.runtime.MutableState<Boolean>,
    private val age: androidx.compose.runtime.MutableState<AgeGroup>,
    private val site: androidx.compose.runtime.MutableState<MeasureSite>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            isMe.value = true
            age.value = AgeGroup.ADULT
            site.value = MeasureSite.ORAL
        } else {
            isMe.value = false
        }
    }
}

/** Takes the device readings and the nightly skin temperature trend into the screen's states (kind 5). */
class ReportDialogContent(
    private val readings: androidx.compose.runtime.MutableState<List<TemperatureReading>>,
    private val trend: androidx.compose.runtime.MutableState<List<Pair<String, Double>>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (List<TemperatureReading>, List<Pair<String, Double>>) -> Unit {
    override fun invoke(loaded: List<TemperatureReading>, daily: List<Pair<String, Double>>) {
        readings.value = loaded
        trend.value = daily
    }
}

/**
 * The log dialog's save (kind 25): the reading goes first in the stored list (saveReadings keeps
 * the first 1000) and the dialog closes. Counting a shared waking reading among the fertility
 * signs waits for the view model's sign logging (CycleScreenCards' model.logSign), which no file has.
 */
class LambdaDispatcher(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") viewModel: com.alvalio.app.data.AppViewModel,
    @Suppress("UNUSED_PARAMETER") state: AppState,
    private val dialog: androidx.compose.runtime.MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (TemperatureReading, Boolean) -> Unit {
    override fun invoke(entry: TemperatureReading, shared: Boolean) {
        TemperatureLog.saveReadings(context, listOf(entry) + (TemperatureLog.readings.value as List<*>))
        dialog.value = false
    }
}

/**
 * The temperature sync button's click (kind 1, the one TempSync builds): clears the last status
 * and asks Health Connect for the body and basal temperature read permissions.
 */
fun ActionCallback2(launcher: androidx.activity.compose.ManagedActivityResultLauncher<Set<String>, Set<String>>, pending: androidx.compose.runtime.MutableState<String>, kind: Int): () -> Unit = {
    pending.value = ""
    launcher.launch(HealthDataReader.historyPermissions)
}

/** What the blood pressure report lists beside a medicine's name: its reminder times (Medicine keeps no dose). */
val Medicine.dose: String get() = times.joinToString("/") { HealthHelperStore.formatTime((it as Number).toInt()) }

// ---- Bring your data (health data import) ----

/** One period found in an import: the day it started (yyyy-MM-dd) and how many days it lasted. */
data class DayRange(@JvmField val date: String, @JvmField val days: Int)

/** One journal entry found in an import: when it was written and its text. */
data class RawRecord(@JvmField val timestamp: Long, @JvmField val text: String)

val RawRecord.epochMillis: Long get() = timestamp

/** A baby log entry's kind under the name the import screen gives it. */
typealias BabyLogType = EventType

val BabyItem.epochMillis: Long get() = start

/**
 * What an import found, for the summary dialog and the import: its kind and the periods, journal
 * entries or baby log entries (only the list of that kind is filled).
 */
data class ImportRequest(
    @JvmField val kind: ImportKind,
    @JvmField val periods: List<DayRange> = emptyList(),
    @JvmField val entries: List<RawRecord> = emptyList(),
    @JvmField val records: List<BabyItem> = emptyList(),
)

/** Period starts and lengths in a Clue, Flo or other tracker's file (TrackerImportParser). */
@Suppress("UNCHECKED_CAST")
fun parsePeriodCsv(text: String): List<DayRange> = TrackerImportParser.parsePeriodRanges(text) as List<DayRange>

/** Journal entries in a Day One or other journal's JSON or CSV file (TrackerImportParser). */
@Suppress("UNCHECKED_CAST")
fun parseDiaryJson(text: String): List<RawRecord> = TrackerImportParser.parseTimedEntries(text) as List<RawRecord>

/** Feeds, sleeps and diapers in a baby tracker's CSV file (TrackerImportParser). */
@Suppress("UNCHECKED_CAST")
fun parseBabyCsv(text: String): List<BabyItem> = TrackerImportParser.parseEventLog(text) as List<BabyItem>

/** The user's journey mode, as the import screen reads it; prayer is part of the faith journey. */
val UserProfile.faith: JourneyMode get() = contentMode
fun JourneyMode.includesPrayer(): Boolean = isFaith

val UserProfile.walkingStreak: Int get() = walkStreakDays

/** The plan-gated features (the import screen's name for them). */
typealias Feature = AiQuota

/** Whether the user's plan opens the feature now (PlanAccess). */
fun isUnlocked(user: UserProfile, feature: AiQuota): Boolean = PlanAccess.isAccessibleNow(user, feature)

/** A lock and the plan that opens the feature, shown beside a locked control. */
fun lockLabel(feature: AiQuota, personalOutcome: Boolean): String =
    "\uD83D\uDD12 " + PlanAccess.getPlanSummary(feature, personalOutcome)

/** The Health Connect repository under the names the import and sleep screens use. */
typealias HealthConnect = HealthSyncRepository
typealias HealthConnectStatus = HealthSyncRepository

fun HealthSyncRepository.isAvailable(context: Context): Boolean = isHealthAppInstalled(context)

/** Read access to period records and their history. */
val HealthSyncRepository.periodPermissions: Set<String> get() = HealthDataReader.readPermissions

/** Period starts and lengths from Health Connect, newest first; null without read access. */
suspend fun HealthSyncRepository.readPeriodHistory(context: Context): List<Pair<String, Int>>? = readWorkouts(context)

/** Health Connect's permission request. */
fun healthPermissionsContract() =
    androidx.health.connect.client.PermissionController.createRequestPermissionResultContract()

/** Reads the period history from Health Connect once permissions come back (PeriodHistoryFetcher). */
suspend fun readHealthConnectPeriods(
    context: Context,
    granted: Set<String>,
    onBusy: (Boolean) -> Unit,
    onMessage: (String) -> Unit,
    onFound: (ImportRequest?) -> Unit,
) {
    onBusy(true)
    PeriodHistoryFetcher(context, onBusy, onMessage, onFound)
}

/**
 * What the temperature screen reads as the user's "email" before offering to count a waking
 * reading among the fertility signs: the cycle's last period start, which the signs need.
 */
val UserProfile.email: String get() = lastPeriodStart

// ---- Vitality screen ----

/** This week's activity against the guideline targets: strength days, balance sessions, active minutes. */
class WeekTargets(@JvmField val strengthDays: Int, @JvmField val balanceSessions: Int, @JvmField val activeMinutes: Int)

/** The date key [offset] days from [date] (JournalUtils.shiftDate). */
fun shiftDateKey(offset: Int, date: String): String = JournalUtils.shiftDate(offset, date)

/** Today's picked symptoms. */
val AppState.symptoms: Set<String> get() = symptomsToday

// The accent colours the vitality screen names by their hue.
val sky: Color get() = SkyBlue
val rose: Color get() = Rose
val goldSolid: Color get() = AppColors.gold
val goldOutline: Color get() = AppColors.gold
val onGoldStrong: Color get() = onGold

/**
 * The vitality screen's destinations: the indices ScreenNavigationAction turns into routes
 * (RouteScreens passes the screen's onNavigate through it).
 */
object Nav {
    const val NOTIFICATIONS = 2 // legal/privacy: the health sources
    const val HEALTH_NUMBERS = 5 // numbers
    const val HABITS = 6 // habits
    const val BODY_ENERGY = 7 // body
    const val PROGRESS = 8 // trends
    const val CHECKUPS = 9 // habit_circles
    const val BREATHE = 10 // audio
    const val AUDIO = 10 // audio
    const val OUR_BLOOD = 11 // new_parents
    const val JOURNAL = 15 // journal
    const val FOOD = 16 // food_water
    const val STRENGTH = 17 // strength_log
    const val BLOOD_PRESSURE = 18 // blood_pressure
    const val WORKOUTS = 22 // coach
    const val BODY_TODAY = 25 // body
}
