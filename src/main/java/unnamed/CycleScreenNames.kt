// Names the cycle screens (CycleLock, CycleLogScreen, SupportHerCycle, CycleScreenCards) call, and the small stores behind them.
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.activity.result.contract.ActivityResultContract
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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

/**
 * The Cycle tab lock's switch: the "cycle_lock" preference that CycleLockGate reads, set as the
 * settings switch does it (SettingToggle's kind 0: on only with a secure screen lock, and off
 * forgets the last unlock).
 */
object CycleLock {
    fun setEnabled(context: Context, on: Boolean) {
        SettingToggle(context, mutableStateOf<Any?>(on), 0).invoke(on)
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

// ---- The Cycle tab (CycleScreenCards) ----

/** The cycle mode that hides periods: a menopause stage, or pregnancy (the PREGNANT goal). */
enum class ActivityType { PERIMENOPAUSE, POSTMENOPAUSE, PREGNANCY }

/** The profile's period-hiding mode, or null while cycling. */
val UserProfile.mode: ActivityType?
    get() = when {
        menopauseStage == MenopauseStage.POSTMENOPAUSE -> ActivityType.POSTMENOPAUSE
        menopauseStage == MenopauseStage.PERIMENOPAUSE -> ActivityType.PERIMENOPAUSE
        cycleGoal == CycleGoal.PREGNANT -> ActivityType.PREGNANCY
        else -> null
    }

/** The cycle goal under the name the Cycle tab reads it by. */
val UserProfile.lifeStage: LifeStage get() = cycleGoal

/** Pregnant or just after birth: the goals that pause period predictions. */
fun isPregnancyStage(stage: LifeStage): Boolean = stage == CycleGoal.PREGNANT || stage == CycleGoal.POSTPARTUM

/**
 * Sets the period-hiding mode: a menopause stage (stored as life_stage) or pregnancy (the goal).
 * null goes back to cycling and also leaves pregnancy for plain tracking, as ResetCycleSettingsAction
 * resets the cycle settings: the goal back to TRACK and the due date gone.
 */
suspend fun AppViewModel.setCycleMode(@Suppress("UNUSED_PARAMETER") context: Context, mode: ActivityType?) {
    dataStore.edit { p ->
        p[com.alvalio.app.data.PrefKeys.LIFE_STAGE] = when (mode) {
            ActivityType.PERIMENOPAUSE -> MenopauseStage.PERIMENOPAUSE
            ActivityType.POSTMENOPAUSE -> MenopauseStage.POSTMENOPAUSE
            else -> MenopauseStage.CYCLING
        }.name
        if (mode == ActivityType.PREGNANCY) p[com.alvalio.app.data.PrefKeys.CYCLE_GOAL] = CycleGoal.PREGNANT.name
        else if (mode == null && p[com.alvalio.app.data.PrefKeys.CYCLE_GOAL] == CycleGoal.PREGNANT.name)
            ResetCycleSettingsAction(2, null).invoke(p, null)
    }
}

/** Stores the cycle goal picked on the mode chips. */
fun AppViewModel.setCycleMode(goal: CycleGoal) {
    viewModelScope.launch { dataStore.edit { it[com.alvalio.app.data.PrefKeys.CYCLE_GOAL] = goal.name } }
}

/** Turns perimenopause mode on, or back to cycling. */
fun AppViewModel.setLifeStage(perimenopause: Boolean) {
    viewModelScope.launch {
        dataStore.edit {
            it[com.alvalio.app.data.PrefKeys.LIFE_STAGE] =
                (if (perimenopause) MenopauseStage.PERIMENOPAUSE else MenopauseStage.CYCLING).name
        }
    }
}

/**
 * Records a period that started on date (yyyy-MM-dd) as PeriodPreferencesUpdater adds period starts:
 * joined to the stored starts (the last 24, in date order), the latest of which is the last period,
 * and the cycle length learned again from them (the log dialog: "Logging each period teaches ...
 * your real cycle length").
 */
@Suppress("UNCHECKED_CAST")
fun AppViewModel.logPeriodStart(@Suppress("UNUSED_PARAMETER") context: Context, date: String) {
    viewModelScope.launch {
        dataStore.edit(PeriodPreferencesUpdater(listOf(date), CounterBox(), emptyList<DayRange>(), DisplayNameHolder(), null)
            as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}

/** A period that started today. */
fun AppViewModel.logPeriodToday() = logPeriodStart(application, StreakRewards.todayKey())

/** Adds symptom to today's symptoms, or takes it off if logged (saved as the check-in's symptom edit does). */
fun AppViewModel.toggleSymptom(symptom: String, current: Set<String>) {
    val next = if (symptom in current) current - symptom else current + symptom
    viewModelScope.launch { applyProgressReward("Symptoms logged", "\uD83C\uDF38", ActionLambda(this@toggleSymptom, StreakRewards.todayKey(), next, 5)) }
}

/** The logged period starts (yyyy-MM-dd). */
val AppState.periods: List<String> get() = periodStarts

/** Shows text in a toast: a long one for durations over two seconds. */
fun showToast(context: Context, text: String, durationMs: Int) =
    Toast.makeText(context, text, if (durationMs > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

/** Today as yyyy-MM-dd. */
fun todayIsoDate(): String = StreakRewards.todayKey()

/** The perimenopause chip is offered past reproductive age (35, or no birth year given). */
fun isLocationOrg(u: AppState): Boolean = WellnessContent.isPastReproductiveAge(u)

fun isPerimenopause(u: AppState): Boolean = WellnessContent.isPerimenopause(u)


@Suppress("UNCHECKED_CAST")
val perimenopauseSymptoms: List<String> get() = WellnessContent.perimenopauseSymptoms as List<String>

/** The everyday symptom chips (dailySymptoms) and the PCOS ones, as the tab's lists name them. */
val commonSymptoms: List<String> get() = dailySymptoms
val pcosSymptomItems: List<String> get() = pcosSymptoms

// The Cycle tab's card and chip colours.
val CardAccent: Color get() = AppColors.cardAccent
val CardBorderAccent: Color get() = AppColors.cardAccent
val ConceiveAccent: Color get() = AppColors.fertilityCardTint
val ToolAccent: Color = Color(0xFFF472B6)
val FoodAccent: Color = Color(0xFF34D399)
val HabitAccent: Color = Color(0xFFA78BFA)
val accentPeriod: Color = Color(0xFFF43F5E)
val JBackground: Color get() = AppColors.accent
val JBlue: Color get() = AppColors.accent
val JSurface: Color @Composable get() = AppColors.bgSurface
val JText: Color @Composable get() = AppColors.textPrimary
val JSub: Color @Composable get() = AppColors.textSecondary

/** The Cycle tab's own card forms (imported there by name, as their parameter types are taken in the package). */
object CycleCardParts {
    /** A card washed in accentColor (GlassCard's accent). */
    @Composable
    fun GlassCard(modifier: Modifier = Modifier, accentColor: Color?, highlighted: Boolean = false, content: @Composable ColumnScope.() -> Unit) =
        unnamed.GlassCard(modifier, accent = accentColor, highlighted = highlighted, content = content)
}

/** GlassCard as called through AppComponents: color the container, accent its wash. */
@Composable
fun AppComponents.GlassCard(modifier: Modifier = Modifier, color: Color = AppColors.bgSurface, accent: Color? = null, content: @Composable ColumnScope.() -> Unit) =
    unnamed.GlassCard(modifier, color, accent, content = content)

/** StatRing as called through AppComponents: center in the ring, below under it. */
@Composable
fun AppComponents.StatRing(progress: Float, sizeDp: Dp, color: Color, center: String, below: String, @Suppress("UNUSED_PARAMETER") centerSp: Float) =
    unnamed.StatRing(progress, sizeDp, color, center, below)

@Composable fun AppColors.getHarmonyAccent(): Color = harmonyAccent
@Composable fun AppColors.getBgSurface(): Color = bgSurface

/** A tool tile; the colour is kept packed, as ToolItem holds it. */
fun ToolItem(icon: ImageVector, color: Color, title: String, subtitle: String, badge: String? = null, lockedLabel: String? = null, onClick: () -> Unit) =
    ToolItem(icon, color.value.toLong(), title, subtitle, badge, lockedLabel, onClick)

/** A titled switch row. */
@Composable
fun SettingToggleRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = AppColors.textMuted, fontSize = 12.sp)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

// A cycle phase's words: its name, and its emoji ahead of the name ("🌹 Menstrual phase").
val CyclePhase.displayName: String get() = label
val CyclePhase.title: String get() = emoji
val CyclePhase.prefix: String get() = label

typealias DateFormats = DateFormatUtil
typealias AppDates = DayKeys

/** The pregnancy-loss support state (LossSupportState): the loss date, and whether predictions are paused for it. */
fun pregnancyStatusFlow(): StateFlow<String> = LossSupportState.messageFlow
fun pregnancyFlagFlow(): StateFlow<Boolean> = LossSupportState.pausedFlow

/** The loss card's "period is back": predictions start again. */
fun openLossSupport(context: Context) = LossSupportState.resumePausedState(context)

/** Ends the loss support: the card and its saved state go. */
fun hidePregnancyLoss(context: Context) = LossSupportState.reset(context)

/** Starts loss support from date (yyyy-MM-dd): saved as AlvaLioApp reads it back, and predictions pause. */
fun AppViewModel.recordPregnancyLoss(context: Context, date: String) {
    context.applicationContext.getSharedPreferences("loss_prefs", Context.MODE_PRIVATE).edit()
        .putString("since", date).putBoolean("paused", true).apply()
    LossSupportState.messageFlow.value = date
    LossSupportState.paused = true
    LossSupportState.pausedFlow.value = true
}

/** Day of the year, the rotation offset of the day's phase plan and tips. */
fun currentDay(): Int = LocalDate.now().dayOfYear

/** The phase plan for phase on day (DateUtil.phaseGuide). */
fun planFor(phase: CyclePhase, dayOfYear: Int): PhaseGuide = DateUtil.phaseGuide(phase, dayOfYear)

// A health condition's emoji and name as the cards show them; a cycle condition's are its HealthCondition's.
val HealthCondition.icon: String get() = emoji
val HealthCondition.label: String get() = displayName
val CycleCondition.emoji: String get() = HealthCondition.valueOf(name).emoji
val CycleCondition.label: String get() = HealthCondition.valueOf(name).displayName

/** The profile's cycle conditions as the health-profile conditions of the same name. */
fun Set<CycleCondition>.toHealthConditions(): Set<HealthCondition> = mapTo(LinkedHashSet()) { HealthCondition.valueOf(it.name) }

/** The extra symptom chips of each cycle condition that has some (SymptomCatalog's, by condition name). */
fun conditionSymptoms(): Map<CycleCondition, List<String>> =
    (SymptomCatalog.symptomsByType() as Map<*, *>).entries.mapNotNull { e ->
        CycleCondition.values().firstOrNull { it.name == (e.key as HealthCondition).name }?.let { c ->
            c to (e.value as List<*>).map { it.toString() }
        }
    }.toMap()

/** The ovulation-date estimate and the sign it came from (CycleCalculator.classifyDay). */
object OvulationEstimator {
    @Suppress("UNCHECKED_CAST")
    fun classifyDay(calendarDate: String, days: Map<String, CycleDay>, lhPositiveDays: Set<String>): Pair<String, FertilityMethod> =
        CycleCalculator.classifyDay(calendarDate, days, lhPositiveDays) as Pair<String, FertilityMethod>
}

/** Pregnancy weeks (CycleCalculator.gestationalWeek, pregnancyWeekInfo). */
typealias CycleAnalyzer = CycleCalculator

/**
 * The chance of pregnancy from sex on a day, by the day's offset from ovulation, as found in
 * studies of couples trying (Wilcox, Weinberg and Baird 1995); other days count as 0.
 */
object FertilityOdds {
    val byDay: Map<Int, Double> = mapOf(-5 to 0.10, -4 to 0.16, -3 to 0.14, -2 to 0.27, -1 to 0.31, 0 to 0.33)
}

/** A day's fertility shade, lowest first (bands 1 to 4). */
enum class ShadeLevel { LOW, FERTILE, HIGH, PEAK }

/** One day of the fertile window: its date, offset from ovulation, chance of pregnancy and band (1..4). */
data class FertilityForecast(val date: String, val dayOffset: Int, val probability: Double, val band: Int) {
    val level: ShadeLevel get() = ShadeLevel.values()[(band - 1).coerceIn(0, 3)]
}

typealias FertilityDay = FertilityForecast

/** The wearable record (sleep, resting heart rate) the comfort message reads for a short night. */
fun cycleDayOf(u: AppState): BillingAccount? = u.health

/** The perimenopause card's settings: whether its tips name the faith sections (as faith content is on). */
class PerimenopauseSettings(val focusEnabled: Boolean)

val UserProfile.perimenopause: PerimenopauseSettings get() = PerimenopauseSettings(contentMode.isFaith)

/** The perimenopause tip for a symptom (WellnessContent.getSymptomAdvice), or null. */
fun perimenopauseTip(symptom: String, faithSections: Boolean): String? = WellnessContent.getSymptomAdvice(symptom, faithSections)

/** The day of the period the products card counts from. */
val AppState.periodProducts: Int get() = currentCycleDay

/** The logged symptom days. */
val AppState.dayLogs: List<SymptomDay> get() = symptomHistory

// The plan checks as the Cycle tab calls them (PlanAccess); a locked feature keeps its lock.
fun isFeatureUnlocked(user: UserProfile, feature: AiQuota): Boolean = PlanAccess.isAccessibleNow(user, feature)
fun lockedLabel(feature: AiQuota): String = PlanAccess.getDefaultLockLabel(feature)
fun FeatureGate.Companion.isEnabled(user: UserProfile, feature: AiQuota): Boolean = PlanAccess.isAccessibleNow(user, feature)
typealias DailyQuota = AiQuota

/** The profile the plan checks read, under the names the insight cards give it. */
val AppState.plan: UserProfile get() = user
val AppState.features: UserProfile get() = user

/** Today's flow card: the flow slider and the products logged today (CycleScreenCards.CyclePhaseSection). */
@Composable
fun ColumnScope.FlowTodayContent(flowLevel: MutableState<Float>, model: AppViewModel, productCounts: Map<String, Int>, flowIndex: Int, flowLevels: List<String>, u: AppState) =
    with(CycleScreenCards) { CyclePhaseSection(flowLevel, flowLevels, flowIndex, model, productCounts, u) }

/** The phase plan card's content; its "Start a walk" is navigation action 0 (WalkAction: walk_session; its 1 hands over no route). */
@Composable
fun ColumnScope.PhasePlanContent(plan: PhaseGuide, color: Color, u: AppState, onNavigate: (Int) -> Unit, selectedTab: MutableState<Int>) =
    with(CycleScreenCards) { PhasePlanCardContent(plan, color, u, { onNavigate(0) }, selectedTab) }

/** The symptom-pattern card's content (CycleScreenCards.cycleInsightsContent). */
@Composable
fun ColumnScope.PatternsContent(u: AppState, patterns: List<String>, model: AppViewModel) =
    with(CycleScreenCards) { cycleInsightsContent(u, patterns, model) }

/** Logs today's flow level (Spotting, Light, Medium or Heavy). */
fun AppViewModel.logFlow(level: String) {
    viewModelScope.launch { PreferenceWriteLambda(this@logFlow, level)() }
}

/** The border of the phase plan's selected tab. */
val selectedTabBorder: Color get() = AppColors.accent

/** The mucus and protection codes a CycleDay holds (1-based, as UiHelpers labels them; 0 is none). */
object MucusLevel { val entries: List<Int> = (1..5).toList() }
object ProtectionLevel { val entries: List<Int> = (1..3).toList() }

/** A copy of the day with fields changed; a null code is none (0). */
fun CycleDay.copy(temperature: Double? = this.temperature, mucus: Int? = this.mucus, protection: Int? = this.protection): CycleDay =
    CycleDay(date, temperature, mucus ?: 0, protection ?: 0)

val CycleDay.epochDay: Long get() = DateFormatUtil.toEpochDay(date)

/**
 * The Today tab's cycle card: the status column (CycleStatusColumn), whose log button calls
 * onLogPeriod. paused is the loss-support pause.
 */
@Composable
fun TodayCycleCard(cycleSetUp: Boolean, u: AppState, paused: State<Boolean>, onLogPeriod: () -> Unit) {
    val logAsked = remember { mutableStateOf(false) }
    LaunchedEffect(logAsked.value) {
        if (logAsked.value) {
            logAsked.value = false
            onLogPeriod()
        }
    }
    CycleStatusColumn(cycleSetUp, u, paused, logAsked)
}

/** The prediction card's fertile-window lines (CycleScreenCards.fertileWindowText). */
@Composable
fun ColumnScope.PredictionDetails(prediction: CyclePrediction, tryingToConceive: Boolean) =
    with(CycleScreenCards) { fertileWindowText(prediction, tryingToConceive) }

/** The cycle report's lines (CycleCalculator.buildInsights, which takes the period length first). */
fun cycleInsights(periodStarts: List<String>, cycleLength: Int, periodLength: Int): List<Insight> =
    CycleCalculator.buildInsights(periodStarts, periodLength, cycleLength).filterIsInstance<Insight>()

val Insight.isNormal: Boolean get() = inRange
val Insight.detail: String get() = note

/** The start of the last period, as the history card names it. */
val UserProfile.cycleStartDate: String get() = lastPeriodStart

/** Stores the pregnancy due date (yyyy-MM-dd). */
fun AppViewModel.setDueDate(date: String) {
    viewModelScope.launch { dataStore.edit { it[com.alvalio.app.data.PrefKeys.PREGNANCY_DUE] = date } }
}

/** Logs a positive ovulation test today, or takes today's back off. */
fun AppViewModel.logOvulation() {
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        dataStore.edit(ToggleLhPositiveDayAction(today, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}

/**
 * Removes a logged period start; the last period becomes the latest one left, and the cycle length
 * is learned again from the starts left (CycleCalculator.predictCycleLength, as PeriodPreferencesUpdater
 * does): the remove dialog "recalculates your predicted cycle".
 */
fun AppViewModel.deletePeriod(date: String) {
    viewModelScope.launch {
        dataStore.edit { p ->
            val starts = p[com.alvalio.app.data.PrefKeys.PERIOD_STARTS].orEmpty().split("|").filter { it.length == 10 && it != date }
            p[com.alvalio.app.data.PrefKeys.PERIOD_STARTS] = starts.joinToString("|")
            p[com.alvalio.app.data.PrefKeys.CYCLE_LENGTH] = CycleCalculator.predictCycleLength(p[com.alvalio.app.data.PrefKeys.CYCLE_LENGTH] ?: 28, starts)
            if (p[com.alvalio.app.data.PrefKeys.LAST_PERIOD] == date) {
                val last = starts.maxOrNull()
                if (last != null) p[com.alvalio.app.data.PrefKeys.LAST_PERIOD] = last
                else p.remove(com.alvalio.app.data.PrefKeys.LAST_PERIOD)
            }
        }
    }
}

@Composable
@JvmName("getHarmonyAccentColor")
fun getHarmonyAccent(): Color = AppColors.harmonyAccent

/** The devotional follows phase weeks when a cycle is tracked: a period logged, not pregnant, not in perimenopause. */
fun usesPhaseWeeks(u: AppState): Boolean =
    u.user.lastPeriodStart.isNotBlank() && !isPregnancyStage(u.user.cycleGoal) && !WellnessContent.isPerimenopause(u)

/** "Upgrade to Cycle": the paywall, opened on the cycle insights. */
fun AppViewModel.confirmCyclePlan() = startFreeTrial(CoachType.CYCLE_INSIGHTS)

/**
 * Shares the cycle report PDF (HealthSummaryExporter): 90 days with the cycle insights plan, the
 * last 30 without it. A failure to write it is shown as a toast.
 */
fun shareCycleReport(context: Context, state: AppState) {
    val days = if (PlanAccess.isAccessibleNow(state.user, AiQuota.CYCLE_INSIGHTS)) 90 else 30
    try {
        HealthSummaryExporter.perform(context, state, days)
    } catch (e: java.io.IOException) {
        showToast(context, "Couldn't make the report on this phone.", 1400)
    }
}

/** An entry card: a title and a line under it, opening onClick. */
@Composable
fun NewParentsEntryCard(title: String, subtitle: String, onClick: () -> Unit) {
    unnamed.GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth().clickable(onClick = onClick)) {
        Text(title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = AppColors.textMuted, fontSize = 12.sp)
    }
}

/** The pregnancy tools link's content (the card around it opens them). */
@Composable
fun PregnancyToolsLinkContent() {
    Text("\uD83E\uDD30 Pregnancy tools", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    Text("Kick counter, contraction timer and appointments", color = AppColors.textMuted, fontSize = 12.sp)
}

/** A day with no signs logged. */
fun CycleDay(date: String): CycleDay = CycleDay(date, null, 0, 0)

/** What an ovulation estimate rests on, in words ("Ovulation estimate: ..., from ..."). */
val FertilityMethod.label: String
    get() = when (this) {
        FertilityMethod.LH -> "a positive LH test"
        FertilityMethod.BBT -> "your temperature shift"
        FertilityMethod.MUCUS -> "your mucus peak"
        FertilityMethod.CALENDAR -> "your cycle dates"
    }

/**
 * Today's fertility signs card (CycleScreenCards.SignsCard): today's saved signs, or a blank day,
 * with the temperature field seeded from the saved reading.
 */
@Composable
fun SignsCard(state: AppState, onSelect: (CycleDay?) -> Unit) {
    val today = StreakRewards.todayKey()
    val signs = state.cycleSigns[today] ?: CycleDay(today)
    val tempText = remember(signs.temperature) { mutableStateOf(signs.temperature?.toString().orEmpty()) }
    CycleScreenCards.SignsCard(state, onSelect, tempText, signs)
}

/** Stores a day's fertility signs (SaveSettingsAction; a day with none is dropped). */
fun AppViewModel.logSign(day: CycleDay?) {
    if (day == null) return
    viewModelScope.launch { SaveSettingsAction(this@logSign, day).invoke() }
}

/** The period products as the flow card reads them (PeriodReminders): its refresh counter, and today's changes. */
object PeriodProductStore {
    val updates: StateFlow<*> get() = PeriodReminders.refreshFlow

    /** The product key of each change logged today, one per change. */
    fun load(context: Context): List<String> = PeriodReminders.getTodayLogs(context).map { (it as ProductLog).product }
}

/** A period product's name by its key (CycleChanges). */
fun displayNameFor(key: String): String = CycleChanges.name(key)

/** Whether the product is emptied (a cup or disc) rather than changed. */
fun isEmptiedKey(key: String): Boolean = CycleChanges.isVessel(key)

/** The body card's tap opens the body page, as on the vitality screen (Nav.BODY_TODAY). */
fun AppViewModel.logBodyCheckIn() = openRoute("body")

/**
 * The privacy card's "Delete all period data": the period starts, flow, signs, ovulation tests and
 * the stored prediction go; the cycle settings (mode, lengths, goal) stay.
 */
suspend fun AppViewModel.wipeLocalData(@Suppress("UNUSED_PARAMETER") context: Context) {
    dataStore.edit { p ->
        p.remove(com.alvalio.app.data.PrefKeys.PERIOD_STARTS)
        p.remove(com.alvalio.app.data.PrefKeys.LAST_PERIOD)
        p.remove(com.alvalio.app.data.PrefKeys.FLOW_TODAY)
        p.remove(com.alvalio.app.data.PrefKeys.FLOW_DATE)
        p.remove(com.alvalio.app.data.PrefKeys.CYCLE_SIGNS)
        p.remove(com.alvalio.app.data.PrefKeys.LH_POSITIVE_DAYS)
        p.remove(com.alvalio.app.data.PrefKeys.CYCLE_PREDICTION)
    }
}

/** A comfort message of CycleMessages: its kind, the day's verse (or none) and its words. */
class Message3(val kind: CoachKind, val verse: Verse5?, val text: String)

/** The Cycle tab's comfort card (CycleMessages): the day's kind of message, and the message the card shows. */
object ComfortGuide {
    fun forState(u: AppState, health: BillingAccount?): CoachKind = CycleMessages.forCycle(u, health)

    fun tipsFor(kind: CoachKind, dayOrdinal: Int): Message {
        val m = CycleMessages.buildMessage(kind, dayOrdinal)
        return Message(m.text, m.verse?.let { MessageVerse(it.text, it.reference, it.note) })
    }
}

/** Today's suggested steps (SleepInsights.computeTodayAmount): 0 on a rest day. */
fun suggestedStepsToday(u: AppState): Int = SleepInsights.computeTodayAmount(u)
